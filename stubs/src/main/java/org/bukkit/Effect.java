// Stand-in for Bukkit 1.8's Effect: the effects Special Picks plays.
package org.bukkit;

public enum Effect {
	CLICK1, EXTINGUISH, MOBSPAWNER_FLAMES, SMOKE
}
