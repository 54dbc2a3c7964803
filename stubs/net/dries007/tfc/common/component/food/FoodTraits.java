// Stand-in for TerraFirmaCraft's FoodTraits, written for building and running this mod here.
package net.dries007.tfc.common.component.food;
import net.minecraft.core.*;
public class FoodTraits {
	public static final Holder<FoodTrait> CANNED = Holder.direct(new FoodTrait(0.1f));
	// stand-in plumbing: a trait saves as its id in TFC's trait registry
	private static final java.util.Map<String, Holder<FoodTrait>> BY_ID = java.util.Map.of("tfc:canned", CANNED);
	static final com.mojang.serialization.Codec<Holder<FoodTrait>> CODEC = com.mojang.serialization.Codec.STRING.xmap(BY_ID::get,
		trait -> BY_ID.entrySet().stream().filter(e -> e.getValue().equals(trait)).findFirst().orElseThrow().getKey());
}
