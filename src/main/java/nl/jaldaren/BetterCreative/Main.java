/*
 * Registers the gamemode listener, the menu-click listener and the command handler on enable, all
 * sharing this plugin's config.
 */
package nl.jaldaren.BetterCreative;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	
	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new SwitchEvent(this), this);
		Bukkit.getPluginManager().registerEvents(new InventoryClick(this), this);
		this.getCommand("BetterCreative").setExecutor(new forceCreativeArmor(this));
	
	}
	
}
