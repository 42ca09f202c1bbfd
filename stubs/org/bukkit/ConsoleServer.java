// Stand-in for a Minecraft server, with one online player who acts on typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	// a fresh server each time, with one op
	public static Player start(String playerName) throws Exception {
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		Bukkit.pluginManager = new PluginManager();
		Bukkit.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		// Each start replaces the plugin manager and plugin, so listeners from an earlier test
		// never linger.
		Bukkit.plugin.onEnable();
		System.out.println("Enabled " + description.get("name") + "; " + playerName + " joined");
		return new Player(playerName, true);
	}

	public static void main(String[] args) throws Exception {
		Player player = start("Steve");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
			try {
				if (words[0].startsWith("/")) {
					player.performCommand(line.trim().substring(1));
				} else if (words[0].equals("gamemode")) {
					player.setGameMode(GameMode.valueOf(words[1].toUpperCase()));
				} else if (words[0].equals("set")) {
					short damage = words.length > 3 ? Short.parseShort(words[3]) : 0;
					inventory.setItem(Integer.parseInt(words[1]), new ItemStack(Material.valueOf(words[2].toUpperCase()), 1, damage));
				} else if (words[0].equals("click")) {
					InventoryClickEvent event = new InventoryClickEvent(player, inventory, Integer.parseInt(words[1]));
					Bukkit.getPluginManager().callEvent(event);
					System.out.println(event.isCancelled() ? "click cancelled" : "click allowed");
				} else if (words[0].equals("inv")) {
					System.out.println(inventory.getTitle() + ", " + player.getGameMode());
					for (int i = 0; i < inventory.getSize(); i++) {
						if (inventory.getItem(i) != null) {
							System.out.println("  " + i + ": " + inventory.getItem(i));
						}
					}
				} else {
					System.out.println("/<command> <args> | gamemode <mode> | set <slot> <material> [damage] | click <slot> | inv");
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}

}
