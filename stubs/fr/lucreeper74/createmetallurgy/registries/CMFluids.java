// Stand-in for Create Metallurgy's fr.lucreeper74.createmetallurgy.registries.CMFluids, written for building and running gregnautics_core here.
package fr.lucreeper74.createmetallurgy.registries;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
// stand-in plumbing: the molten metals the mod's foundry recipes make, and the casting recipe of molten copper (the pack's copper ingot), registered as the host loads this class
public class CMFluids {
	static {
		var copper = standin.Content.fluid("createmetallurgy:molten_copper", false);
		standin.Content.fluid("createmetallurgy:molten_bronze", false);
		fr.lucreeper74.createmetallurgy.content.blocks.casting.CastingBlockEntity.CASTS.put(copper, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("tfc:metal/ingot/copper"))));
	}
}
