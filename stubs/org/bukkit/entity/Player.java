// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	// kept for a test to read
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	// Bukkit's default for permissions that plugin.yml does not declare
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	// the event comes first: its handlers read the old mode
	public void setGameMode(GameMode mode) {
		// Unlike Bukkit, the event fires even when the new mode equals the current one.
		PlayerGameModeChangeEvent event = new PlayerGameModeChangeEvent(this, mode);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			gameMode = mode;
		}
	}

	/**
	 * Null when nothing is open, where Bukkit returns the player's own inventory view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * No InventoryCloseEvent is fired, unlike Bukkit.
	 */
	public void closeInventory() {
		openInventory = null;
	}

	public boolean performCommand(String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = Bukkit.getPluginCommand(words[0]);
		if (command == null) {
			sendMessage("Unknown command.");
		} else {
			command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return command != null;
	}

}
