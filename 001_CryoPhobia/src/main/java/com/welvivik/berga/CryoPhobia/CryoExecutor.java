/*
 * Handles the cryophobia command. onCommand reads the first argument to show settings, start or
 * stop the world manager, or switch the skeleton-snow and creeper-ice flags, and onTabComplete
 * suggests those first words. Flag changes go through the settings setters with share set to true,
 * so each change is broadcast to the whole server.
 */
package com.welvivik.berga.CryoPhobia;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

public class CryoExecutor implements TabExecutor {

	CryoSettings settings;
	CryoWorldManager manager;
	
	public CryoExecutor(CryoSettings settings_, CryoWorldManager cryoWorldManager) {
		settings = settings_;
		manager = cryoWorldManager;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage(label + " <> " + args.toString());
		
		// With no argument, the only suggestion is the command name itself.
		if (args.length == 0) {
			return Arrays.asList("cryophobia");
		}
		
		// Only the first word, the one onCommand reads, is matched, checked in this order, so an
		// empty word completes to skeleton.
		if (args.length == 1) {
			String up_to_complete = args[0];
			if ("skeleton".startsWith(up_to_complete)) {
				return Arrays.asList("skeleton");
			}
			if ("creeper".startsWith(up_to_complete)) {
				return Arrays.asList("creeper");
			}
			// An empty word and "s" are already caught by skeleton above, so only "st" reaches
			// this branch and gets both choices; "sta" and "sto" fall through to the single
			// matches below.
			if ((up_to_complete.length() < 3) && "st".startsWith(up_to_complete)) {
				return Arrays.asList("start", "stop");
			}
			if ("start".startsWith(up_to_complete)) {
				return Arrays.asList("start");
			}
			if ("stop".startsWith(up_to_complete)) {
				return Arrays.asList("stop");
			}
		}
		// Returning null lets Bukkit use its default completion for any other input, including a
		// second argument.
		return null;
    }

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (args.length == 0) {
			usage(sender);
			return true;
		}
		
		// settings is handled before the permission check, so any sender may view the current
		// values.
		if (args[0].equalsIgnoreCase("settings")){
			settings.currentSettings(sender);
			return true;
		}
		
		// Every subcommand below this point needs this permission.
		if (!sender.hasPermission("CryoPhobia.basic")) {
			sender.sendMessage(CryoSettings.chatPrefix + "You don't have permission to do that");
			return true;
		}

		if (args[0].equalsIgnoreCase("stop")){
			manager.stopCryo(sender);
			return true;
		}
		
		if (args[0].equalsIgnoreCase("start")){
			manager.startCryo(sender);
			return true;
		}
		
		if (args[0].equalsIgnoreCase("skeleton")) {
			// Any second word other than "on", in any case, turns the flag off, so both "off" and
			// a typo disable it; with no second word the flag is toggled.
			if (args.length > 1) {
				settings.setSkeletonSnow(args[1].equalsIgnoreCase("on"), sender, true);
			} else {
				settings.setSkeletonSnow(!settings.isSkeletonSnow(), sender, true);
			}
			return true;
		}


		if (args[0].equalsIgnoreCase("creeper")) {
			if (args.length > 1) {
				settings.setCreeperIce(args[1].equalsIgnoreCase("on"),sender, true);
			} else {
				settings.setCreeperIce(!settings.isCreeperIce(),sender, true);
			}
			return true;
		}

		// Unknown subcommands do nothing; returning true keeps Bukkit from printing the command's
		// usage message.
		return true;
	}
	
	private void usage(CommandSender sender){
		sender.sendMessage(CryoSettings.chatPrefix + "/cryophobia settings | start | stop | skeleton [on|off] | creeper [on|off]");
	}

}
