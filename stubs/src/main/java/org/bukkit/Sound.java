// Stand-in for Bukkit 1.8's Sound: the sound Special Picks plays.
package org.bukkit;

public enum Sound {
	EXPLODE
}
