// Stand-in for TerraFirmaCraft's net.dries007.tfc.common.fluids.TFCFluids, written for building and running gregnautics_core here.
package net.dries007.tfc.common.fluids;
import java.util.List;
import net.dries007.tfc.util.data.*;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import standin.Content;
// stand-in plumbing: the metals, drinks and oils the mod and its data name, with their fluid heat and drinkable data, registered as the host loads this class
public class TFCFluids {
	static {
		FluidHeat.register(new FluidHeat(Content.fluid("tfc:metal/copper", false), 1080, 0.01F));
		FluidHeat.register(new FluidHeat(Content.fluid("tfc:metal/bronze", false), 950, 0.01F));
		for (String alcohol : List.of("whiskey", "rye_whiskey", "corn_whiskey", "rum", "sake", "vodka", "beer"))
			Drinkable.register(new Drinkable(FluidIngredient.of(Content.fluid("tfc:" + alcohol, false)), 0F, 400, List.of()));
		for (String oil : List.of("olive_oil", "canola_oil")) Content.fluid("tfc:" + oil, false);
	}
}
