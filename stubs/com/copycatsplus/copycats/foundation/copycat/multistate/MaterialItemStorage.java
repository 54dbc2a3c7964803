// Stand-in for Copycats+'s MaterialItemStorage, written for building and running this mod here.
package com.copycatsplus.copycats.foundation.copycat.multistate;

import java.util.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// The material of each part (property name) of a multi-state copycat; unset parts copy nothing (air).
public class MaterialItemStorage {
	private final Map<String, MaterialItem> items = new LinkedHashMap<>();
	public MaterialItem getMaterialItem(String property) { return items.computeIfAbsent(property, p -> new MaterialItem(Blocks.AIR.defaultBlockState())); }

	public static class MaterialItem {
		private BlockState material;
		public MaterialItem(BlockState material) { this.material = material; }
		public BlockState material() { return material; }
	}
}
