/*
 * Handles clicks in the armor-editing menu that the command class opens, recognising it by its
 * title and by the clicker's permission. It rebuilds the same three pane items the menu is filled
 * with and compares the clicked item to them with isSimilar, so the names and data values must
 * stay identical in both classes. Confirm copies slots 10, 12, 14 and 16 into the plugin config as
 * the forced creative armor and saves it.
 */
package nl.jaldaren.BetterCreative;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClick implements Listener {
	
	private Main main;
	public InventoryClick(Main plugin) {
		main = plugin;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		// A null clicked inventory means the click landed outside any window. Matching the title
		// limits handling to the menu itself, not the player's own inventory shown below it.
		if ((e.getClickedInventory() != null) && ("§aChange Creative Armor".equals(e.getClickedInventory().getTitle())) && (p.hasPermission("BetterCreative.ForceCreativeArmor"))) {
			
			ItemStack BlackPane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15); { 
				ItemMeta BlackPaneMeta = BlackPane.getItemMeta();
				BlackPaneMeta.setDisplayName(" ");
				BlackPane.setItemMeta(BlackPaneMeta);
			}
			ItemStack LimePane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5); {
				ItemMeta LimePaneMeta = LimePane.getItemMeta();
				LimePaneMeta.setDisplayName("§aConfirm");
				LimePane.setItemMeta(LimePaneMeta);
				
			}
			
			ItemStack RedPane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14); {
				ItemMeta RedPaneMeta = RedPane.getItemMeta();
				RedPaneMeta.setDisplayName("§cCancel");
				RedPane.setItemMeta(RedPaneMeta);
			}
			
			
			
			// Filler clicks are cancelled so panes can't be taken out. Clicks in the four open
			// armor slots are never cancelled, which is how the player places items there.
			if (BlackPane.isSimilar(e.getCurrentItem())) {
				e.setCancelled(true);
			}
			
			if (RedPane.isSimilar(e.getCurrentItem())) {
				e.setCancelled(true);
				p.closeInventory();
			}
			
			if (LimePane.isSimilar(e.getCurrentItem())) {
				// An empty slot gives null, and setting null removes that config key, which the
				// gamemode listener then reads as no forced piece.
				ItemStack helmet = e.getClickedInventory().getItem(10);
				ItemStack chestplate = e.getClickedInventory().getItem(12);
				ItemStack leggings = e.getClickedInventory().getItem(14);
				ItemStack boots = e.getClickedInventory().getItem(16);
				main.getConfig().set("ForceCreativeArmor.armor.helmet", helmet);
				main.getConfig().set("ForceCreativeArmor.armor.chestplate", chestplate);
				main.getConfig().set("ForceCreativeArmor.armor.leggings", leggings);
				main.getConfig().set("ForceCreativeArmor.armor.boots", boots);
				main.saveConfig();
				e.setCancelled(true);
				p.closeInventory();
			}
			
		}
		
	}

}
