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
		if (newGamemode != oldGamemode) {
			if ((newGamemode == GameMode.CREATIVE) && ((oldGamemode == GameMode.SURVIVAL) || (oldGamemode == GameMode.ADVENTURE) || (oldGamemode == GameMode.SPECTATOR))) {
				PlayerInventory pInv = p.getInventory();
				YamlConfiguration y = new YamlConfiguration();
				for (int i = 0; i < 36; i++) {
					y.set("Inventory.content." + i, pInv.getItem(i));
				}
				y.set("Inventory.armor.helmet", pInv.getHelmet());
				y.set("Inventory.armor.chestplate", pInv.getChestplate());
				y.set("Inventory.armor.leggings", pInv.getLeggings());
				y.set("Inventory.armor.boots", pInv.getBoots());
				y.set("Inventory.offhand", pInv.getItemInOffHand());
				y.save(new File("plugins/BetterCreative/SurvivalInventories", p.getName() + ".yml"));
				p.getInventory().clear();
				YamlConfiguration h = YamlConfiguration
						.loadConfiguration(new File("plugins/BetterCreative/CreativeInventories", p.getName() + ".yml"));
				for (int i = 0; i < 36; i++) {
					p.getInventory().setItem(i, (ItemStack) h.get("Inventory.content." + i));
					}
				
				
				Boolean ForceCreativeArmor = main.getConfig().getBoolean("ForceCreativeArmor.enabled");
				ItemStack CreativeArmorHelmet = null;
				ItemStack CreativeArmorChestplate = null;
				ItemStack CreativeArmorLeggings = null;
				ItemStack CreativeArmorBoots = null;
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
				
				
				
				
				if (ForceCreativeArmor) {
					if (CreativeArmorHelmet != null) {
						p.getInventory().setHelmet(CreativeArmorHelmet);
					} else {
						p.getInventory().setHelmet((ItemStack) h.get("Inventory.armor.helmet"));
					}
					if (CreativeArmorChestplate != null) {
						p.getInventory().setChestplate(CreativeArmorChestplate);
					} else {
						p.getInventory().setChestplate((ItemStack) h.get("Inventory.armor.chestplate"));
					}
					if (CreativeArmorLeggings != null) {
						p.getInventory().setLeggings(CreativeArmorLeggings);
					} else {
						p.getInventory().setLeggings((ItemStack) h.get("Inventory.armor.leggings"));
					}
					if (CreativeArmorBoots != null) {
						p.getInventory().setBoots(CreativeArmorBoots);
					} else {
						p.getInventory().setBoots((ItemStack) h.get("Inventory.armor.boots"));
					}
				} else {
					p.getInventory().setHelmet((ItemStack) h.get("Inventory.armor.helmet"));
					p.getInventory().setChestplate((ItemStack) h.get("Inventory.armor.chestplate"));
					p.getInventory().setLeggings((ItemStack) h.get("Inventory.armor.leggings"));
					p.getInventory().setBoots((ItemStack) h.get("Inventory.armor.boots"));
				}
				p.getInventory().setItemInOffHand((ItemStack) h.get("Inventory.offhand"));
			}
			if (((newGamemode != GameMode.CREATIVE) && (oldGamemode == GameMode.CREATIVE))) {
				PlayerInventory pInv = p.getInventory();
				YamlConfiguration l = new YamlConfiguration();
				for (int i = 0; i < 36; i++) {
					l.set("Inventory.content." + i, pInv.getItem(i));
				}
				Boolean ForceCreativeArmor = main.getConfig().getBoolean("ForceCreativeArmor.enabled");
				if (!ForceCreativeArmor) {
					l.set("Inventory.armor.helmet", pInv.getHelmet());
					l.set("Inventory.armor.chestplate", pInv.getChestplate());
					l.set("Inventory.armor.leggings", pInv.getLeggings());
					l.set("Inventory.armor.boots", pInv.getBoots());
				} 
				l.set("Inventory.offhand", pInv.getItemInOffHand());
				l.save(new File("plugins/BetterCreative/CreativeInventories", p.getName() + ".yml"));
				p.getInventory().clear();
				YamlConfiguration k = YamlConfiguration
						.loadConfiguration(new File("plugins/BetterCreative/SurvivalInventories", p.getName() + ".yml"));
				for (int i = 0; i < 36; i++) {
					p.getInventory().setItem(i, (ItemStack) k.get("Inventory.content." + i));
				}
				p.getInventory().setHelmet((ItemStack) k.get("Inventory.armor.helmet"));
				p.getInventory().setChestplate((ItemStack) k.get("Inventory.armor.chestplate"));
				p.getInventory().setLeggings((ItemStack) k.get("Inventory.armor.leggings"));
				p.getInventory().setBoots((ItemStack) k.get("Inventory.armor.boots"));
				p.getInventory().setItemInOffHand((ItemStack) k.get("Inventory.offhand"));
			}
		}

	}

}
