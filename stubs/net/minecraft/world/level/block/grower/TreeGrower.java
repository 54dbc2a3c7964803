// Stand-in for Minecraft's TreeGrower, written for building and running this mod here.
package net.minecraft.world.level.block.grower;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
	public final String name;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

	public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
		this.name = name; this.tree = tree.or(() -> megaTree);
	}

	// Grows only from a configured feature the level knows: the sapling gives way to it, and comes back if it has no room.
	public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
		var feature = tree.flatMap(key -> level.registryAccess().lookup(Registries.CONFIGURED_FEATURE).flatMap(features -> features.get(key)));
		if (feature.isEmpty()) return false;
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 4);
		if (feature.get().value().place(level, generator, random, pos)) return true;
		level.setBlock(pos, state, 4);
		return false;
	}
}
