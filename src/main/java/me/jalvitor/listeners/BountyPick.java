/*
 * Listener that may drop an extra storage block when a player breaks an ore while holding the
 * Bounty Pick. It checks the held item's exact display name first, then the "sp.use.bounty"
 * permission, and then the ore type. For each ore type it reads an Enabled flag and a Chance
 * percentage from the plugin config. It rolls percentChance and, on success, drops one block of
 * the matching material named "Bonus" at the broken block. Players without the permission have the
 * break cancelled.
 */
package me.jalvitor.listeners;

import java.util.Random;

import me.jalvitor.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BountyPick implements Listener {
	
	/**
	 * Owning plugin, assigned once in the constructor and used only to read config values.
	 */
	Main plugin;
	
	/**
	 * Registering inside the constructor is what activates the listener, so constructing it once
	 * in Main is enough.
	 */
	public BountyPick(Main p){
		
		this.plugin=p;
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
		
	}
	
	/**
	 * The annotation silences warnings for the deprecated getItemInHand. Because ignoreCancelled
	 * is true, breaks already cancelled by another listener never reach this handler.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event){
		final Block block = event.getBlock();
		Player player=event.getPlayer();
		
		// Testing hasItemMeta and hasDisplayName first lets plain, unnamed items fall out before
		// the name is read.
		if(player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName()){
			
			// This is an exact, case-sensitive match that includes the gold colour prefix,
			// matching the name Main gives the pickaxe.
			if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Bounty Pick")){
				if(player.hasPermission("sp.use.bounty")){
					if(block.getType()==Material.IRON_ORE){
						
						// Only the integer 1 enables an ore type. getInt returns 0 for an absent
						// key, so a missing entry leaves the ore disabled.
						if(plugin.getConfig().getInt("Bounty Pick.Blocks.Iron ore.Enabled")==1){
							
							
							// Chance is a percentage from 0 to 100. For example, 25 succeeds when
							// the random draw times 100 is at most 25, which is roughly one break
							// in four. A value outside that range makes percentChance throw from
							// inside the handler.
							if(percentChance(plugin.getConfig().getDouble("Bounty Pick.Blocks.Iron ore.Chance"))){
								// The bonus block is dropped in addition to the ore's normal
								// drops, because the event itself is not changed.
								ItemStack is = new ItemStack(Material.IRON_BLOCK, 1);
				                ItemMeta im = is.getItemMeta();
				                im.setDisplayName(ChatColor.DARK_PURPLE + "Bonus");
				                is.setItemMeta(im);
				                block.getWorld().dropItemNaturally(block.getLocation(), is);
				                // On a successful roll the click effect plays here and again just
				                // below, so a success plays it twice and a failed roll plays it
				                // once.
				                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
							}
							player.playEffect(block.getLocation(), Effect.CLICK1, 100);
						}
			                

		                
					
					}else if(block.getType()==Material.GOLD_ORE){
						if(plugin.getConfig().getInt("Bounty Pick.Blocks.Gold ore.Enabled")==1){
							
							
							if(percentChance(plugin.getConfig().getDouble("Bounty Pick.Blocks.Gold ore.Chance"))){
								ItemStack is = new ItemStack(Material.GOLD_BLOCK, 1);
				                ItemMeta im = is.getItemMeta();
				                im.setDisplayName(ChatColor.DARK_PURPLE + "Bonus");
				                is.setItemMeta(im);
				                block.getWorld().dropItemNaturally(block.getLocation(), is);
				                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
							}
			                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
						}
					}else if(block.getType()==Material.DIAMOND_ORE){
						if(plugin.getConfig().getInt("Bounty Pick.Blocks.Diamond ore.Enabled")==1){
							
							if(percentChance(plugin.getConfig().getDouble("Bounty Pick.Blocks.Diamond ore.Chance"))){
								ItemStack is = new ItemStack(Material.DIAMOND_BLOCK, 1);
				                ItemMeta im = is.getItemMeta();
				                im.setDisplayName(ChatColor.DARK_PURPLE + "Bonus");
				                is.setItemMeta(im);
				                block.getWorld().dropItemNaturally(block.getLocation(), is);
				                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
							}
			                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
						}
					}else if(block.getType()==Material.EMERALD_ORE){
						if(plugin.getConfig().getInt("Bounty Pick.Blocks.Emerald ore.Enabled")==1){
							if(percentChance(plugin.getConfig().getDouble("Bounty Pick.Blocks.Emerald ore.Chance"))){
								ItemStack is = new ItemStack(Material.EMERALD_BLOCK, 1);
				                ItemMeta im = is.getItemMeta();
				                im.setDisplayName(ChatColor.DARK_PURPLE + "Bonus");
				                is.setItemMeta(im);
				                block.getWorld().dropItemNaturally(block.getLocation(), is);
				                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
							}
			                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
						}
					}else if(block.getType()==Material.COAL_ORE){
						if(plugin.getConfig().getInt("Bounty Pick.Blocks.Coal ore.Enabled")==1){
							if(percentChance(plugin.getConfig().getDouble("Bounty Pick.Blocks.Coal ore.Chance"))){
								ItemStack is = new ItemStack(Material.COAL_BLOCK, 1);
				                ItemMeta im = is.getItemMeta();
				                im.setDisplayName(ChatColor.DARK_PURPLE + "Bonus");
				                is.setItemMeta(im);
				                block.getWorld().dropItemNaturally(block.getLocation(), is);
				                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
							}
			                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
						}
					}else if(block.getType()==Material.REDSTONE_ORE || block.getType()==Material.GLOWING_REDSTONE_ORE){
						if(plugin.getConfig().getInt("Bounty Pick.Blocks.Redstone ore.Enabled")==1){
							if(percentChance(plugin.getConfig().getDouble("Bounty Pick.Blocks.Redstone ore.Chance"))){
								ItemStack is = new ItemStack(Material.REDSTONE_BLOCK, 1);
				                ItemMeta im = is.getItemMeta();
				                im.setDisplayName(ChatColor.DARK_PURPLE + "Bonus");
				                is.setItemMeta(im);
				                block.getWorld().dropItemNaturally(block.getLocation(), is);
				                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
							}
			                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
						}
					}else if(block.getType()==Material.LAPIS_ORE){
						if(plugin.getConfig().getInt("Bounty Pick.Blocks.Lapis ore.Enabled")==1){
							if(percentChance(plugin.getConfig().getDouble("Bounty Pick.Blocks.Lapis ore.Chance"))){
								ItemStack is = new ItemStack(Material.LAPIS_BLOCK, 1);
				                ItemMeta im = is.getItemMeta();
				                im.setDisplayName(ChatColor.DARK_PURPLE + "Bonus");
				                is.setItemMeta(im);
				                block.getWorld().dropItemNaturally(block.getLocation(), is);
				                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
							}
			                player.playEffect(block.getLocation(), Effect.CLICK1, 100);
						}
					}
					}else{
						player.sendMessage(ChatColor.DARK_RED+"You do not have permission to use Bounty Pickaxe!");
						event.setCancelled(true);
						}
				
			}
			
		}
	}
	
	/**
	 * Draws a uniform value in [0, 100) from a new Random each call and succeeds when that value
	 * is at most the given percentage. For example, percent 30 and a draw of 0.25 give 25 ≤ 30,
	 * which is a success. A percent of 100 always succeeds. Values above 100 or below 0 throw
	 * IllegalArgumentException.
	 */
	public static boolean percentChance(double percent) {
	    if (percent > 100 || percent < 0) {
	        throw new IllegalArgumentException("The percentChance needs to be less then 100 and bigger then 0");
	    }
	    double result = new Random().nextDouble() * 100;
	    if (result <= percent) {
	        return true; // representing success...
	    }
	    return false;
	    
	    }

}
