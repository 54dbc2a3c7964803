// Stand-in for Create's com.simibubi.create.AllBlocks, written for building and running gregnautics_core here.
package com.simibubi.create;
import com.simibubi.create.content.decoration.copycat.*;
import com.simibubi.create.content.fluids.pipes.*;
import com.tterrag.registrate.util.entry.*;
import java.util.function.Function;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
// stand-in plumbing: the blocks the mod copies, with their items, and the machines, parts and metals its jobs use, registered as the host loads this class
public class AllBlocks {
	static { block("create", "fluid_pipe", FluidPipeBlock::new, true); block("create", "glass_fluid_pipe", GlassFluidPipeBlock::new, false);
		block("create", "copycat_panel", CopycatPanelBlock::new, true); block("create", "copycat_step", CopycatStepBlock::new, true);
		standin.Content.device("create:encased_fan", com.simibubi.create.content.kinetics.fan.EncasedFanBlockEntity::new);
		standin.Content.device("create:basin", com.simibubi.create.content.processing.basin.BasinBlockEntity::new);
		standin.Content.device("create:fluid_tank", com.simibubi.create.content.fluids.tank.FluidTankBlockEntity::new);
		standin.Content.block("create:mechanical_drill", new com.simibubi.create.content.kinetics.drill.DrillBlock(Properties.of()));
		standin.Content.block("create:shaft");
		for (String item : new String[] {"brass_ingot", "copper_nugget"}) standin.Content.item("create:" + item); }
	public static Block block(String mod, String id, Function<Properties, ? extends Block> factory, boolean item) { // stand-in plumbing, also for Copycats+
		ResourceLocation at = ResourceLocation.fromNamespaceAndPath(mod, id);
		Block block = new BlockEntry<Block>(ResourceKey.create(Registries.BLOCK, at), () -> factory.apply(Properties.of().noOcclusion())).get();
		if (item) new RegistryEntry<Item, Item>(ResourceKey.create(Registries.ITEM, at), () -> new BlockItem(block, new Item.Properties()));
		return block;
	}
}
