// Stand-in for the Bukkit API, not the real thing: the projectile a skeleton may launch.
package org.bukkit.entity;

public class Snowball {
}
