// Stand-in for Minecraft's ItemColors, written for building and running this mod here.
package net.minecraft.client.color.item;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
  private final Map<Item, ItemColor> colors = new HashMap<>();
  public int getColor(ItemStack stack, int tint) { ItemColor c = colors.get(stack.getItem()); return c == null ? -1 : c.getColor(stack, tint); }
  public void register(ItemColor color, ItemLike... items) { for (ItemLike i : items) colors.put(i.asItem(), color); }
}
