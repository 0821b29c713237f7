// Stand-in for Bukkit 1.8's Location: a point in the world.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	/**
	 * Only x y z; Bukkit's Location string shows more.
	 */
	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
