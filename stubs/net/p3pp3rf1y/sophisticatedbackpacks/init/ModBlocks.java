// Stand-in for Sophisticated Backpacks's net.p3pp3rf1y.sophisticatedbackpacks.init.ModBlocks, written for building and running gregnautics_core here.
package net.p3pp3rf1y.sophisticatedbackpacks.init;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.*;
// stand-in plumbing: the backpack block and its item, registered as the host loads this class
// (and the block entity type of the placed backpack)
public class ModBlocks {
	public static BlockEntityType<BackpackBlockEntity> BACKPACK_TILE_TYPE;
	static { ResourceLocation at = ResourceLocation.fromNamespaceAndPath("sophisticatedbackpacks", "backpack");
		Registry.register(BuiltInRegistries.ITEM, at, new BlockItem(Registry.register(BuiltInRegistries.BLOCK, at, new BackpackBlock(Block.Properties.of())), new Item.Properties()));
		BACKPACK_TILE_TYPE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, at, BlockEntityType.Builder.<BackpackBlockEntity>of(BackpackBlockEntity::new, BuiltInRegistries.BLOCK.get(at)).build(null)); }
}
