// Stand-in for TerraFirmaCraft's Drinkable, written for building and running this mod here.
package net.dries007.tfc.util.data;
import java.util.List;
import net.dries007.tfc.common.player.IPlayerInfo;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
// What drinking a fluid does: thirst and intoxication per 25 mB, and effects rolled per drink.
public record Drinkable(FluidIngredient ingredient, float thirst, int intoxication, List<Effect> effects) {
	private static final List<Drinkable> ALL = new java.util.ArrayList<>();
	// tfc/drinkable data: the fluid, and optionally thirst and intoxication
	public static final com.mojang.serialization.Codec<Drinkable> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.group(
			FluidIngredient.CODEC.fieldOf("ingredient").forGetter(Drinkable::ingredient), com.mojang.serialization.Codec.FLOAT.optionalFieldOf("thirst", 0F).forGetter(Drinkable::thirst),
			com.mojang.serialization.Codec.INT.optionalFieldOf("intoxication", 0).forGetter(Drinkable::intoxication)).apply(i, (ingredient, thirst, intoxication) -> new Drinkable(ingredient, thirst, intoxication, List.of())));
	public static Drinkable get(net.minecraft.world.level.material.Fluid fluid) { return ALL.stream().filter(d -> d.ingredient.test(new net.neoforged.neoforge.fluids.FluidStack(fluid, 1))).findFirst().orElse(null); }
	public static void register(Drinkable drinkable) { ALL.add(drinkable); } // stand-in plumbing: TFC's drinkable data, from its code and the packs' data
	public record Effect(Holder<MobEffect> type, int duration, int amplifier, float chance) {}
	public void onDrink(Player player, int amount) {
		IPlayerInfo info = IPlayerInfo.get(player);
		info.addThirst(thirst * amount / 25f);
		if (intoxication > 0) info.addIntoxication((long) intoxication * amount / 25);
		for (Effect effect : effects) {
			if (player.getRandom().nextFloat() < effect.chance()) player.addEffect(new MobEffectInstance(effect.type(), effect.duration(), effect.amplifier()));
		}
	}
}
