// Stand-in for Bukkit 1.8's Bukkit: holds the one server; the host sets it.
package org.bukkit;

public final class Bukkit {
	private static Server server = new Server();

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		// Bukkit itself refuses a second server; here it is replaced.
		Bukkit.server = server;
	}
}
