/*
 * Listener that pulls a broken block's dropped items toward the player when they mine with the
 * Magnetic Pick. It checks the held item's exact display name, then the "sp.use.magnetic"
 * permission. It then checks a per-type Enabled flag under "Magnetic Pick.Blocks." in the config,
 * covering the listed ores and their storage blocks. When all checks pass, magnetic schedules a
 * one-tick-delayed task that sends matching items toward the player. A player without the
 * permission has the break cancelled.
 */
package me.jalvitor.listeners;

import java.util.Random;

import me.jalvitor.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MagneticPick implements Listener{
	
	/**
	 * Owning plugin, used both to read config and as the owner of the scheduled task.
	 */
	Main plugin;
	
	public MagneticPick(Main p)
	{
		this.plugin=p;
		// Registering here means that constructing the listener in Main is all that is needed to
		// activate it.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event)
	{

		Block block= event.getBlock();
		final Player player= event.getPlayer();
		
		// Plain or unnamed items stop here before their display name is read.
		if (player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName() )
		{
			
		
		if (player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Magnetic Pick"))
		{
			if(player.hasPermission("sp.use.magnetic"))
			{
			// Each material has its own Enabled key, and only the integer 1 turns it on. A missing
			// key reads as 0, and unlisted blocks break with no pull.
			if (event.getBlock().getType().equals(Material.IRON_ORE))
					{
				
						if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Iron ore.Enabled")==1){
							
							
								
							// The task is scheduled during the break event, before the block's
							// drops exist in the world. That is why magnetic delays its work.
							magnetic(player, block);
						}
					}
						//Gold ore
						else if (event.getBlock().getType()==Material.GOLD_ORE)
						{
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Gold ore.Enabled")==1){
							
							
								magnetic(player, block);
							
							}
						}
						//Diamond ore
						else if (event.getBlock().getType()==Material.DIAMOND_ORE)
						{
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Diamond ore.Enabled")==1){
								
								magnetic(player, block);
							}
						}
						//Iron block
						else if(block.getType()==Material.IRON_BLOCK)
						{
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Iron block.Enabled")==1){
								
							
								magnetic(player, block);
							}
						}
						//Gold block
						else if(block.getType()==Material.GOLD_BLOCK)
						{
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Gold block.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Diamond block
						else if(block.getType()==Material.DIAMOND_BLOCK){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Diamond block.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Emerald block
						else if(block.getType()==Material.EMERALD_BLOCK){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Emerald block.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Coal block
						else if(block.getType()==Material.COAL_BLOCK){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Coal block.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Redstone
						else if(block.getType()==Material.REDSTONE_BLOCK){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Redstone block.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Lapis
						else if(block.getType()==Material.LAPIS_BLOCK){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Lapis block.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Emerald ore
						else if(block.getType()==Material.EMERALD_ORE){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Emerald ore.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Coal ore
						else if(block.getType()==Material.COAL_ORE){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Coal ore.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Redstone ore
						else if(block.getType()==Material.REDSTONE_ORE || block.getType()==Material.GLOWING_REDSTONE_ORE){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Redstone ore.Enabled")==1){
								magnetic(player, block);
							}
						}
						//Lapis ore
						else if(block.getType()==Material.LAPIS_ORE){
							if(plugin.getConfig().getInt("Magnetic Pick.Blocks.Lapis ore.Enabled")==1){
								magnetic(player, block);
							}
						}
					}else{
						player.sendMessage(ChatColor.DARK_RED+"You do not have permission to use Magnetic Pickaxe");
						event.setCancelled(true);
					
					}
				}
				}
	}

	
	
	/**
	 * Returns true when a uniform draw in [0, 100) is at most percent. Values outside 0 to 100
	 * throw IllegalArgumentException.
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

	/**
	 * The task runs one tick later, once the broken block's drops have spawned as item entities.
	 * It then scans every entity in the player's world. Any item whose block coordinates equal the
	 * broken block's is pushed toward the player, whichever source dropped it.
	 */
	@SuppressWarnings("deprecation")
	private void magnetic(final Player player, final Block block)
	{
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

            @Override
            public void run() {
                for (Entity entity : player.getWorld().getEntities()) {
                    if (entity instanceof Item) {
                        Item item = (Item) entity;
                        if (item.getLocation().getBlockX() == block.getLocation().getBlockX()
                                && item.getLocation().getBlockY() == block.getLocation().getBlockY()
                                && item.getLocation().getBlockZ() == block.getLocation().getBlockZ()) {
                            // The velocity is the normalised vector from the item to the player,
                            // so it always has length 1 regardless of distance. For example, an
                            // item at (0,64,0) and a player at (3,64,4) get the direction (0.6, 0,
                            // 0.8).
                            item.setVelocity(player.getLocation().toVector().subtract(item.getLocation().toVector()).normalize());
                            // The extinguish effect plays once for each item that is moved.
                            player.playEffect(block.getLocation(), Effect.EXTINGUISH, 100);
                        }
                    }
                }
            }
        }, 1L);
	}
}
