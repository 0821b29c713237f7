// Stand-in for Bukkit 1.8's ChatColor: the colours Special Picks uses, as a server writes them.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_PURPLE('5'), DARK_RED('4'), GOLD('6'), GREEN('a'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
