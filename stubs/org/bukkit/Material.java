// Stand-in for Bukkit's Material: the ordinal is the block id.
package org.bukkit;

public enum Material {
	AIR
}
