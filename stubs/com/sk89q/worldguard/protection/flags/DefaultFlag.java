// Stand-in for WorldGuard's DefaultFlag.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {
	public static final Flag<String> GREET_MESSAGE = new Flag<String>("greeting"), FAREWELL_MESSAGE = new Flag<String>("farewell");
}
