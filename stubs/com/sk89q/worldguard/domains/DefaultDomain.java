// Stand-in for WorldGuard's DefaultDomain.
package com.sk89q.worldguard.domains;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * A UUID set here; WorldGuard's also holds groups.
 */
public class DefaultDomain extends LinkedHashSet<UUID> {
	public void addPlayer(UUID id) { add(id); }
}
