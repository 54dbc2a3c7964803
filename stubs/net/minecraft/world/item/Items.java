// Stand-in for Minecraft's Items, written for building and running this mod here.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air"), ARROW = register("arrow"), WHITE_DYE = register("white_dye"), YELLOW_DYE = register("yellow_dye"),
		BLUE_DYE = register("blue_dye"), BROWN_DYE = register("brown_dye"), RED_DYE = register("red_dye"), PAPER = register("paper"),
		GLASS_BOTTLE = register("glass_bottle");
	public static final Item SADDLE = register("saddle");
	public static final Item OAK_PLANKS = register("oak_planks"), STICK = register("stick"), IRON_INGOT = register("iron_ingot");

	private static Item register(String id) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties())); }
}
