// Stand-in for Bukkit's BlockPistonRetractEvent.
package org.bukkit.event.block;

import org.bukkit.Location;
import org.bukkit.event.Event;

public class BlockPistonRetractEvent extends Event {
	private final Location retractLocation;
	private final boolean sticky;

	public BlockPistonRetractEvent(Location retractLocation, boolean sticky) {
		this.retractLocation = retractLocation;
		this.sticky = sticky;
	}

	public Location getRetractLocation() { return retractLocation; }

	public boolean isSticky() { return sticky; }
}
