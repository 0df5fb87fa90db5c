/*
 * Checks that a /lolcat without permission changes nothing, that each /lolcat from an op toggles
 * translation, and that translated chat comes back as lolcat text.
 */
package com.talritra.lolcat;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class MainTest {
	public void testLolcat() throws Exception {
		Server server = new Server(new Main());
		Player op = permission -> true;
		server.type(permission -> false, "/lolcat");
		server.type(op, "/lolcat");
		assert server.type(op, "I have a cat").equals("<player> i haz a kitteh");
		server.type(op, "/lolcat");
		assert server.type(op, "I have a cat").equals("<player> I have a cat");
	}
}
