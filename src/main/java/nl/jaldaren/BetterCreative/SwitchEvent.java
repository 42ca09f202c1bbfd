/*
 * Keeps a separate creative and non-creative inventory for each player by swapping them when the
 * gamemode changes. On entering creative, the 36 main slots, armor and offhand are written to a
 * survival file, the inventory is cleared, and the creative file is loaded back; leaving creative
 * does the reverse. Files are named after the player under plugins/BetterCreative. When
 * ForceCreativeArmor.enabled is set, armor stored in the config by the menu replaces the creative
 * file's armor piece by piece, and creative armor is not written out when leaving.
 */
package nl.jaldaren.BetterCreative;

import java.io.File;
import java.io.IOException;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class SwitchEvent implements Listener {

	private Main main;

	public SwitchEvent(Main plugin) {
		main = plugin;
	}

	@EventHandler
	public void onGamemodeSwitch(PlayerGameModeChangeEvent e) throws IOException {
		Player p = e.getPlayer();
		GameMode newGamemode = e.getNewGameMode();
		GameMode oldGamemode = p.getGameMode();
		// An event that keeps the same mode does nothing, so it can't overwrite a stored
		// inventory.
		if (newGamemode != oldGamemode) {
			if ((newGamemode == GameMode.CREATIVE) && ((oldGamemode == GameMode.SURVIVAL) || (oldGamemode == GameMode.ADVENTURE) || (oldGamemode == GameMode.SPECTATOR))) {
				PlayerInventory pInv = p.getInventory();
				YamlConfiguration saved = new YamlConfiguration();
				// Slots 0 to 35 cover the hotbar and main storage; armor and offhand are stored
				// under their own keys.
				for (int i = 0; i < 36; i++) {
					saved.set("Inventory.content." + i, pInv.getItem(i));
				}
				saved.set("Inventory.armor.helmet", pInv.getHelmet());
				saved.set("Inventory.armor.chestplate", pInv.getChestplate());
				saved.set("Inventory.armor.leggings", pInv.getLeggings());
				saved.set("Inventory.armor.boots", pInv.getBoots());
				saved.set("Inventory.offhand", pInv.getItemInOffHand());
				saved.save(new File("plugins/BetterCreative/SurvivalInventories", p.getName() + ".yml"));
				p.getInventory().clear();
				// A file that does not exist yet loads as an empty configuration, so on a first
				// visit every get returns null and each slot is left empty.
				YamlConfiguration loaded = YamlConfiguration
						.loadConfiguration(new File("plugins/BetterCreative/CreativeInventories", p.getName() + ".yml"));
				for (int i = 0; i < 36; i++) {
					p.getInventory().setItem(i, (ItemStack) loaded.get("Inventory.content." + i));
					}
				
				
				Boolean ForceCreativeArmor = main.getConfig().getBoolean("ForceCreativeArmor.enabled");
				ItemStack CreativeArmorHelmet = null;
				ItemStack CreativeArmorChestplate = null;
				ItemStack CreativeArmorLeggings = null;
				ItemStack CreativeArmorBoots = null;
				// Each piece is read separately so forced and stored armor can mix, and a missing
				// key leaves that piece null.
				if (main.getConfig().get("ForceCreativeArmor.armor.helmet") != null) {
					CreativeArmorHelmet = (ItemStack) main.getConfig().get("ForceCreativeArmor.armor.helmet");
				}
				if (main.getConfig().get("ForceCreativeArmor.armor.chestplate") != null) {
					CreativeArmorChestplate = (ItemStack) main.getConfig().get("ForceCreativeArmor.armor.chestplate");
				}
				if (main.getConfig().get("ForceCreativeArmor.armor.leggings") != null) {
					CreativeArmorLeggings = (ItemStack) main.getConfig().get("ForceCreativeArmor.armor.leggings");
				}
				if (main.getConfig().get("ForceCreativeArmor.armor.boots") != null) {
					CreativeArmorBoots = (ItemStack) main.getConfig().get("ForceCreativeArmor.armor.boots");
				}
				
				
				
				
				// Example: with the flag on and only a helmet and boots confirmed in the menu, the
				// player gets those two plus the chestplate and leggings from their creative file.
				if (ForceCreativeArmor) {
					if (CreativeArmorHelmet != null) {
						p.getInventory().setHelmet(CreativeArmorHelmet);
					} else {
						p.getInventory().setHelmet((ItemStack) loaded.get("Inventory.armor.helmet"));
					}
					if (CreativeArmorChestplate != null) {
						p.getInventory().setChestplate(CreativeArmorChestplate);
					} else {
						p.getInventory().setChestplate((ItemStack) loaded.get("Inventory.armor.chestplate"));
					}
					if (CreativeArmorLeggings != null) {
						p.getInventory().setLeggings(CreativeArmorLeggings);
					} else {
						p.getInventory().setLeggings((ItemStack) loaded.get("Inventory.armor.leggings"));
					}
					if (CreativeArmorBoots != null) {
						p.getInventory().setBoots(CreativeArmorBoots);
					} else {
						p.getInventory().setBoots((ItemStack) loaded.get("Inventory.armor.boots"));
					}
				} else {
					p.getInventory().setHelmet((ItemStack) loaded.get("Inventory.armor.helmet"));
					p.getInventory().setChestplate((ItemStack) loaded.get("Inventory.armor.chestplate"));
					p.getInventory().setLeggings((ItemStack) loaded.get("Inventory.armor.leggings"));
					p.getInventory().setBoots((ItemStack) loaded.get("Inventory.armor.boots"));
				}
				p.getInventory().setItemInOffHand((ItemStack) loaded.get("Inventory.offhand"));
			}
			// Covers leaving creative for any other mode.
			if (((newGamemode != GameMode.CREATIVE) && (oldGamemode == GameMode.CREATIVE))) {
				PlayerInventory pInv = p.getInventory();
				YamlConfiguration saved = new YamlConfiguration();
				for (int i = 0; i < 36; i++) {
					saved.set("Inventory.content." + i, pInv.getItem(i));
				}
				Boolean ForceCreativeArmor = main.getConfig().getBoolean("ForceCreativeArmor.enabled");
				// With forced armor on, the new creative file has no armor keys, so the forced
				// pieces are not saved back as the player's own creative armor.
				if (!ForceCreativeArmor) {
					saved.set("Inventory.armor.helmet", pInv.getHelmet());
					saved.set("Inventory.armor.chestplate", pInv.getChestplate());
					saved.set("Inventory.armor.leggings", pInv.getLeggings());
					saved.set("Inventory.armor.boots", pInv.getBoots());
				} 
				saved.set("Inventory.offhand", pInv.getItemInOffHand());
				saved.save(new File("plugins/BetterCreative/CreativeInventories", p.getName() + ".yml"));
				p.getInventory().clear();
				YamlConfiguration loaded = YamlConfiguration
						.loadConfiguration(new File("plugins/BetterCreative/SurvivalInventories", p.getName() + ".yml"));
				for (int i = 0; i < 36; i++) {
					p.getInventory().setItem(i, (ItemStack) loaded.get("Inventory.content." + i));
				}
				// Non-creative armor always comes from the survival file; the forced config armor
				// plays no part here.
				p.getInventory().setHelmet((ItemStack) loaded.get("Inventory.armor.helmet"));
				p.getInventory().setChestplate((ItemStack) loaded.get("Inventory.armor.chestplate"));
				p.getInventory().setLeggings((ItemStack) loaded.get("Inventory.armor.leggings"));
				p.getInventory().setBoots((ItemStack) loaded.get("Inventory.armor.boots"));
				p.getInventory().setItemInOffHand((ItemStack) loaded.get("Inventory.offhand"));
			}
		}

	}

}
