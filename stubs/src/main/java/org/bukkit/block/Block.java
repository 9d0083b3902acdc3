// Stand-in for the Bukkit API, not the real thing: one block of the world, kept by the world once made.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	final World world;
	final int x, y, z;
	Material type;
	Inventory inventory;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	/** A chest block's state holds the inventory kept at this spot. */
	public BlockState getState() {
		if (type != Material.CHEST) {
			return new BlockState();
		}
		if (inventory == null) {
			inventory = new Inventory();
		}
		return new Chest(inventory);
	}
}
