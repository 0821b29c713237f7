// Stand-in for the host, a Minecraft 1.8 server, which can't be had here: it loads a plug-in jar under the
// stand-in Bukkit API, enables it, and plays one player's actions read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private static final String HINT = "actions: perm NODE | /LABEL ARGS... | console LABEL ARGS... | hold SLOT | set X Y Z MATERIAL | break X Y Z";

	private final World world = new World();
	private final Player player = new Player(world, new Location(0, 64, 0));
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	/** Reads plugin.yml through the loader, creates the main class with its data folder in pluginsFolder, and enables it. */
	public StandInServer(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
		// Each instance replaces the static server and drops earlier listeners; Bukkit's setServer
		// refuses a second server.
		Bukkit.setServer(new Server());
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
		// Only onEnable is called; Bukkit calls onLoad before it.
		plugin.onEnable();
	}

	public World getWorld() {
		return world;
	}

	public Player getPlayer() {
		return player;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	/** A command line without its slash, typed by the sender: the plug-in gets it where plugin.yml declares it. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String label = words[0];
		// Only command names from plugin.yml match here; Bukkit also accepts their aliases and its
		// own commands such as /help.
		if (commands == null || !commands.containsKey(label.toLowerCase())) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 1, words.length));
	}

	/** The player breaks that block with what it holds (digging lights redstone ore first); then one tick passes. */
	public void breakBlock(int x, int y, int z) {
		Block block = world.getBlockAt(x, y, z);
		if (block.getType() == Material.REDSTONE_ORE) {
			block.setType(Material.GLOWING_REDSTONE_ORE);
		}
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			block.breakNaturally();
		}
		// One tick per break, so a task delayed by one tick has run before this returns; a real
		// server ticks about twenty times a second on its own.
		Bukkit.getServer().getScheduler().tick();
	}

	public static void main(String[] args) throws Exception {
		final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(loader, new File("plugins"));
		out.println("enabled " + server.plugin.getClass().getName() + ", data folder " + server.plugin.getDataFolder());
		out.println(HINT);
		CommandSender console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				out.println("console: " + message);
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			try {
				if (words[0].equals("perm") && words.length == 2) {
					server.player.addPermission(words[1]);
				} else if (words[0].startsWith("/") && words[0].length() > 1) {
					server.dispatch(server.player, line.trim().substring(1));
				} else if (words[0].equals("console") && words.length > 1) {
					server.dispatch(console, line.trim().substring("console".length()));
				} else if (words[0].equals("hold") && words.length == 2) {
					server.player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
					out.println("holding: " + server.player.getItemInHand());
				} else if (words[0].equals("set") && words.length == 5) {
					server.world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Material.valueOf(words[4].toUpperCase()));
				} else if (words[0].equals("break") && words.length == 4) {
					server.breakBlock(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
					for (Entity entity : server.world.getEntities()) {
						if (entity instanceof Item) {
							Location at = entity.getLocation();
							out.println("item: " + ((Item) entity).getItemStack() + " at " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ() + ", velocity " + entity.getVelocity());
						}
					}
				} else {
					out.println(HINT);
				}
			} catch (RuntimeException e) {
				out.println("error: " + e);
			}
			for (String shown : server.player.getShown()) {
				out.println(shown);
			}
			server.player.getShown().clear();
		}
		server.plugin.onDisable();
		out.println("disabled");
	}
}
