/*
 * Handles block breaks that no earlier handler cancelled. When the held item's display name is
 * exactly "Smelter Pick" in gold, a player with sp.use.smelter who mines iron or gold ore that
 * config.yml enables gets one matching ingot in place of the ore, with spawner flames shown at the
 * block. A player without that permission is told so, and the break is cancelled whatever the
 * block is.
 */
package me.jalvitor.listeners;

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

public class SmeltersPick implements Listener {
	
	Main plugin;
	
	public SmeltersPick(Main p){
		
		this.plugin=p;
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
		
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event){
		Block block = event.getBlock();
		Player player=event.getPlayer();
		
		if(player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName()){
			
			if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Smelter Pick")){
				if(player.hasPermission("sp.use.smelter")){
					if(block.getType()==Material.IRON_ORE){
						// Only the exact value 1 turns smelting on for this ore; any other number
						// leaves the break to the server unchanged.
						if(plugin.getConfig().getInt("Smelter Pick.Blocks.Iron ore.Enabled")==1){
							smelt(player, block, Material.IRON_INGOT);
						}
					}else if(block.getType()==Material.GOLD_ORE){
						if(plugin.getConfig().getInt("Smelter Pick.Blocks.Gold ore.Enabled")==1){
							smelt(player, block, Material.GOLD_INGOT);
						}
					}
				}else{
					player.sendMessage(ChatColor.DARK_RED+"You do not have permission to use Smelter Pickaxe");
					event.setCancelled(true);
				}
			}
		}
	}
	
	// Drops the ingot in place of the ore
	private void smelt(Player player, Block block, Material ingot){
		// Clearing the block before the server's own break leaves nothing else to drop, so the
		// ingot is the only item, as the smelter test checks.
		block.setType(Material.AIR);
		block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(ingot, 1));
		player.playEffect(block.getLocation(), Effect.MOBSPAWNER_FLAMES, 100);
	}
}
