/*
 * Records diamond, gold and iron ore that players break while logging is switched on by command,
 * and later rebuilds each record next to the reviewing player as block copies. A break is logged
 * once per vein: the handler stores the record under the player's name and marks matching ore
 * within three blocks, so later breaks of those blocks are skipped. On review, each player with at
 * least one record gets a 70-block-wide strip holding a chest with a labelled book. The strip also
 * holds, per ore type, copies of each ore's area as it is now, with copies read from a regenerated
 * world beside them. The start command must run first, since it creates the lists and map that the
 * handler and the review use.
 */
package com.welvivik.berga.OreLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class OreLogger extends JavaPlugin implements Listener {
	
	//Class used to hold information about an OreMine event
	private class OreMineInstance {
		
		public Location location;
		public Material type;
		public String miner;
		public UUID uuid;
		
		public OreMineInstance(Location l, Material m, String s, UUID uuid) {
			location = l;
			type = m;
			miner = s;
			this.uuid = uuid;
		}
	}
	
	//Used to keep track of what players have mined minerals
	private class PlayerSet {
		/**
		 * One list per ore type, each in mining order; a record's index in its list later sets how
		 * far along z its copy is drawn.
		 */
		ArrayList<OreMineInstance> diamondInstance;
		ArrayList<OreMineInstance> goldInstance;
		ArrayList<OreMineInstance> ironInstance;
		
		public PlayerSet() {
			diamondInstance = new ArrayList<OreMineInstance>();
			goldInstance = new ArrayList<OreMineInstance>();
			ironInstance = new ArrayList<OreMineInstance>();
		}
	}

	//Whether ore logging is currently active
	boolean running;
	
	//Memory used to keep track of mine events
	ArrayList<Location> ignoreListDiamond;
	/**
	 * Each list holds locations of same-type ore found near a logged mine; breaking a listed
	 * location removes one entry instead of logging a new record.
	 */
	ArrayList<Location> ignoreListGold;
	ArrayList<Location> ignoreListIron;
	/**
	 * Keyed by player name; null until startOreLogger runs, which reviewOres checks before reading
	 * it.
	 */
	HashMap<String, PlayerSet> playerMines;
	
    /**
     * Logging starts off, so the break handler returns at once and never reaches the lists before
     * startOreLogger creates them.
     */
    public void onEnable(){
    	running = false;
    	getLogger().info("onEnable has been invoked for ore logging!");
    	
    	//Registers this plugin as the listener for block break events
    	getServer().getPluginManager().registerEvents(this, this);
    }
    public void onDisable(){
    	getLogger().info("onDisable has been invoked for ore logging!");
    }
    
    /**
     * Logs at most one record per break; ignoreList stays null when the block is not a tracked
     * ore, its config flag is off, or the location was already marked, and then no neighbours are
     * scanned.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void blockBreakEvent(BlockBreakEvent event) {
    	if(!running) {
    		return;
    	}
    	
    	// A player's first logged break creates their empty set, so pset below is never null.
    	if(!playerMines.keySet().contains(event.getPlayer().getName())) {
    		playerMines.put(event.getPlayer().getName(), new PlayerSet());
    	}
    	PlayerSet pset = playerMines.get(event.getPlayer().getName());
    	
    	Material block = event.getBlock().getType();
    	
    	Location l = event.getBlock().getLocation();
    	ArrayList<Location> ignoreList = null;
    	
    	// The config flag is read on every break; with it false, diamond ore matches no branch and
    	// is neither logged nor marked.
    	if(block == Material.DIAMOND_ORE && getConfig().getBoolean("logDiamond")) {
    		if (ignoreListDiamond.contains(l)) {
    			ignoreListDiamond.remove(l);
    		} else {
    			OreMineInstance omi = new OreMineInstance(event.getBlock().getLocation(), block, event.getPlayer().getName(), event.getBlock().getWorld().getUID());
    			pset.diamondInstance.add(omi);
    			ignoreList = ignoreListDiamond;
    		}
    	} else if (block == Material.GOLD_ORE && getConfig().getBoolean("logGold")) {
    		if(ignoreListGold.contains(l)) {
    			ignoreListGold.remove(l);
    		} else {
    			OreMineInstance omi = new OreMineInstance(event.getBlock().getLocation(), block, event.getPlayer().getName(), event.getBlock().getWorld().getUID());
    			pset.goldInstance.add(omi);
    			ignoreList = ignoreListGold;
    		}
    	} else if (block == Material.IRON_ORE && getConfig().getBoolean("logIron")) {
    		if(ignoreListIron.contains(l)) {
    			ignoreListIron.remove(l);
    		} else {
    			OreMineInstance omi = new OreMineInstance(event.getBlock().getLocation(), block, event.getPlayer().getName(), event.getBlock().getWorld().getUID());
    			pset.ironInstance.add(omi);
    			ignoreList = ignoreListIron;
    		}
    	}
    	
    	//Nearby ore of the same type belongs to the same vein and is ignored when mined later
    	if(ignoreList != null) {
	    	// The scan covers a 7x7x7 cube from three below to three above the broken block on
	    	// each axis; breaking (10, 12, 30) checks x 7 to 13, y 9 to 15 and z 27 to 33.
	    	int sx = event.getBlock().getX() - 3;
	    	int sy = event.getBlock().getY() - 3;
	    	int sz = event.getBlock().getZ() - 3;
	    	
	    	for(int x = sx; x < sx + 7; x++) {
	    		for(int y = sy; y < sy + 7; y++) {
	    			for(int z = sz; z < sz + 7; z++) {
	    				// Skips the centre, which is the block being broken.
	    				if(x != (sx + 3) || y != (sy + 3) || z != (sz + 3)) {
	    					Block b = event.getBlock().getWorld().getBlockAt(x, y, z);
	    					if(b.getType() == block) {
	    						ignoreList.add(b.getLocation());
	    					}
	    					
	    				}
	    			}
	    		}
	    	}
    	}
    }
    
    /**
     * Copies the ore's surroundings from its own world as they are now, after mining, into a slot
     * at l shifted 14 blocks along z per index i; an 11-block copy in a 14-block step leaves a
     * 3-block gap. With l at z 214 and i = 2, the copy is centred on z 242.
     */
    private void generateLogForOMI(OreMineInstance omi, Location l, int i) {
    	World w = this.getServer().getWorld(omi.uuid);
    	Location location_log = new Location(l.getWorld(), l.getX(), l.getY(), l.getZ() + (i * 14));
    	Location location_read = new Location(w, omi.location.getX(), omi.location.getY(), omi.location.getZ());
	    	
    	int ss = 5;
    	//copy an 11x11x11 area centered on the ore position, with a lapis floor underneath
    	for(int x = -ss; x < ss + 1; x++) {
    		// y runs from -6 to 5: layer -6 is the lapis floor under the eleven copied layers from
    		// -5 to 5.
    		for(int y = -ss - 1; y < ss + 1; y++) {
    			for(int z = (-ss); z < (ss + 1); z++) {
    				if(y >= (-ss)) { //we're not in layer 0 now
    					Location pt_log = new Location(l.getWorld(), location_log.getX() + x, location_log.getY() + y, location_log.getZ() + z);
    					Location pt_read = new Location(location_read.getWorld(), location_read.getX() + x, location_read.getY() + y, location_read.getZ() + z);
    					
    					l.getWorld().getBlockAt(pt_log).setType(pt_read.getWorld().getBlockAt(pt_read).getType());
    				} else { //were in the bottom layer
    					Location pt_log = new Location(l.getWorld(), location_log.getX() + x, location_log.getY() + y, location_log.getZ() + z);
    					
    					l.getWorld().getBlockAt(pt_log).setType(Material.LAPIS_BLOCK);
    				}
    			}
    		}
    	}
    }
    
    /**
     * Uses the same slot layout as generateLogForOMI, but reads from a world named after the ore's
     * world plus _original, whose creator settings are copied from the ore's world.
     */
    private void generateOriginalForOMI(OreMineInstance omi, Location l, int i) {
    	//A copy of the ore's world, made from the same seed, is regenerated so the live world keeps its changes
    	World w = this.getServer().createWorld(new WorldCreator(omi.location.getWorld().getName() + "_original").copy(omi.location.getWorld()));
    	Location location_log = new Location(l.getWorld(), l.getX(), l.getY(), l.getZ() + (i * 14));
    	Location location_read = new Location(w, omi.location.getX(), omi.location.getY(), omi.location.getZ());
	    	
    	int ss = 5;
    	
    	//Regenerate the ore's chunk and its neighbours to restore the original terrain
    	Chunk c = w.getChunkAt(location_read);
    	w.regenerateChunk(c.getX(), c.getZ());
    	w.regenerateChunk(c.getX() - 1, c.getZ() - 1);
    	w.regenerateChunk(c.getX() - 1, c.getZ() + 0);
    	w.regenerateChunk(c.getX() - 1, c.getZ() + 1);
    	w.regenerateChunk(c.getX() + 0, c.getZ() - 1);
    	w.regenerateChunk(c.getX() + 0, c.getZ() + 1);
    	w.regenerateChunk(c.getX() + 1, c.getZ() - 1);
    	w.regenerateChunk(c.getX() + 1, c.getZ() + 0);
    	w.regenerateChunk(c.getX() + 1, c.getZ() + 1);
    	
    	//copy an 11x11x11 area centered on the ore position, with a lapis floor underneath
    	for(int x = -ss; x < ss + 1; x++) {
    		for(int y = -ss - 1; y < ss + 1; y++) {
    			for(int z = (-ss); z < (ss + 1); z++) {
    				if(y >= (-ss)) { //we're not in layer 0 now
    					Location pt_log = new Location(l.getWorld(), location_log.getX() + x, location_log.getY() + y, location_log.getZ() + z);
    					Location pt_read = new Location(location_read.getWorld(), location_read.getX() + x, location_read.getY() + y, location_read.getZ() + z);
    					
    					l.getWorld().getBlockAt(pt_log).setType(pt_read.getWorld().getBlockAt(pt_read).getType());
    				} else { //were in the bottom layer
    					Location pt_log = new Location(l.getWorld(), location_log.getX() + x, location_log.getY() + y, location_log.getZ() + z);
    					
    					l.getWorld().getBlockAt(pt_log).setType(Material.LAPIS_BLOCK);
    				}
    			}
    		}
    	}
    }
    
    /**
     * Lays out results relative to the reviewer's block position: each player strip starts 70
     * blocks further along x, with current-state columns for diamond, gold and iron at x offsets
     * 0, 24 and 48, and their regenerated columns 12 blocks further at 12, 36 and 60. With the
     * reviewer at (100, 64, 200), the first strip's chest is at (100, 64, 207) and its first
     * diamond copy is centred on (100, 64, 214).
     */
    private void reviewOres(Player p) {
    	//Find location to start rendering at
    	//For each PlayerSet in playerMines, use index
    	
    	if(playerMines == null) {
    		return;
    	}
    	
    	int px = p.getLocation().getBlockX();
    	int py = p.getLocation().getBlockY();
    	int pz = p.getLocation().getBlockZ();
    	
    	// Starting 14 blocks ahead along z leaves the chest row at pz + 7, clear of the copies,
    	// whose nearest blocks are at pz + 9.
    	int baseline_z = pz + 14; //Sets the first layers
    	
    	int pindex = 0;
    	// HashMap order is unspecified, so which player gets which strip may differ between
    	// reviews; pindex grows only for players with records, so players without records leave no
    	// empty strip.
    	for (String pkey : playerMines.keySet()) {
    		PlayerSet pset = playerMines.get(pkey);
    		if(pset.diamondInstance.size() > 0 || pset.goldInstance.size() > 0 || pset.ironInstance.size() > 0) {
    			
    			//With each player, render a chunk
    			//Add book to PlayerChest Chest
    			addInfoBookToChest(new Location(p.getWorld(), px + (pindex * 70), py, baseline_z - 7), pkey);
    			
    			int i = 0;
    			for (OreMineInstance omi : pset.diamondInstance) {
    				generateLogForOMI(omi, new Location(p.getWorld(), px + (pindex * 70) + 0, py, baseline_z), i);
    				i++;
    			}
    			
    			i = 0;
    			for (OreMineInstance omi : pset.goldInstance) {
    				generateLogForOMI(omi, new Location(p.getWorld(), px + (pindex * 70) + 24, py, baseline_z), i);
    				i++;
    			}
    			
    			i = 0;
    			for (OreMineInstance omi : pset.ironInstance) {
    				generateLogForOMI(omi, new Location(p.getWorld(), px + (pindex * 70) + 48, py, baseline_z), i);
    				i++;
    			}
    			
    			// All mined-state copies are made before any original.
    			i = 0;
    			for (OreMineInstance omi : pset.diamondInstance) {
    				generateOriginalForOMI(omi, new Location(p.getWorld(), px + (pindex * 70) + 12, py, baseline_z), i);
    				i++;
    			}
    			
    			i = 0;
    			for (OreMineInstance omi : pset.goldInstance) {
    				generateOriginalForOMI(omi, new Location(p.getWorld(), px + (pindex * 70) + 36, py, baseline_z), i);
    				i++;
    			}
    			
    			i = 0;
    			for (OreMineInstance omi : pset.ironInstance) {
    				generateOriginalForOMI(omi, new Location(p.getWorld(), px + (pindex * 70) + 60, py, baseline_z), i);
    				i++;
    			}
    			
    			pindex++;
    			
    		}
    	}
    }
    
    /**
     * Overwrites the block at location with a chest, then adds a written book titled with the
     * player's name whose page gives the chest's own coordinates; the state is read after setType
     * so the cast to Chest sees the new block.
     */
    private void addInfoBookToChest(Location location, String pkey) {
    	location.getWorld().getBlockAt(location).setType(Material.CHEST);
    	
    	//Create an information book
    	ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
    	BookMeta meta = (BookMeta) book.getItemMeta();
    	meta.setTitle(pkey);
    	meta.addPage(new String[]{"Here is the location of the chest for this book!:  " + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ()} );
    	book.setItemMeta(meta);
    	
    	//Add that book to the chest
    	Chest chest = (Chest) location.getWorld().getBlockAt(location).getState();
    	chest.getBlockInventory().addItem(book);
    }
	
    /**
     * startOreLogger replaces every list and the map, so starting again discards earlier records,
     * while stopOreLogger only clears running and keeps the data for review. Returning false for
     * any other command lets Bukkit report that command's usage.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(cmd.getName().equalsIgnoreCase("startOreLogger")) {
    		ignoreListDiamond = new ArrayList<Location>();
    		ignoreListGold = new ArrayList<Location>();
    		ignoreListIron = new ArrayList<Location>();
    		playerMines = new HashMap<String, PlayerSet>();
    		running = true;
    		sender.sendMessage(ChatColor.YELLOW + "Ore Logging is now on.");
    		return true;
    		
    	} else if(cmd.getName().equalsIgnoreCase("stopOreLogger")) {
    		running = false;
    		
    		sender.sendMessage(ChatColor.YELLOW + "Ore Logging is now off.");
    		sender.sendMessage(ChatColor.YELLOW + "Use ./reviewLoggedOre to review.");
    		return true;
    		
    	} else if (cmd.getName().equalsIgnoreCase("reviewLoggedOre")) {
    		
    		//check all logged information with sender
    		if(sender instanceof Player) {
    			Player p = (Player) sender;
    			reviewOres(p);
    		}
    		
    		return true;
    	}
 
    	return false; 
    }
}
