/*
 * Holds the plugin's on/off flags in one shared object and reports changes in chat. Each setter
 * stores its flag and, when given a non-null sender, sends a fixed message with the chat prefix
 * either to that sender alone or, when share is true, to the whole server. The constructor turns
 * all five flags on without any message by passing a null sender.
 */
package com.welvivik.berga.CryoPhobia;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CryoSettings {

	public int worldIndex = 0;

    
	private boolean creeperIce;
	private boolean skeletonSnow;
	private boolean biomesAreCold;
	private boolean spruceMakesApples;
	private boolean blocksAreDangerous;
    /**
     * A colour code comes before each part, so the brackets show in dark blue, the name in blue,
     * and the message text that follows starts in blue.
     */
    public static String chatPrefix = ChatColor.DARK_BLUE + "[" + ChatColor.BLUE + "CryoPhobia" + 
    		ChatColor.DARK_BLUE + "]" + ChatColor.BLUE + " ";
	
	public CryoSettings() {
		setCreeperIce(true,null, false);
		setSkeletonSnow(true,null, false);
		setBiomesAreCold(true, null, false);
		setSpruceMakesApples(true, null, false);
		setBlocksAreDangerous(true, null, false);
	}

	public boolean isCreeperIce() {
		return creeperIce;
	}

	/**
	 * share set to true broadcasts the message server-wide; a null sender sets the flag silently,
	 * as the constructor does.
	 */
	public void setCreeperIce(boolean creeperIce, CommandSender sender, boolean share) {
		this.creeperIce = creeperIce;
		if (sender != null) {
			notifySender(sender, creeperIce ? "creepers will explode into ice" :"creepers will not explode into ice", share);
		}
	}

	public boolean isSkeletonSnow() {
		return skeletonSnow;
	}

	public void setSkeletonSnow(boolean skeletonSnow, CommandSender sender, boolean share) {
		this.skeletonSnow = skeletonSnow;
		if (sender != null) {
			notifySender(sender, skeletonSnow ? "skeletons shoot snowballs" :"skeletons do not shoot snowballs", share);
		}
	}

	/**
	 * Calls the setters with each flag's current value, so nothing changes but the matching
	 * message goes to the sender alone; only the skeleton, creeper and biome flags are reported.
	 */
	public void currentSettings(CommandSender sender) {
		setSkeletonSnow(skeletonSnow, sender, false);
		setCreeperIce(creeperIce, sender, false);
		setBiomesAreCold(biomesAreCold, sender, false);
	}

	/**
	 * When broadcast is false only the given sender sees the message; otherwise the sender's
	 * server broadcasts it to everyone.
	 */
	public void notifySender(CommandSender sender, String message,boolean broadcast){
		if (broadcast == false) {
			sender.sendMessage(CryoSettings.chatPrefix + message);
			return;
		}

		sender.getServer().broadcastMessage(CryoSettings.chatPrefix + message);
	}
	
	/**
	 * Uses the plugin instance only to reach the server, so it can broadcast without a command
	 * sender.
	 */
	public void notifyEveryone(String message,CryoPhobia cryo){
		cryo.getServer().broadcastMessage(chatPrefix + message);
	}

	
	
	
	
	
	public boolean isBiomesAreCold() {
		return biomesAreCold;
	}

	public void setBiomesAreCold(boolean biomesAreCold, CommandSender sender, boolean share) {
		this.biomesAreCold = biomesAreCold;
		if (sender != null) {
			notifySender(sender, biomesAreCold ? "all biomes are cold" :"biomes are not modified", share);
		}
	}

	public boolean isSpruceMakesApples() {
		return spruceMakesApples;
	}

	public void setSpruceMakesApples(boolean spruceMakesApples, CommandSender sender, boolean share) {
		this.spruceMakesApples = spruceMakesApples;
		if (sender != null) {
			notifySender(sender, spruceMakesApples ? "spruce drops apples" :"spruce wont drop apples", share);
		}
	}

	public boolean isBlocksAreDangerous() {
		return blocksAreDangerous;
	}

	public void setBlocksAreDangerous(boolean blocksAreDangerous, CommandSender sender, boolean share) {
		this.blocksAreDangerous = blocksAreDangerous;
		if (sender != null) {
			notifySender(sender, blocksAreDangerous ? "mining ice is dangerous" :"mining ice is not dangerous", share);
		}
	}
	
}
