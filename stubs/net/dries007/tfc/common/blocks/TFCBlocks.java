// Stand-in for TerraFirmaCraft's net.dries007.tfc.common.blocks.TFCBlocks, written for building and running gregnautics_core here.
package net.dries007.tfc.common.blocks;
import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.dries007.tfc.common.blocks.devices.*;
import net.dries007.tfc.common.blocks.plant.PlantBlock;
import net.dries007.tfc.common.blocks.wood.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
// stand-in plumbing: the woods' blocks, an oak chest (with its item handler) and barrel, the large vessel, pot, placed item, lamp and mold table, granite, the rose and two ores, the snow pile, the crucible (with its heat), registered as the host loads this class
public class TFCBlocks {
	static { block("wood/chest/oak", new TFCChestBlock(ExtendedProperties.of())); block("wood/barrel/oak", new BarrelBlock(ExtendedProperties.of().blockEntity(TFCBlockEntities.BARREL)));
		block("ceramic/large_vessel", new LargeVesselBlock(ExtendedProperties.of().blockEntity(TFCBlockEntities.LARGE_VESSEL)));
		block("pot", new DeviceBlock(ExtendedProperties.of())); block("placed_item", new PlacedItemBlock(ExtendedProperties.of())); block("metal/lamp/wrought_iron", new DeviceBlock(ExtendedProperties.of().blockEntity(TFCBlockEntities.LAMP)));
		for (Wood wood : Wood.values()) for (Wood.BlockType type : Wood.BlockType.values()) {
			Block block = block(type.nameFor(wood), type.create(wood).get());
			if (type.needsItem()) standin.Content.item("tfc:" + type.nameFor(wood), type.createBlockItem(wood, new Item.Properties()).apply(block));
		}
		standin.Content.block("tfc:wood/mold_table/oak", new MoldTableBlock(ExtendedProperties.of().blockEntity(TFCBlockEntities.MOLD_TABLE)));
		standin.Content.block("tfc:rock/raw/granite"); standin.Content.block("tfc:snow_pile", new SnowPileBlock(ExtendedProperties.of().properties()));
		standin.Content.block("tfc:plant/rose", new PlantBlock(ExtendedProperties.of().noCollission().randomTicks()) {});
		for (String grade : new String[] {"normal", "poor"}) standin.Content.block("tfc:ore/" + grade + "_native_copper/granite");
		standin.Content.block("tfc:crucible", new DeviceBlock(ExtendedProperties.of().blockEntity(TFCBlockEntities.CRUCIBLE)));
		var capabilities = new net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent();
		capabilities.registerBlockEntity(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK, TFCBlockEntities.CHEST.get(), (chest, side) -> new net.neoforged.neoforge.items.wrapper.InvWrapper(chest));
		capabilities.registerBlockEntity(net.dries007.tfc.common.capabilities.BlockCapabilities.HEAT, TFCBlockEntities.CRUCIBLE.get(), (crucible, side) -> crucible);
	}
	private static Block block(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("tfc", id), block); }
}
