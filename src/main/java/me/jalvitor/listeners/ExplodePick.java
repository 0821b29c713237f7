/*
 * Makes an item named in gold as "Explosive Pick" break nearby matching ore whenever a player
 * mines one of seven ore kinds with it. onBlockBreak filters each break by held item, permission
 * and block type, and reads per-ore Enabled and Sound switches from the plugin config. It then
 * passes the block to explosive, and plays smoke and, if enabled, an explosion sound for the
 * breaking player. explosive checks a fixed set of positions around the broken block and breaks
 * each one holding the same ore with breakNaturally. The only shared state is the plugin
 * reference, which is used to reach its configuration.
 */
package me.jalvitor.listeners;

import me.jalvitor.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Keeps no per-player or per-event state, so one instance serves every break. Config values are
 * read from plugin.getConfig() on each break rather than cached, so each break sees whatever that
 * config object holds at that moment.
 */
public class ExplodePick implements Listener{
	/**
	 * Owning plugin, set once in the constructor and used only to read configuration.
	 */
	Main plugin;
	public ExplodePick(Main p) {
		plugin = p;
		// Registering here means that constructing the listener is all that is needed to hook it
		// in. A second instance would register a second handler, and each break would then be
		// processed twice.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	/**
	 * With ignoreCancelled = true, Bukkit skips this handler for breaks that an earlier listener
	 * already cancelled, so no neighbouring ore is removed for a break that will not happen.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		// The three checks short-circuit from left to right, so getItemMeta is read only when meta
		// exists and getDisplayName only when a name is set. The comparison is exact and includes
		// the gold colour code at the front. Another colour, extra text or different letter case
		// does not match, and the break then goes ahead as an ordinary break.
		if(player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Explosive Pick")) {
			// Permission is tested only after the item has matched, so players mining with
			// ordinary tools never see the denial message.
			if(player.hasPermission("sp.use.explosive")) {
				// Each ore has its own branch so it can be switched on or off separately. A block
				// that matches none of these branches gets no extra effect, and the break goes
				// ahead normally.
				if(block.getType() == Material.IRON_ORE) {
					// A switch counts as on only when it reads exactly 1; 0, 2 or any other number
					// leaves this ore breaking normally, with no smoke or sound.
					if(plugin.getConfig().getInt("Explosive Pick.Blocks.Iron ore.Enabled") == 1) {
						// explosive runs while the event is still being handled, so the broken
						// block still reports IRON_ORE there and explosive picks its iron branch.
						// The centre block itself is left for the normal break to remove.
						explosive(block,player);
						// Smoke and sound go through Player methods, so only the breaking player
						// sees and hears them, not others nearby.
						player.playEffect(block.getLocation(), Effect.SMOKE, 100);
						// The sound switch is consulted only after Enabled read 1, so Sound = 1
						// with Enabled = 0 plays nothing.
						if(plugin.getConfig().getInt("Explosive Pick.Blocks.Iron ore.Sound") == 1) {
							player.playSound(block.getLocation(), Sound.EXPLODE, 1, 1);
						}
					}
				}
				else if(block.getType() == Material.GOLD_ORE) {
					// Uses the same Enabled/Sound pair as iron under the "Gold ore" key. The
					// remaining ore branches repeat this shape with their own key names, so adding
					// an ore needs a new branch here and a matching one in explosive.
					if(plugin.getConfig().getInt("Explosive Pick.Blocks.Gold ore.Enabled") == 1) {
						explosive(block,player);
						player.playEffect(block.getLocation(), Effect.SMOKE, 100);
						if(plugin.getConfig().getInt("Explosive Pick.Blocks.Gold ore.Sound") == 1) {
							player.playSound(block.getLocation(), Sound.EXPLODE, 1, 1);
						}						
					}
				}
				else if(block.getType() == Material.DIAMOND_ORE) {
					if(plugin.getConfig().getInt("Explosive Pick.Blocks.Diamond ore.Enabled") == 1) {
						explosive(block, player);
						player.playEffect(block.getLocation(), Effect.SMOKE, 100);
						if(plugin.getConfig().getInt("Explosive Pick.Blocks.Diamond ore.Sound") == 1) {
							player.playSound(block.getLocation(), Sound.EXPLODE, 1, 1);
						}
					}
				}
				else if(block.getType() == Material.EMERALD_ORE) {
					if(plugin.getConfig().getInt("Explosive Pick.Blocks.Emerald ore.Enabled") == 1) {
						explosive(block, player);
						player.playEffect(block.getLocation(), Effect.SMOKE, 100);
						if(plugin.getConfig().getInt("Explosive Pick.Blocks.Emerald ore.Sound") == 1) {
							player.playSound(block.getLocation(), Sound.EXPLODE, 1, 1);
						}
					}
				}
				else if(block.getType() == Material.COAL_ORE) {
					if(plugin.getConfig().getInt("Explosive Pick.Blocks.Coal ore.Enabled") == 1) {
						explosive(block, player);
						player.playEffect(block.getLocation(), Effect.SMOKE, 100);
						if(plugin.getConfig().getInt("Explosive Pick.Blocks.Coal ore.Sound") == 1) {
							player.playSound(block.getLocation(), Sound.EXPLODE, 1, 1);
						}
					}
				}
				else if(block.getType() == Material.REDSTONE_ORE || block.getType() == Material.GLOWING_REDSTONE_ORE) {
					// Both the unlit and the lit redstone ore materials land here and share the
					// single "Redstone ore" keys. Ore that a player touched, which lights it,
					// still counts when it is mined.
					if(plugin.getConfig().getInt("Explosive Pick.Blocks.Redstone ore.Enabled") == 1) {
						explosive(block, player);
						player.playEffect(block.getLocation(), Effect.SMOKE, 100);
						if(plugin.getConfig().getInt("Explosive Pick.Blocks.Redstone ore.Sound") == 1) {
							player.playSound(block.getLocation(), Sound.EXPLODE, 1, 1);
						}
					}
				}
				else if(block.getType() == Material.LAPIS_ORE) {
					if(plugin.getConfig().getInt("Explosive Pick.Blocks.Lapis ore.Enabled") == 1) {
						explosive(block, player);
						player.playEffect(block.getLocation(), Effect.SMOKE, 100);
						if(plugin.getConfig().getInt("Explosive Pick.Blocks.Lapis ore.Sound") == 1) {
							player.playSound(block.getLocation(), Sound.EXPLODE, 1, 1);
						}
					}
				}
			}
			else {
				// A player holding the pick without the permission cannot break anything with it.
				// The event is cancelled whatever the block type, so the tool cannot serve as an
				// ordinary pickaxe either.
				player.sendMessage(ChatColor.DARK_RED + "You do not have permission to use Explosive Pickaxe");
				event.setCancelled(true);
			}
		}
	}
	
	// Breaks neighbouring blocks that are the same ore as the broken one
	private void explosive(Block block, Player player) {
		// Integer block coordinates of the broken block; every position checked below is this
		// point shifted by at most one step on each axis.
		int x = block.getLocation().getBlockX();
		int y = block.getLocation().getBlockY();
		int z = block.getLocation().getBlockZ();
		// x1, y1 and z1 are one step in the positive direction; x2, y2 and z2 are one step in the
		// negative direction. Example: a block at (10, 64, -5) gives x1 = 11, x2 = 9, y1 = 65, y2
		// = 63, z1 = -4, z2 = -6.
		int x1 = x+1;
		int x2 = x-1;
		int y1 = y+1;
		int y2 = y-1;
		int z1 = z+1;
		int z2 = z-1;
		// Branches on the centre block's current type, which is still the ore because onBlockBreak
		// calls this before the event completes. Each branch breaks only neighbours of that exact
		// material, so a different ore touching the vein stays in place.
		if(block.getType() == Material.IRON_ORE) {
			// The checked positions are the six face neighbours plus the eight edge neighbours
			// that step in y together with x or z. The four same-height diagonals in the x-z plane
			// and the eight corners are never visited. With the centre at (10, 64, -5), iron at
			// (11, 65, -5) is broken, but iron at (11, 64, -4) or (11, 65, -4) is not.
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.IRON_ORE) {
				// breakNaturally removes the block and drops its items in the world. explosive
				// never calls itself, so one break reaches only positions one step from the
				// centre, and ore further along a vein stays until it is mined in turn.
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y2, z).breakNaturally();
			}
			// The y-diagonals along z: one step up or down combined with one step to either z
			// side.
			if(block.getWorld().getBlockAt(x, y1, z1).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y1, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z2).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y1, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z1).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y2, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z2).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y2, z2).breakNaturally();
			}
			// Face neighbours on either z side at the same height.
			if(block.getWorld().getBlockAt(x, y, z1).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z2).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y, z2).breakNaturally();
			}
			// The y-diagonals along x: one step up or down combined with one step to either x
			// side.
			if(block.getWorld().getBlockAt(x1, y1, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x1, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y1, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x2, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y2, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x1, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y2, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x2, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			// Face neighbours on either x side at the same height complete the checked set.
			if(block.getWorld().getBlockAt(x1, y, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x1, y, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y, z).getType() == Material.IRON_ORE) {
				block.getWorld().getBlockAt(x2, y, z).breakNaturally();
			}
		}
		else if(block.getType() == Material.GOLD_ORE) {
			// Gold uses the same neighbour offsets as iron, compared against GOLD_ORE.
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z1).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y1, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z2).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y1, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z1).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y2, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z2).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y2, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z1).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z2).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y1, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x1, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y1, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x2, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y2, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x1, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y2, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x2, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x1, y, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y, z).getType() == Material.GOLD_ORE) {
				block.getWorld().getBlockAt(x2, y, z).breakNaturally();
			}
			// Extra smoke at the centre, shown only to the breaking player. It comes before the
			// smoke that onBlockBreak plays after explosive returns.
			player.playEffect(block.getLocation(), Effect.SMOKE, 1);
		}
		else if(block.getType() == Material.DIAMOND_ORE) {
			// Diamond repeats the same offsets. Any change to the neighbour set has to be made in
			// all seven branches to keep them consistent.
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z1).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y1, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z2).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y1, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z1).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y2, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z2).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y2, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z1).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z2).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y1, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x1, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y1, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x2, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y2, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x1, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y2, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x2, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x1, y, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y, z).getType() == Material.DIAMOND_ORE) {
				block.getWorld().getBlockAt(x2, y, z).breakNaturally();
			}
			player.playEffect(block.getLocation(), Effect.SMOKE, 1);
		}
		else if(block.getType() == Material.EMERALD_ORE) {
			// Emerald branch, same offsets and same trailing smoke as gold and diamond.
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z1).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y1, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z2).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y1, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z1).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y2, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z2).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y2, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z1).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z2).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y1, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x1, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y1, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x2, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y2, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x1, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y2, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x2, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x1, y, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y, z).getType() == Material.EMERALD_ORE) {
				block.getWorld().getBlockAt(x2, y, z).breakNaturally();
			}
			player.playEffect(block.getLocation(), Effect.SMOKE, 1);
		}
		else if(block.getType() == Material.COAL_ORE) {
			// Coal branch; the same fourteen distinct positions are tested against COAL_ORE.
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z1).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y1, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z2).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y1, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z1).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y2, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z2).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y2, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z1).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z2).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y1, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x1, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y1, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x2, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y2, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x1, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y2, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x2, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x1, y, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y, z).getType() == Material.COAL_ORE) {
				block.getWorld().getBlockAt(x2, y, z).breakNaturally();
			}
			player.playEffect(block.getLocation(), Effect.SMOKE, 1);
		}
		else if(block.getType() == Material.REDSTONE_ORE || block.getType() == Material.GLOWING_REDSTONE_ORE) {
			// This branch is entered for either redstone material, but neighbours are compared
			// only with REDSTONE_ORE, so a neighbour counts only while it reports that unlit
			// material.
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z1).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y1, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z2).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y1, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z1).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y2, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z2).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y2, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z1).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z2).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y1, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x1, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y1, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x2, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y2, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x1, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y2, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x2, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x1, y, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y, z).getType() == Material.REDSTONE_ORE) {
				block.getWorld().getBlockAt(x2, y, z).breakNaturally();
			}
			player.playEffect(block.getLocation(), Effect.SMOKE, 1);
		}
		else if(block.getType() == Material.LAPIS_ORE) {
			// Lapis branch, the last ore explosive handles; it uses the same offsets again.
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z1).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y1, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z2).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y1, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z1).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y2, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y2, z2).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y2, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z1).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y, z1).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y, z2).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y, z2).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y1, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x1, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y1, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x2, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y2, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x1, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y2, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x2, y2, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x, y1, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x, y1, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x1, y, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x1, y, z).breakNaturally();
			}
			if(block.getWorld().getBlockAt(x2, y, z).getType() == Material.LAPIS_ORE) {
				block.getWorld().getBlockAt(x2, y, z).breakNaturally();
			}
			// Last smoke call. A block type that matches no branch leaves explosive with nothing
			// broken, but onBlockBreak only calls it for the ore materials it tests.
			player.playEffect(block.getLocation(), Effect.SMOKE, 1);
		}
	}
}
