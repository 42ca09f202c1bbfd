// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	static PluginManager pluginManager;
	static JavaPlugin plugin;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Command getPluginCommand(String name) {
		return plugin.getCommand(name);
	}

	/**
	 * Unlike Bukkit, ignores the holder and accepts any size.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

}
