// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private int amount;
	private short damage;
	private String displayName;

	private ItemStack() {
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	// a copy, as in Bukkit
	public ItemMeta getItemMeta() {
		return new ItemMeta(displayName);
	}

	public void setItemMeta(ItemMeta meta) {
		// A null meta throws here, where Bukkit clears the meta.
		displayName = meta.getDisplayName();
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && damage == other.damage && Objects.equals(displayName, other.displayName);
	}

	@Override
	public String toString() {
		return type + ":" + damage + (displayName == null ? "" : " \"" + displayName + "\"");
	}

}
