// Stand-in for Bukkit 1.8's PlayerInventory: 36 slots, one of them held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int heldSlot;

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					// Never stacks; overflow is lost, not returned.
					slots[i] = item;
					break;
				}
			}
		}
	}

	/** The item in that slot, or null where it is empty. */
	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	public ItemStack getItemInHand() {
		return slots[heldSlot] == null ? new ItemStack(Material.AIR) : slots[heldSlot];
	}
}
