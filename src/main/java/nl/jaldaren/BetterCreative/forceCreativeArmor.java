/*
 * Handles the BetterCreative command and its three subcommands, each checking the sender's
 * permission. ForceCreativeArmor toggles the config flag read by the gamemode listener.
 * ChangeCreativeArmor opens a 36-slot menu whose title and pane items the click listener must
 * match exactly. Help prints the usage text.
 */
package nl.jaldaren.BetterCreative;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class forceCreativeArmor implements CommandExecutor {


	private Main main;
	
	public forceCreativeArmor(Main plugin) {
		main = plugin;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		Player p = (Player) sender;

		
		if (cmd.getName().equalsIgnoreCase("BetterCreative")) {
			
			// every sub command needs at least one argument
			if (args.length == 0) {
				// Returning false makes Bukkit show the usage text from the plugin description.
				return false;
			}
			
			if (args[0].equalsIgnoreCase("ForceCreativeArmor")) {
				if (p.hasPermission("BetterCreative.ForceCreativeArmor")) {
					
					
					if (args.length == 2) {
						// Any other second argument is ignored without a message; only a wrong
						// argument count prints the usage line.
						if (args[1].equalsIgnoreCase("True") || args[1].equalsIgnoreCase("False")) {
							
							if (args[1].equalsIgnoreCase("True")) {
								main.getConfig().set("ForceCreativeArmor.enabled", true);
								main.saveConfig();
								p.sendMessage("You succesfully changed the Force Creative Armor state to true!");
							}
							if (args[1].equalsIgnoreCase("False")) {
								main.getConfig().set("ForceCreativeArmor.enabled", false);
								main.saveConfig();
								p.sendMessage("You succesfully changed the Force Creative Armor state to false!");
							}
							
						}
					} else {
						p.sendMessage("§cCommand Usage: '/BetterCreative ForceCreativeArmor <True/False>'");
					}
					
				}
			}
			
			if (args[0].equalsIgnoreCase("ChangeCreativeArmor")) {
				if (p.hasPermission("BetterCreative.ForceCreativeArmor")) {
					
					// The title is all the click listener uses to recognise this menu, so both
					// strings must change together.
					Inventory inv = Bukkit.createInventory(null, 36, "§aChange Creative Armor");
					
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
					
					
					// Every slot except 10, 12, 14 and 16 is filled: 0–9, 11, 13, 15 and 17–29
					// here, then 30–35 below. Those four open slots take the helmet, chestplate,
					// leggings and boots that Confirm reads.
					for (int i = 0; i < 10; i++) {
						inv.setItem(i, BlackPane);
					}
					inv.setItem(11, BlackPane);
					inv.setItem(13, BlackPane);
					inv.setItem(15, BlackPane);
					
					// Confirm and Cancel sit in the bottom row on either side of a filler pane.
					inv.setItem(30, LimePane);
					inv.setItem(31, BlackPane);
					inv.setItem(32, RedPane);
					
					for (int i = 17; i < 30; i++) {
						inv.setItem(i, BlackPane);
					}
					
					for (int i = 33; i < 36; i++) {
						inv.setItem(i, BlackPane);
					}
					
					p.openInventory(inv);
					

					
				}
			}
			
			if (args[0].equalsIgnoreCase("help")) {
				if (p.hasPermission("BetterCreative.help")) {
					p.sendMessage("§6§l -*- BetterCreative Plugin by exampledev -*-"
										+"\n " + "\n§f§lCommands:"
										+"\n  /BetterCreative ForceCreativeArmor <True/False>"
										+"\n  /BetterCreative ChangeCreativeArmor"
										+"\n " + "\n§f§lExample:"
										+"\n  /BetterCreative ForceCreativeArmor True"
										+"\n " + "\n§6§l -*- BetterCreative Plugin by exampledev -*-");
				}
			}
			
			

		}
		// True is returned even when no subcommand matched or a permission check failed, so Bukkit
		// prints no usage message in those cases.
		return true;
	}
	
}
