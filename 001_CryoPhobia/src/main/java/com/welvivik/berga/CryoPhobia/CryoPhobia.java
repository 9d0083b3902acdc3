package com.welvivik.berga.CryoPhobia;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; one settings object and one manager are shared by the executor and all
 * listeners.
 */
public class CryoPhobia extends JavaPlugin {

	CryoSettings settings;
	CryoWorldManager manager;

	@Override
	public void onEnable() {
		
		// Settings must exist before the manager and listeners, which all hold references to it.
		settings = new CryoSettings();
		manager = new CryoWorldManager(settings, this);

		// These are commands used to control the plugin behavior
		getCommand("cryophobia").setExecutor(new CryoExecutor(settings, manager));
		
		// this handles the explosions of creepers
		getServer().getPluginManager().registerEvents(new CreeperDeathListener(settings, this), this);
		
		// this handles skeleton arrows
		getServer().getPluginManager().registerEvents(new SkeletonArrowListener(settings), this);
		
		// this handles world events
		getServer().getPluginManager().registerEvents(new worldEventListener(settings, this), this);
		
		getServer().getPluginManager().registerEvents(new ChunkLoadListener(manager, settings), this);


	}
}
