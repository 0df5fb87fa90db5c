/*
 * Rewrites player chat through a remote web page while the plugin's shared lolcat flag is on. The
 * chat handler passes each message to Translate, which URL-encodes it, fetches the page and pulls
 * the translated text out of one fixed HTML line.
 */
package com.talritra.lolcat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ListenerClass implements Listener {
   Main main;
	
	public ListenerClass(Main plugin) 
	{		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		main = plugin;
	}
	
	public String Translate(String input) 
	{
		String output = input;

		// encode the message for the query string
		String replaceSpace;
		try {
			replaceSpace = URLEncoder.encode(input, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			replaceSpace = input.replace(" ", "+");
		}

		// query speak lolcat
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL("http://speaklolcat.com/?from=" + replaceSpace).openConnection().getInputStream(), StandardCharsets.UTF_8))) 
		{
			
			int linecounter = 0;
			for(Object o: reader.lines().toArray()) {
				++linecounter;
				if(linecounter == 149 && o.toString().startsWith("\t<p>")) { //target line
					output = o.toString();
				}
			}			
		} 
		catch (IOException e) 
		{ e.printStackTrace(); }
		
		// Tag stripping and lowercasing also run when the fetch failed, so "Hi There" then comes
		// back as "hi there".
		output = output.replace("\t<p>", ""); //remove front tab & leading <p> tag 
		output = output.replace("</p>", ""); //remove trailing </p> tag
		output = output.toLowerCase();
		
		
			
		return output;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) 
	{								
		if(main.lolcat) 
		{ 
			event.setMessage(Translate(event.getMessage()));
		}
	}	
}
