// Stand-in for TerraFirmaCraft's net.dries007.tfc.common.items.TFCItems, written for building and running gregnautics_core here.
package net.dries007.tfc.common.items;
import java.util.List;
import net.dries007.tfc.common.component.TFCComponents;
import net.dries007.tfc.common.component.fluid.*;
import net.dries007.tfc.common.component.food.*;
import net.dries007.tfc.common.component.heat.*;
import net.dries007.tfc.common.component.mold.IMold;
import net.dries007.tfc.config.TFCConfig;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.capabilities.*;
import standin.Content;
// stand-in plumbing: the items the mod, its data and its jobs name, with their fluid and mold capabilities, registered as the host loads this class
public class TFCItems {
	static {
		RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
		item("powder/salt");
		for (String metal : List.of("bismuth_bronze", "black_bronze", "bronze", "copper", "wrought_iron", "steel", "black_steel", "blue_steel", "red_steel")) item("metal/knife/" + metal);
		food("food/beef", 3, 1F); food("food/cooked_beef", 4, 2F); food("food/barley_bread", 2, 1F); food("food/grain_salad", 4, 2F); food("food/barley_grain", 1, 0F);
		for (String glass : List.of("silica", "hematitic", "olivine", "volcanic")) {
			item(glass + "_glass_batch");
			container(capabilities, item(glass + "_glass_bottle", new GlassBottleItem(new Item.Properties().stacksTo(1), () -> 500, () -> 0D, null)));
		}
		container(capabilities, item("wooden_bucket", new FluidContainerItem(new Item.Properties().stacksTo(1), () -> 1000, null, true, false)));
		for (String metal : List.of("raw_iron_bloom", "refined_iron_bloom", "metal/ingot/pig_iron", "metal/ingot/steel", "metal/ingot/copper", "metal/ingot/tin")) item(metal, new Item(heated()));
		FluidContainerInfo mold = new FluidContainerInfo() {
			public boolean canContainFluid(net.minecraft.world.level.material.Fluid fluid) { return true; }
			public int fluidCapacity() { return TFCConfig.SERVER.moldIngotCapacity.get(); }
		};
		capabilities.registerItem(Capabilities.FluidHandler.ITEM, (stack, side) -> new Mold(stack, mold), item("ceramic/ingot_mold", new Item(heated().stacksTo(1))));
	}
	private static Item item(String path) { return item(path, new Item(new Item.Properties())); }
	private static <T extends Item> T item(String path, T item) { return Content.item("tfc:" + path, item); }
	private static Item.Properties heated() { return new Item.Properties().component(TFCComponents.HEAT.get(), 0F); }
	private static void container(RegisterCapabilitiesEvent capabilities, FluidContainerItem item) {
		capabilities.registerItem(Capabilities.FluidHandler.ITEM, (stack, side) -> new FluidContainerHandler(stack, item.containerInfo()), item);
	}
	// A TFC food: its stacks get their food data as they are made.
	private static void food(String path, int hunger, float saturation) {
		Item food = item(path, new Item(new Item.Properties()) { @Override public void verifyComponentsAfterLoad(ItemStack stack) { FoodCapability.onItemStackCreated(stack); } });
		FoodCapability.DEFINITIONS.add(new FoodDefinition(Ingredient.of(food), new FoodData(hunger, 0F, saturation, 0, new float[Nutrient.VALUES.length], 1F), true));
	}
	// A mold holds its metal as a fluid container and has the heat of its stack.
	private static class Mold extends FluidContainerHandler implements IMold {
		Mold(ItemStack stack, FluidContainerInfo info) { super(stack, info); }
		public float getTemperature() { return HeatCapability.get(getContainer()).getTemperature(); }
		public void setTemperature(float temperature) { HeatCapability.get(getContainer()).setTemperature(temperature); }
		public float getHeatCapacity() { return HeatCapability.get(getContainer()).getHeatCapacity(); }
	}
}
