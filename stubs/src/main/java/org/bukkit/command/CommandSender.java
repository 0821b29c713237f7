// Stand-in for Bukkit 1.8's CommandSender: whoever types a command, and is sent messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
