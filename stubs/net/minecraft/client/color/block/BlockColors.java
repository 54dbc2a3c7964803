// Stand-in for Minecraft's BlockColors, written for building and running this mod here.
package net.minecraft.client.color.block;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
  private final Map<Block, BlockColor> colors = new HashMap<>();
  public int getColor(BlockState state, net.minecraft.world.level.BlockAndTintGetter level, net.minecraft.core.BlockPos pos, int tint) { BlockColor c = colors.get(state.getBlock()); return c == null ? -1 : c.getColor(state, level, pos, tint); }
  /** Vanilla's colours: grass takes the default grass colour (the grass colour map at temperature 0.5, downfall 1); the stand-in levels tint nothing by biome. */
  public static BlockColors createDefault() { BlockColors colors = new BlockColors(); colors.register((state, level, pos, tint) -> 0xFF91BD59, net.minecraft.world.level.block.Blocks.GRASS_BLOCK); return colors; }
  public void register(BlockColor color, Block... blocks) { for (Block b : blocks) colors.put(b, color); }
}
