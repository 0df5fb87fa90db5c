// Bukkit stand-in: command sender.
package org.bukkit.command;

public interface CommandSender {
}
