/*
 * Bukkit plugin entry point that wires up four pickaxe listeners and a /sp command that hands out
 * the pickaxes they act on. Enabling the plugin constructs each listener, and each listener
 * registers itself, then writes the bundled default config that the listeners read on every block
 * break. The command builds diamond pickaxes that differ only by a gold display name. The
 * listeners recognise a tool solely by comparing that exact name, so the strings built here and
 * the strings checked there must stay identical.
 */
package me.jalvitor.Main;

import me.jalvitor.listeners.BountyPick;
import me.jalvitor.listeners.ExplodePick;
import me.jalvitor.listeners.MagneticPick;
import me.jalvitor.listeners.SmeltersPick;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	
	
	/**
	 * Each listener is constructed and not stored, because its own constructor registers it with
	 * the plugin manager. The listeners read the config only when a block breaks, so writing it
	 * after they are constructed is still early enough.
	 */
	@Override
	public void onEnable()
	{
		
		new SmeltersPick(this);
		new MagneticPick(this);
		new ExplodePick(this);
		new BountyPick(this);
		// Writes the bundled config.yml only when no file exists on disk, so a server's edited
		// values are kept.
		this.saveDefaultConfig();
		
		
		
		
	}

	@Override
	public void onDisable()
	{
		// Runs the same default-file write on shutdown and leaves an existing config file as it
		// is.
		this.saveDefaultConfig();
	}
	
	/**
	 * Every handled path returns true, so Bukkit never prints the command's usage text. The final
	 * false is reached only by a player running a command whose name is not "sp".
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (sender instanceof Player){
	        Player player = (Player) sender;
	        // All four pickaxes are built on every call, including when only the help list is
	        // shown.
	        ItemStack smelterPick = new ItemStack(Material.DIAMOND_PICKAXE);
	        ItemMeta smelterMeta = smelterPick.getItemMeta();
	        // The gold colour code is part of the name. SmeltersPick, MagneticPick, ExplodePick
	        // and BountyPick match on the whole string, so changing the text or colour here
	        // requires the same change in the matching listener.
	        smelterMeta.setDisplayName(ChatColor.GOLD + "Smelter Pick");
	        smelterPick.setItemMeta(smelterMeta);
	        ItemStack magneticPick = new ItemStack(Material.DIAMOND_PICKAXE);
	        ItemMeta magneticMeta = magneticPick.getItemMeta();
	        magneticMeta.setDisplayName(ChatColor.GOLD + "Magnetic Pick");
	        magneticPick.setItemMeta(magneticMeta);
	        ItemStack explosivePick = new ItemStack(Material.DIAMOND_PICKAXE);
	        ItemMeta explosiveMeta = explosivePick.getItemMeta();
	        explosiveMeta.setDisplayName(ChatColor.GOLD + "Explosive Pick");
	        explosivePick.setItemMeta(explosiveMeta);
	        ItemStack bountyPick = new ItemStack(Material.DIAMOND_PICKAXE);
	        ItemMeta bountyMeta = bountyPick.getItemMeta();
	        bountyMeta.setDisplayName(ChatColor.GOLD + "Bounty Pick");
	        bountyPick.setItemMeta(bountyMeta);
	        // The name match ignores case, so "/SP" also reaches this branch.
	        if(cmd.getName().equalsIgnoreCase("sp")){
	             // A bare "/sp" shows the help list, and only to holders of the plain "sp"
	             // permission.
	             if (args.length == 0){
	            	if(player.hasPermission("sp")){
	                 player.sendMessage(ChatColor.AQUA + "=========----------" + ChatColor.GREEN + " Special Picks " + ChatColor.AQUA +  "-----------=========");
	                 player.sendMessage(ChatColor.AQUA + "/sp smelter" + ChatColor.WHITE + " -> " + ChatColor.GREEN + "Gives you the Smelter Pick.");
	                 player.sendMessage(ChatColor.AQUA + "/sp magnetic" + ChatColor.WHITE + " -> " + ChatColor.GREEN + "Gives you the Magnetic Pick.");
	                 player.sendMessage(ChatColor.AQUA + "/sp bounty" + ChatColor.WHITE + " -> " + ChatColor.GREEN + "Gives you the Bounty Pick.");
	                 player.sendMessage(ChatColor.AQUA + "/sp explosive" + ChatColor.WHITE + " -> " + ChatColor.GREEN + "Gives you the Explosive Pick");
	                 player.sendMessage(ChatColor.AQUA + "=========---------------" + ChatColor.AQUA + "-----------------==========");
	                 return true;
	            }else{
	            	player.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command!");
	            	 return true;
	            }
	            }else if (args.length == 1){
	                if(args[0].equalsIgnoreCase("smelter")){
	                        if(player.hasPermission("sp.smelter")){
	                                player.getInventory().addItem(smelterPick);
	                                return true;
	                        }else{
	                                player.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command!");
	                                return true;
	                        }
	                }
	                // The first three checks have no else, so an unmatched word falls through
	                // them. For example, "/sp foo" skips all three and lands in the else of the
	                // "explosive" check below.
	                if(args[0].equalsIgnoreCase("magnetic")){
                        if(player.hasPermission("sp.magnetic")){
                                player.getInventory().addItem(magneticPick);
                                return true;
                        }else{
                                player.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command!");
                                return true;
                        }
	                }
	                if(args[0].equalsIgnoreCase("bounty")){
                        if(player.hasPermission("sp.bounty")){
                                player.getInventory().addItem(bountyPick);
                                return true;
                        }else{
                                player.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command!");
                                return true;
                        }
	                }
	                if(args[0].equalsIgnoreCase("explosive")){
                        if(player.hasPermission("sp.explosive")){
                                player.getInventory().addItem(explosivePick);
                                return true;
                        }else{
                                player.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command!");
                                return true;
                        }
	                }else{
	                    player.sendMessage(ChatColor.DARK_RED + "Invalid Command! Use /sp to see all the commands!");
	                    return true;
	                } 
	            }else{
	                player.sendMessage(ChatColor.DARK_RED + "Invalid Command! Use /sp to see all the commands!");
	                return true;
	            }
	        } 
	    }else {
	        sender.sendMessage(ChatColor.DARK_RED + "Only players can use sp!");
	        return true;
	    }
	    return false;
	   
	}
	
	
	

}
