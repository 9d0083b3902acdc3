// Stand-in for the Bukkit API, not the real thing: runs a command and completes it.
package org.bukkit.command;

public interface TabExecutor extends CommandExecutor, TabCompleter {
}
