// Stand-in for the Bukkit API, not the real thing: a command a plug-in declares, with the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command {
	CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor executor) {
		super(name);
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
