/*
 * Runs the plugin on the stub server and checks what a player sees. Before every test the plugins
 * folder is wiped and a fresh plugin and op player are started, so no config or inventory carries
 * over. Tests then set slots, switch game modes, type commands and fire clicks, and check the
 * inventory, the player's messages and config.yml on disk.
 */
package nl.jaldaren.BetterCreative;

import static org.bukkit.GameMode.*;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;
import org.junit.Test;

public class BetterCreativeTest {

	private Player player;

	@Before
	public void startServer() throws Exception {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			// Reverse order lists files before the folders that hold them, so each folder is empty
			// when it is deleted; otherwise a config saved by an earlier test could carry over.
			Files.walk(plugins).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		player = ConsoleServer.start("Tester");
	}

	private static ItemStack item(Material type) {
		// isSimilar ignores amount but compares damage and display name, so these are plain
		// undamaged items with no name.
		return new ItemStack(type, 1, (short) 0);
	}

	private static void assertItem(Material type, Object actual) {
		// Fails for an empty slot, since isSimilar is false for null.
		assertTrue(type + " not " + actual, item(type).isSimilar((ItemStack) actual));
	}

	private String command(String line) {
		// Cleared first so the returned text holds only this command's replies, joined by
		// newlines.
		player.messages.clear();
		player.performCommand(line);
		return String.join("\n", player.messages);
	}

	private boolean click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private static Object config(String path) {
		// Rereads the saved file on each call, so a value set in memory but never saved is not
		// seen.
		return YamlConfiguration.loadConfiguration(new File("plugins/BetterCreative/config.yml")).get(path);
	}

	@Test
	public void gameModesKeepTheirOwnInventories() {
		PlayerInventory inventory = player.getInventory();
		inventory.setItem(0, item(DIAMOND_PICKAXE));
		inventory.setHelmet(item(DIAMOND_HELMET));
		inventory.setItemInOffHand(item(SHIELD));
		player.setGameMode(CREATIVE);
		// Slots 0, 39 and 40 hold the pickaxe, helmet and shield set above; creative is expected
		// to start with all three empty.
		for (int slot : new int[] { 0, 39, 40 }) {
			assertNull(inventory.getItem(slot));
		}
		inventory.setItem(5, item(STONE));
		player.setGameMode(SURVIVAL);
		assertNull(inventory.getItem(5));
		assertItem(DIAMOND_PICKAXE, inventory.getItem(0));
		assertItem(DIAMOND_HELMET, inventory.getHelmet());
		assertItem(SHIELD, inventory.getItemInOffHand());
		for (GameMode mode : new GameMode[] { CREATIVE, SPECTATOR, ADVENTURE }) {
			player.setGameMode(mode);
		}
		// The loop ends in adventure, and the stone placed in creative must not show there.
		assertNull(inventory.getItem(5));
		player.setGameMode(SPECTATOR);
		player.setGameMode(CREATIVE);
		// After passing through spectator again, creative is expected to get its stone back.
		assertItem(STONE, inventory.getItem(5));
	}

	@Test
	public void forceCreativeArmorIsSavedInTheConfig() {
		assertTrue(command("BetterCreative ForceCreativeArmor True").endsWith("state to true!"));
		assertEquals(true, config("ForceCreativeArmor.enabled"));
		// Expects the subcommand and its argument to be accepted in any letter case.
		assertTrue(command("BetterCreative forcecreativearmor false").endsWith("state to false!"));
		assertEquals(false, config("ForceCreativeArmor.enabled"));
		assertEquals("§cCommand Usage: '/BetterCreative ForceCreativeArmor <True/False>'", command("BetterCreative ForceCreativeArmor"));
	}

	@Test
	public void changeCreativeArmorScreenSetsTheForcedArmor() {
		command("BetterCreative ChangeCreativeArmor");
		assertTrue(click(0));
		assertFalse(click(10));
		assertTrue(click(32));
		assertNull(player.getOpenInventory());
		command("BetterCreative ChangeCreativeArmor");
		Material[] armor = { DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS };
		for (int i = 0; i < 4; i++) {
			// Fills slots 10, 12, 14 and 16; for example, i = 1 puts the chestplate in slot 12.
			player.getOpenInventory().setItem(10 + 2 * i, item(armor[i]));
		}
		assertTrue(click(30));
		assertNull(player.getOpenInventory());
		assertItem(DIAMOND_CHESTPLATE, config("ForceCreativeArmor.armor.chestplate"));
		// not forced: creative keeps its own armor
		player.setGameMode(CREATIVE);
		player.getInventory().setHelmet(item(STONE));
		player.setGameMode(SURVIVAL);
		player.setGameMode(CREATIVE);
		assertItem(STONE, player.getInventory().getHelmet());
		player.setGameMode(SURVIVAL);
		command("BetterCreative ForceCreativeArmor True");
		player.setGameMode(CREATIVE);
		for (int i = 0; i < 4; i++) {
			// 39 - i walks the slots as helmet 39, chestplate 38, leggings 37 and boots 36.
			assertItem(armor[i], player.getInventory().getItem(39 - i));
		}
	}

	@Test
	public void helpAndUsageGoToOpsOnly() {
		assertTrue(command("BetterCreative help").endsWith("True\n \n§6§l -*- BetterCreative Plugin by exampledev -*-"));
		assertEquals("/BetterCreative <help|ForceCreativeArmor <True/False>|ChangeCreativeArmor>", command("BetterCreative"));
		// Not an op, so hasPermission is false; the plugin is expected to send nothing, not even a
		// denial.
		Player guest = new Player("Guest", false);
		guest.performCommand("BetterCreative help");
		assertTrue(guest.messages.isEmpty());
	}

}
