// Stand-in for a Minecraft server, its plugin manager, and speaklolcat.com as this JVM's HTTP proxy.
package org.bukkit;

import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.*;

public class Server {
	private JavaPlugin plugin;
	private List<Listener> listeners = new ArrayList<>();

	public Server(JavaPlugin plugin) throws Exception {
		HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		site.createContext("/", exchange -> {
			String text = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring(5), "UTF-8");
			for (String[] rule : new String[][] {{"cat", "kitteh"}, {"have", "haz"}, {"hello", "oh hai"}}) {
				text = text.replaceAll("(?i)\\b" + rule[0] + "\\b", rule[1]);
			}
			byte[] page = ("\n".repeat(148) + "\t<p>" + text + "</p>\n").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		site.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + site.getAddress().getPort());
		this.plugin = plugin;
		plugin.server = this;
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, whereas Bukkit ties the handlers to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * This only prints to standard output; Bukkit sends it to players.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public String type(Player player, String line) throws Exception {
		if (line.startsWith("/")) {
			String[] words = line.substring(1).split(" ");
			plugin.onCommand(player, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
			return null;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(line);
		for (Listener listener : listeners) {
			// Every @EventHandler method gets this chat event whatever its parameter type, unlike
			// Bukkit, which matches by event class.
			for (var method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
		return "<player> " + event.getMessage();
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server((JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance());
		Player player = permission -> args.length > 0;
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
			Optional.ofNullable(server.type(player, input.nextLine())).ifPresent(System.out::println);
		}
		System.exit(0);
	}
}
