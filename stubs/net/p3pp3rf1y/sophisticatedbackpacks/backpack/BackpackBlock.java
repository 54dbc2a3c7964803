// Stand-in for Sophisticated Backpacks's BackpackBlock, written for building and running this mod here.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BackpackBlock extends Block implements EntityBlock {
	public BackpackBlock(Properties properties) { super(properties); }
	@Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BackpackBlockEntity(pos, state); }
}
