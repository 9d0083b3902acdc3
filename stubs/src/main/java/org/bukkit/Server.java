// Stand-in for a Minecraft server and the Bukkit API, not the real thing: loads plug-ins and takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final World world = new World(this, "world");
	final List<World> worlds = new ArrayList<>(List.of(world));
	final Map<String, PluginCommand> commands = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final List<JavaPlugin> plugins = new ArrayList<>();
	/** What the server printed since the last console line began. */
	public final StringBuilder said = new StringBuilder();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(UUID uid) {
		return worlds.stream().filter(w -> w.getUID().equals(uid)).findFirst().orElse(null);
	}

	/** The loaded world of the creator's name, or a new one; every world here is generated alike. */
	public World createWorld(WorldCreator creator) {
		for (World w : worlds) {
			if (w.getName().equals(creator.name)) {
				return w;
			}
		}
		World made = new World(this, creator.name);
		worlds.add(made);
		return made;
	}

	/**
	 * Bukkit's broadcastMessage returns how many received the message; here it returns nothing and
	 * only prints.
	 */
	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void print(String text) {
		System.out.println(text);
		said.append(text).append('\n');
	}

	/** Loads the plug-in whose plugin.yml the loader holds, with its config, and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) yml.get("name");
		Map<String, Object> config = new HashMap<>();
		InputStream defaults = loader.getResourceAsStream("config.yml");
		if (defaults != null) {
			config.putAll(new Yaml().load(defaults));
		}
		File own = new File("plugins/" + name + "/config.yml");
		if (own.exists()) {
			config.putAll(new Yaml().load(Files.readString(own.toPath())));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(this, name, new FileConfiguration(config));
		for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString(), plugin));
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disable() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
	}

	Location at(String[] w, int i) {
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	/** Runs one console line (see the README) and returns what it printed. */
	public String line(String line) {
		said.setLength(0);
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "op" -> player(w[1]).setOp(true);
		case "set" -> world.getBlockAt(at(w, 1)).setType(Material.valueOf(w[4]));
		case "block" -> print(world.getBlockAt(at(w, 1)).getType().toString());
		case "chest" -> {
			if (world.getBlockAt(at(w, 1)).getState() instanceof Chest chest) {
				chest.getBlockInventory().getContents().forEach(item -> print(item.toString()));
			}
		}
		case "biome" -> print(world.getBiome(Integer.parseInt(w[1]), Integer.parseInt(w[2])).toString());
		case "load" -> pluginManager.callEvent(new ChunkLoadEvent(world.getChunk(Integer.parseInt(w[1]), Integer.parseInt(w[2]))));
		case "unload" -> pluginManager.callEvent(new ChunkUnloadEvent(world.getChunk(Integer.parseInt(w[1]), Integer.parseInt(w[2]))));
		case "explode" -> pluginManager.callEvent(new EntityExplodeEvent(new LivingEntity(EntityType.valueOf(w[1]), at(w, 2))));
		case "shoot" -> {
			EntityShootBowEvent shot = new EntityShootBowEvent(new LivingEntity(EntityType.valueOf(w[1]), at(w, 2)));
			pluginManager.callEvent(shot);
			if (!shot.isCancelled()) {
				print(w[1] + " shoots an arrow");
			}
		}
		case "tick" -> {
			for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) {
				scheduler.tick();
			}
		}
		default -> playerLine(player(w[0]), w);
		}
		return said.toString();
	}

	void playerLine(Player p, String[] w) {
		switch (w[1]) {
		case "tp" -> p.teleport(at(w, 2));
		case "break" -> {
			Block block = world.getBlockAt(at(w, 2));
			BlockBreakEvent event = new BlockBreakEvent(block, p);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				block.setType(Material.AIR);
			}
		}
		default -> {
			boolean tab = w[1].equals("tab");
			String label = w[tab ? 2 : 1].substring(1);
			String[] args = Arrays.copyOfRange(w, tab ? 3 : 2, w.length);
			PluginCommand command = getPluginCommand(label);
			if (command == null) {
				print("Unknown command");
			} else if (!tab) {
				// The executor's boolean is ignored and no permission from plugin.yml is checked,
				// while Bukkit's PluginCommand tests the permission first and sends the usage text
				// when onCommand returns false.
				command.getExecutor().onCommand(p, command, label, args);
			} else if (command.getExecutor() instanceof TabCompleter completer) {
				// Where the completer is absent or gives null, Bukkit falls back to the names of
				// online players; here null is printed.
				print(String.valueOf(completer.onTabComplete(p, command, label, args)));
			} else {
				print("null");
			}
		}
		}
	}

	/** Loads the plug-in jars named, runs the console lines from standard input, and disables the plug-ins at the end. */
	public static void main(String[] jars) throws Exception {
		Server server = new Server();
		for (String jar : jars) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.isBlank()) {
					server.line(line);
				}
			} catch (RuntimeException e) {
				server.print(e.toString());
			}
		}
		server.disable();
	}
}
