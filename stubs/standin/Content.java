// The stand-in mods' registration plumbing: the items, blocks, fluids and entity types each stand-in
// mod registers as the host loads it. Written for building and running gregnautics_core here; never
// packed into its jar.
package standin;

import java.util.Optional;
import net.minecraft.world.ItemInteractionResult;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class Content {
    private Content() {}

    public static <T extends Item> T item(String id, T item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), item); }

    public static Item item(String id) { return item(id, new Item(new Item.Properties())); }

    /** Vanilla food: its nutrition and saturation, and what eating it leaves. */
    public static Item food(String id, int nutrition, float saturation, ItemLike leaves) {
        return item(id, new Item(new Item.Properties().component(net.minecraft.core.component.DataComponents.FOOD,
                new FoodProperties(nutrition, saturation, false, 1.6F, Optional.ofNullable(leaves).map(ItemStack::new)))));
    }

    /** A block with its block item. */
    public static <T extends Block> T block(String id, T block) {
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(id), block);
        return blockItem(block);
    }

    /** The item of a registered block, under the block's id. */
    public static <T extends Block> T blockItem(T block) {
        item(BuiltInRegistries.BLOCK.getKey(block).toString(), new BlockItem(block, new Item.Properties()));
        return block;
    }

    public static Block block(String id) { return block(id, new Block(Properties.of())); }

    public interface Factory<T extends BlockEntity> { T create(BlockEntityType<?> type, BlockPos pos, BlockState state); }

    /** A block with its item and the block entity type of the same id, which makes the block's block entity. */
    public static <T extends BlockEntity> BlockEntityType<T> device(String id, Block block, Factory<T> make) {
        return blockEntity(id, make, block(id, block));
    }

    /** The block entity type of the id, for the blocks: its block entities are made with the type itself. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityType<T> blockEntity(String id, Factory<T> make, Block... blocks) {
        BlockEntityType<?>[] type = new BlockEntityType<?>[1];
        type[0] = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.parse(id), BlockEntityType.Builder.of((pos, state) -> make.create(type[0], pos, state), blocks).build(null));
        return (BlockEntityType<T>) type[0];
    }

    public static <T extends BlockEntity> BlockEntityType<T> device(String id, Factory<T> make) { return device(id, new Device(), make); }

    /** A device's block: it faces a direction, and its block entity type has its id. */
    public static class Device extends Block implements EntityBlock {
        public Device() { super(Properties.of().noOcclusion()); }
        @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.FACING); }
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return BuiltInRegistries.BLOCK_ENTITY_TYPE.get(BuiltInRegistries.BLOCK.getKey(this)).create(pos, state); }
    }

    /** A burner's block: its state shows its heat level; a bucket used on it fills its fuel tank. */
    public static class Burner extends BlazeBurnerBlock implements EntityBlock {
        public Burner() { super(Properties.of().noOcclusion()); }
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return BuiltInRegistries.BLOCK_ENTITY_TYPE.get(BuiltInRegistries.BLOCK.getKey(this)).create(pos, state); }
        @Override protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, net.minecraft.world.level.Level level, BlockPos pos, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
            return FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.getDirection()) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
    }

    /** A filled bucket of the fluid: it holds a bucket of it and empties into the empty bucket. */
    public static Item bucket(String id, Fluid fluid) {
        Item bucket = item(id);
        new RegisterCapabilitiesEvent().registerItem(Capabilities.FluidHandler.ITEM, (stack, side) -> new IFluidHandlerItem() {
            ItemStack container = stack;
            public ItemStack getContainer() { return container; }
            public int getTanks() { return 1; }
            public FluidStack getFluidInTank(int tank) { return container.is(bucket) ? new FluidStack(fluid, FluidType.BUCKET_VOLUME) : FluidStack.EMPTY; }
            public int getTankCapacity(int tank) { return FluidType.BUCKET_VOLUME; }
            public boolean isFluidValid(int tank, FluidStack other) { return false; }
            public int fill(FluidStack other, FluidAction action) { return 0; }
            public FluidStack drain(FluidStack other, FluidAction action) { return other.is(fluid) ? drain(other.getAmount(), action) : FluidStack.EMPTY; }
            public FluidStack drain(int amount, FluidAction action) {
                FluidStack held = getFluidInTank(0);
                if (amount < FluidType.BUCKET_VOLUME || held.isEmpty()) return FluidStack.EMPTY;
                if (action.execute()) container = new ItemStack(Items.BUCKET);
                return held;
            }
        }, bucket);
        return bucket;
    }

    public static <T extends Entity> EntityType<T> entity(String id, EntityType.EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.parse(id), EntityType.Builder.of(factory, MobCategory.CREATURE).build(id));
    }

    /** A fluid type, its source fluid at the id and its flowing fluid beside it (namespace:dir/flowing_name); water-like fluids make new sources. */
    public static FlowingFluid fluid(String id, boolean makesSources) {
        ResourceLocation at = ResourceLocation.parse(id);
        String path = at.getPath(), flowing = path.substring(0, path.lastIndexOf('/') + 1) + "flowing_" + path.substring(path.lastIndexOf('/') + 1);
        FluidType type = Registry.register(NeoForgeRegistries.FLUID_TYPES, at, new FluidType(FluidType.Properties.create().canConvertToSource(makesSources)));
        FlowingFluid[] fluids = new FlowingFluid[2];
        var properties = new BaseFlowingFluid.Properties(() -> type, () -> fluids[0], () -> fluids[1]);
        fluids[0] = Registry.register(BuiltInRegistries.FLUID, at, new BaseFlowingFluid.Source(properties));
        fluids[1] = Registry.register(BuiltInRegistries.FLUID, ResourceLocation.fromNamespaceAndPath(at.getNamespace(), flowing), new BaseFlowingFluid.Flowing(properties));
        return fluids[0];
    }
}
