// Stand-in for the Bukkit API.
// with Bukkit's PluginCommand folded in
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// as Bukkit: false gets the usage
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission is tested here, unlike Bukkit's PluginCommand.
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}

}
