/*
 * Holds the lolcat flag that ListenerClass reads on each chat message, and toggles it from the
 * lolcat command, announcing each change to the whole server.
 */
package com.talritra.lolcat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public boolean lolcat = false;
	
	@Override
	public void onEnable() 
	{
		new ListenerClass(this);
	}
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    { 
    	Player player = null;
    	
    	if (sender instanceof Player) 
    	{
    		player = (Player) sender;    
    		    		    
    		if (cmd.getName().equalsIgnoreCase("lolcat")) 
    		{
    			// Players without the lolcat permission get no reply, and the flag stays
    			// unchanged.
    			if (!player.hasPermission("lolcat"))
    			{
    				return true;
    			}
    			
    			if (lolcat == false) 
    			{ 
    				lolcat = true; 
    				getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLolcat Enabled!"));
    			} 
    			else 
    			{ 
    				lolcat = false; 
    				getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&e&lLolcat Disabled!")); 
    			}    			    			
    		}    		
    		// Returning true in every branch stops Bukkit from showing the command's usage text,
    		// even for console senders.
    		return true;
    	} 
    	else 
    	{ return true; } 
    }
}
