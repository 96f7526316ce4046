// Stand-in for WorldGuard's StateFlag.
package com.sk89q.worldguard.protection.flags;

public class StateFlag extends Flag<StateFlag.State> {
	public enum State { DENY }

	/**
	 * def is dropped; WorldGuard keeps it as the default.
	 */
	public StateFlag(String name, boolean def) { super(name); }
}
