// Stand-in for Minecraft's TreeConfiguration, written for building and running this mod here.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

// Simple state providers are read as their state; minimum_size, decorators and the flags are not read here.
public record TreeConfiguration(BlockState trunkState, StraightTrunkPlacer trunkPlacer, BlockState foliageState, BlobFoliagePlacer foliagePlacer, BlockState dirtState) {
	private static final Codec<BlockState> PROVIDER = BlockState.CODEC.fieldOf("state").codec();
	public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(PROVIDER.fieldOf("trunk_provider").forGetter(TreeConfiguration::trunkState),
			StraightTrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter(TreeConfiguration::trunkPlacer), PROVIDER.fieldOf("foliage_provider").forGetter(TreeConfiguration::foliageState),
			BlobFoliagePlacer.CODEC.fieldOf("foliage_placer").forGetter(TreeConfiguration::foliagePlacer), PROVIDER.fieldOf("dirt_provider").forGetter(TreeConfiguration::dirtState)).apply(i, TreeConfiguration::new));
}
