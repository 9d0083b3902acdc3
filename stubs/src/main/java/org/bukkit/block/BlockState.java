// Stand-in for the Bukkit API, not the real thing: what a block holds beside its type.
package org.bukkit.block;

public class BlockState {
}
