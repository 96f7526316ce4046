// Stand-in for WorldEdit's BlockVector.
package com.sk89q.worldedit;

public class BlockVector {
	/**
	 * Held as ints here; WorldEdit's vectors hold doubles.
	 */
	private final int x, y, z;

	public BlockVector(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockVector getMinimum(BlockVector o) { return new BlockVector(Math.min(x, o.x), Math.min(y, o.y), Math.min(z, o.z)); }

	public BlockVector getMaximum(BlockVector o) { return new BlockVector(Math.max(x, o.x), Math.max(y, o.y), Math.max(z, o.z)); }

	@Override
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
