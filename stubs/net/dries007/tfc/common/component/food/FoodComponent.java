// Stand-in for TerraFirmaCraft's FoodComponent, written for building and running this mod here.
package net.dries007.tfc.common.component.food;
import java.util.List;
import net.dries007.tfc.util.calendar.*;
import net.minecraft.core.*;
public record FoodComponent(FoodDefinition definition, FoodData data, long creationDate, List<Holder<FoodTrait>> traits) {
	public static final com.mojang.serialization.Codec<FoodComponent> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.group(FoodDefinition.CODEC.fieldOf("definition").forGetter(FoodComponent::definition),
		FoodData.CODEC.fieldOf("data").forGetter(FoodComponent::data), com.mojang.serialization.Codec.LONG.fieldOf("creation_date").forGetter(FoodComponent::creationDate),
		FoodTraits.CODEC.listOf().fieldOf("traits").forGetter(FoodComponent::traits)).apply(i, FoodComponent::new));
	public FoodComponent(FoodDefinition definition) { this(definition, definition.food(), Calendars.SERVER.getTicks(), List.of()); }
	public FoodData getData() { return data; }
	public boolean isRotten() {
		float m = data.decayModifier();
		for (Holder<FoodTrait> t : traits) m *= t.value().getDecayModifier();
		return creationDate >= 0 && m > 0 && Calendars.SERVER.getTicks() >= creationDate + (long) (22L * Calendar.TICKS_IN_DAY / m);
	}
}
