// Stand-in for TerraFirmaCraft's FoodDefinition, written for building and running this mod here.
package net.dries007.tfc.common.component.food;
import net.minecraft.world.item.crafting.*;
public record FoodDefinition(Ingredient ingredient, FoodData food, boolean edible) {
	public static final com.mojang.serialization.Codec<FoodDefinition> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.group(Ingredient.CODEC.fieldOf("ingredient").forGetter(FoodDefinition::ingredient),
		FoodData.CODEC.fieldOf("food").forGetter(FoodDefinition::food), com.mojang.serialization.Codec.BOOL.fieldOf("edible").forGetter(FoodDefinition::edible)).apply(i, FoodDefinition::new));
}
