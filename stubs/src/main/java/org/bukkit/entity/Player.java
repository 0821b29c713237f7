// Stand-in for Bukkit 1.8's Player: its permissions and inventory, and a record of what it is shown.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> shown = new ArrayList<String>();

	public Player(World world, Location location) {
		super(world, location);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		// Only added nodes count; Bukkit also applies op status and plugin.yml defaults.
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public void sendMessage(String message) {
		shown.add("message: " + message);
	}

	public void playEffect(Location location, Effect effect, int data) {
		shown.add("effect: " + effect + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		shown.add("sound: " + sound + " at " + location);
	}

	/** What the player has been shown since this list was last cleared. */
	public List<String> getShown() {
		return shown;
	}
}
