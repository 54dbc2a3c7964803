// Stand-in for Sophisticated Backpacks's BackpackBlockEntity, written for building and running this mod here.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModBlocks;

// The placed backpack keeps its backpack item, whose components hold the contents, under backpackData.
public class BackpackBlockEntity extends BlockEntity {
	private ItemStack backpack = ItemStack.EMPTY;

	public BackpackBlockEntity(BlockPos pos, BlockState state) { super(ModBlocks.BACKPACK_TILE_TYPE, pos, state); }

	@Override protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		if (tag.contains("backpackData")) backpack = ItemStack.parseOptional(registries, tag.getCompound("backpackData"));
	}

	@Override protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		if (!backpack.isEmpty()) tag.put("backpackData", backpack.save(registries));
	}
}
