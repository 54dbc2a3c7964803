// Stand-in for Minecraft's FoodProperties, written for building and running this mod here.
package net.minecraft.world.food;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds, Optional<ItemStack> usingConvertsTo) {
}
