// Stand-in for Bukkit 1.8's Block: one position of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(x, y, z);
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	/**
	 * Drops the block itself; Bukkit drops its normal loot, such as coal from coal ore.
	 */
	public boolean breakNaturally() {
		Material type = getType();
		if (type == Material.AIR) {
			return false;
		}
		setType(Material.AIR);
		world.dropItemNaturally(getLocation(), new ItemStack(type));
		return true;
	}
}
