// The stand-in mods' registration plumbing: the items, blocks, fluids and entity types each stand-in
// mod registers as the host loads it. Written for building and running gregnautics_core here; never
// packed into its jar.
package standin;

import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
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
        item(id, new BlockItem(block, new Item.Properties()));
        return block;
    }

    public static Block block(String id) { return block(id, new Block(Properties.of())); }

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
