// Stand-in for Minecraft's ConfiguredFeature, written for building and running this mod here.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record ConfiguredFeature<FC, F>(F feature, FC config) {
	public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = BuiltInRegistries.FEATURE.byNameCodec().dispatch(c -> (Feature<?>) c.feature(), Feature::configuredCodec);

	@SuppressWarnings("unchecked")
	public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) { return ((Feature<FC>) feature).place(config, level, generator, random, origin); }
}
