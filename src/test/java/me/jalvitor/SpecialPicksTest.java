/*
 * Drives the plug-in end to end through StandInServer. Each test gets a fresh server, world and
 * player, uses /sp to hand the player a named pick, places blocks, breaks one, then checks blocks,
 * dropped items and the lines the player was shown. The helpers share the server, player and world
 * fields set in enable. writeConfig is called before the first break because getConfig reads the
 * file once and then keeps it.
 */
package me.jalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jalvitor.listeners.BountyPick;
import me.jalvitor.listeners.ExplodePick;
import me.jalvitor.listeners.MagneticPick;
import me.jalvitor.listeners.SmeltersPick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

// Each test loads the plug-in as the stand-in server does: plugin.yml, Main, onEnable, then the player's actions.
public class SpecialPicksTest {
	/**
	 * An index into this array is the pick number used by hold and the loops. The name in lower
	 * case is the /sp argument and the permission word, and with " Pick" added it is the item's
	 * display name.
	 */
	private static final String[] PICKS = { "Smelter", "Magnetic", "Explosive", "Bounty" };

	/**
	 * JUnit gives each test a new folder, so every test starts with an empty plugins folder.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private StandInServer server;
	private Player player;
	private World world;

	@Before
	public void enable() throws Exception {
		// Each new server also installs a new static Bukkit server, so listeners registered in
		// earlier tests are gone.
		server = new StandInServer(getClass().getClassLoader(), plugins.getRoot());
		player = server.getPlayer();
		world = server.getWorld();
	}

	// The config.yml that the plug-in reads from then on, in place of the default.
	private void writeConfig(String... lines) throws Exception {
		// Files.write truncates, so this replaces the default config.yml written on enable.
		Files.write(new File(server.getPlugin().getDataFolder(), "config.yml").toPath(), Arrays.asList(lines));
	}

	// Gives the player that pick through /sp into its first free slot, maybe with the permission to use it, and holds it.
	private void hold(int pick, boolean mayUse) {
		String word = PICKS[pick].toLowerCase();
		// sp.<word> lets /sp hand out the pick, and sp.use.<word> lets the pick act when breaking.
		player.addPermission("sp." + word);
		if (mayUse) {
			player.addPermission("sp.use." + word);
		}
		// The free slot is found before the command runs, so holding it afterwards selects the new
		// pick; for example, once picks 0 and 1 were given, slot ends at 2.
		int slot = 0;
		while (player.getInventory().getItem(slot) != null) {
			slot++;
		}
		server.dispatch(player, "sp " + word);
		player.getInventory().setHeldItemSlot(slot);
	}

	private List<ItemStack> drops() {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// The cast holds because only dropped items are ever added to the world's entities; the
		// player is not among them.
		for (Entity entity : world.getEntities()) {
			drops.add(((Item) entity).getItemStack());
		}
		return drops;
	}

	private void assertOnlyDrop(Material type, int x, int y, int z) {
		List<ItemStack> drops = drops();
		assertEquals(1, drops.size());
		assertEquals(type, drops.get(0).getType());
		// No meta means a plain drop, not a named bonus.
		assertFalse(drops.get(0).hasItemMeta());
		assertEquals(Material.AIR, world.getBlockAt(x, y, z).getType());
	}

	@Test
	public void enableRegistersTheFourPicksAndWritesTheDefaultConfig() throws Exception {
		List<Class<?>> registered = new ArrayList<Class<?>>();
		for (Listener listener : Bukkit.getServer().getPluginManager().getListeners()) {
			registered.add(listener.getClass());
		}
		// A list comparison also checks order, so onEnable must register the picks in exactly this
		// order.
		assertEquals(Arrays.asList(SmeltersPick.class, MagneticPick.class, ExplodePick.class, BountyPick.class), registered);
		// The folder is named from plugin.yml's name, so this path depends on it being
		// SpecialPicks.
		File config = new File(plugins.getRoot(), "SpecialPicks/config.yml");
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("Explosive Pick:"));
	}

	@Test
	public void spListsTheCommandsOrRefuses() {
		server.dispatch(player, "sp");
		assertEquals(Arrays.asList("message: " + ChatColor.DARK_RED + "You do not have permission to use that command!"), player.getShown());
		player.getShown().clear();
		player.addPermission("sp");
		server.dispatch(player, "sp");
		assertEquals(6, player.getShown().size());
		assertTrue(player.getShown().get(1).contains("/sp smelter"));
		player.getShown().clear();
		// An unknown word and a known word with an extra argument both get the same invalid reply.
		server.dispatch(player, "sp dig");
		server.dispatch(player, "sp smelter now");
		String invalid = "message: " + ChatColor.DARK_RED + "Invalid Command! Use /sp to see all the commands!";
		assertEquals(Arrays.asList(invalid, invalid), player.getShown());

		final List<String> console = new ArrayList<String>();
		// A sender that is not a Player gets the players-only reply; this one just records what it
		// is sent.
		server.dispatch(new CommandSender() {
			@Override
			public void sendMessage(String message) {
				console.add(message);
			}
		}, "sp");
		assertEquals(Arrays.asList(ChatColor.DARK_RED + "Only players can use sp!"), console);
	}

	@Test
	public void spGivesEachNamedPickOnlyWithItsPermission() {
		for (int pick = 0; pick < PICKS.length; pick++) {
			server.dispatch(player, "sp " + PICKS[pick].toLowerCase());
			// Slots 0 to pick-1 hold earlier picks, so slot pick staying empty shows the refused
			// command gave nothing.
			assertNull(player.getInventory().getItem(pick));
			assertEquals("message: " + ChatColor.DARK_RED + "You do not have permission to use that command!", player.getShown().remove(0));
			// Only sp.<word> is granted, enough to be given the pick.
			hold(pick, false);
			ItemStack given = player.getItemInHand();
			assertEquals(Material.DIAMOND_PICKAXE, given.getType());
			assertEquals(ChatColor.GOLD + PICKS[pick] + " Pick", given.getItemMeta().getDisplayName());
		}
		// Each refusal was removed as it was checked, so this shows that giving a pick prints
		// nothing.
		assertTrue(player.getShown().isEmpty());
	}

	@Test
	public void smelterDropsTheIngotInPlaceOfTheOre() {
		hold(0, true);
		world.setType(3, 64, 0, Material.IRON_ORE);
		server.breakBlock(3, 64, 0);
		assertOnlyDrop(Material.IRON_INGOT, 3, 64, 0);
		// The flames come first, which also shows the /sp that gave the pick sent no message.
		assertTrue(player.getShown().get(0).startsWith("effect: MOBSPAWNER_FLAMES"));
	}

	@Test
	public void magneticSendsTheDropTowardThePlayerAfterOneTick() {
		hold(1, true);
		world.setType(5, 64, 0, Material.GOLD_BLOCK);
		server.breakBlock(5, 64, 0);
		// The pick does not change what drops, only how it moves.
		assertOnlyDrop(Material.GOLD_BLOCK, 5, 64, 0);
		// The drop lies at x 5.5 and the player stands at x 0, so an x velocity below -0.9 is a
		// strong push toward the player; breakBlock's single tick lets the delayed push run.
		assertTrue(world.getEntities().get(0).getVelocity().getX() < -0.9);

		// Digging turns this into glowing redstone ore before the event, so the pick must still
		// act on it; this second drop is entity 1.
		world.setType(7, 64, 0, Material.REDSTONE_ORE);
		server.breakBlock(7, 64, 0);
		assertTrue(world.getEntities().get(1).getVelocity().getX() < -0.9);
	}

	@Test
	public void explosiveBreaksAdjoiningSameOreWithEachOresOwnSound() throws Exception {
		// Iron and redstone are set to explode with sound, gold without.
		writeConfig("Explosive Pick:", "  Blocks:", "    Iron ore: {Enabled: 1, Sound: 1}", "    Gold ore: {Enabled: 1, Sound: 0}", "    Redstone ore: {Enabled: 1, Sound: 1}");
		hold(2, true);
		world.setType(3, 64, 0, Material.IRON_ORE);
		world.setType(3, 65, 0, Material.IRON_ORE);
		// Coal touches the broken block but is a different ore, and the iron at z 2 is the same
		// ore but two blocks away, so neither may be taken.
		world.setType(4, 64, 0, Material.COAL_ORE);
		world.setType(3, 64, 2, Material.IRON_ORE);
		server.breakBlock(3, 64, 0);
		assertEquals(Material.AIR, world.getBlockAt(3, 65, 0).getType());
		assertEquals(Material.COAL_ORE, world.getBlockAt(4, 64, 0).getType());
		assertEquals(Material.IRON_ORE, world.getBlockAt(3, 64, 2).getType());
		// Two drops: the broken iron and the iron directly above it.
		assertEquals(2, drops().size());
		// The sound is played at the broken block's own corner, printed by Location as x y z.
		assertTrue(player.getShown().contains("sound: EXPLODE at 3.0 64.0 0.0"));

		player.getShown().clear();
		world.setType(8, 64, 0, Material.GOLD_ORE);
		server.breakBlock(8, 64, 0);
		assertTrue(player.getShown().contains("effect: SMOKE at 8.0 64.0 0.0"));
		// With Sound 0 the gold break shows smoke and plays no sound.
		assertFalse(player.getShown().toString().contains("sound"));

		// The dug block becomes glowing redstone ore, yet its plain redstone neighbour below must
		// still be taken.
		world.setType(12, 64, 0, Material.REDSTONE_ORE);
		world.setType(12, 63, 0, Material.REDSTONE_ORE);
		server.breakBlock(12, 64, 0);
		assertEquals(Material.AIR, world.getBlockAt(12, 63, 0).getType());
	}

	@Test
	public void bountyDropsANamedBonusBlockByChance() throws Exception {
		// Chance 100 always gives the bonus and 0 never does.
		writeConfig("Bounty Pick:", "  Blocks:", "    Iron ore: {Enabled: 1, Chance: 100}", "    Gold ore: {Enabled: 1, Chance: 0}", "    Redstone ore: {Enabled: 1, Chance: 100}");
		hold(3, true);
		world.setType(3, 64, 0, Material.IRON_ORE);
		server.breakBlock(3, 64, 0);
		// The bonus comes first because the pick drops it during the event, and the ore only drops
		// later when the server breaks the block.
		ItemStack bonus = drops().get(0);
		assertEquals(Material.IRON_BLOCK, bonus.getType());
		assertEquals(ChatColor.DARK_PURPLE + "Bonus", bonus.getItemMeta().getDisplayName());
		assertEquals(Material.IRON_ORE, drops().get(1).getType());

		// getEntities is the world's live list, so clearing it removes every drop.
		world.getEntities().clear();
		world.setType(8, 64, 0, Material.GOLD_ORE);
		server.breakBlock(8, 64, 0);
		assertOnlyDrop(Material.GOLD_ORE, 8, 64, 0);

		world.setType(10, 64, 0, Material.REDSTONE_ORE);
		server.breakBlock(10, 64, 0);
		// The gold ore from the last break is still at index 0, so the redstone bonus lands at
		// index 1.
		assertEquals(Material.REDSTONE_BLOCK, drops().get(1).getType());
	}

	@Test
	public void eachPickWithoutItsUsePermissionCancelsTheBreakAndTellsThePlayer() {
		for (int pick = 0; pick < PICKS.length; pick++) {
			// Each pass gives the next pick in a new slot, without the use permission.
			hold(pick, false);
			world.setType(3, 64, 0, Material.IRON_ORE);
			server.breakBlock(3, 64, 0);
			assertEquals(Material.IRON_ORE, world.getBlockAt(3, 64, 0).getType());
			assertTrue(drops().isEmpty());
			// The refusal must be the only line shown, so no effect or sound slipped through.
			assertEquals(1, player.getShown().size());
			assertTrue(player.getShown().remove(0).startsWith("message: " + ChatColor.DARK_RED + "You do not have permission to use " + PICKS[pick] + " Pickaxe"));
		}
	}

	@Test
	public void eachPickLeavesABlockAloneWhereItIsNotEnabled() throws Exception {
		// Sound 1 and Chance 100 would show an effect if they were read, so only the Enabled 0
		// switch keeps each pick off.
		writeConfig("Smelter Pick: {Blocks: {Iron ore: {Enabled: 0}}}", "Magnetic Pick: {Blocks: {Iron ore: {Enabled: 0}}}",
				"Explosive Pick: {Blocks: {Iron ore: {Enabled: 0, Sound: 1}}}", "Bounty Pick: {Blocks: {Iron ore: {Enabled: 0, Chance: 100}}}");
		for (int pick = 0; pick < PICKS.length; pick++) {
			hold(pick, true);
			world.setType(3, 64, 0, Material.IRON_ORE);
			world.setType(3, 65, 0, Material.IRON_ORE);
			server.breakBlock(3, 64, 0);
			assertOnlyDrop(Material.IRON_ORE, 3, 64, 0);
			// Zero x velocity shows the magnetic pull did not happen.
			assertEquals(0, world.getEntities().get(0).getVelocity().getX(), 0);
			// The iron above stays, so the explosive pick did not spread.
			assertEquals(Material.IRON_ORE, world.getBlockAt(3, 65, 0).getType());
			assertTrue(player.getShown().isEmpty());
			// Clearing the drops lets the next pass's assertOnlyDrop count from zero.
			world.getEntities().clear();
		}
	}

	@Test
	public void eachPickLeavesABreakAloneThatAnotherPluginCancelled() throws Exception {
		// Bounty at 100 would always add a bonus, so an empty drop list proves the pick skipped
		// the cancelled break.
		writeConfig("Bounty Pick: {Blocks: {Iron ore: {Enabled: 1, Chance: 100}}}");
		// Placed at index 0 so it runs first and cancels the break before any pick's handler sees
		// it.
		Bukkit.getServer().getPluginManager().getListeners().add(0, new Listener() {
			@EventHandler
			public void protect(BlockBreakEvent event) {
				event.setCancelled(true);
			}
		});
		for (int pick = 0; pick < PICKS.length; pick++) {
			hold(pick, true);
			world.setType(3, 64, 0, Material.IRON_ORE);
			world.setType(3, 65, 0, Material.IRON_ORE);
			server.breakBlock(3, 64, 0);
			assertEquals(Material.IRON_ORE, world.getBlockAt(3, 64, 0).getType());
			assertEquals(Material.IRON_ORE, world.getBlockAt(3, 65, 0).getType());
			assertTrue(drops().isEmpty());
			assertTrue(player.getShown().isEmpty());
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void bountyChanceAboveOneHundredThrows() {
		// Just above the top of the 0 to 100 range.
		BountyPick.percentChance(100.5);
	}

	@Test(expected = IllegalArgumentException.class)
	public void bountyChanceBelowZeroThrows() {
		// Just below the bottom of the range.
		BountyPick.percentChance(-1);
	}

	@Test
	public void itemsWithoutAPicksNameDoNothing() {
		// Slot 0 gets an unnamed pickaxe, slot 1 a pickaxe named Smelter Pick without the gold
		// colour code, and slot 2 stays empty, so the hand then holds air.
		ItemStack plain = new ItemStack(Material.DIAMOND_PICKAXE);
		ItemMeta meta = plain.getItemMeta();
		meta.setDisplayName("Smelter Pick");
		plain.setItemMeta(meta);
		player.getInventory().addItem(new ItemStack(Material.DIAMOND_PICKAXE), plain);
		for (int slot = 0; slot < 3; slot++) {
			player.getInventory().setHeldItemSlot(slot);
			world.setType(3, 64, 0, Material.IRON_ORE);
			server.breakBlock(3, 64, 0);
			assertOnlyDrop(Material.IRON_ORE, 3, 64, 0);
			world.getEntities().clear();
		}
		assertTrue(player.getShown().isEmpty());
	}
}
