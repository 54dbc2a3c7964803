// Stand-in for Minecraft's Fluids, written for building and running this mod here.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
	public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace("empty"), new Fluid() {
		@Override public boolean isSource(FluidState state) { return false; }
		@Override public int getAmount(FluidState state) { return 0; }
		@Override protected boolean isEmpty() { return true; }
		private final FluidType type = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air"));
		@Override public FluidType getFluidType() { return type; }
	});
	static { standin.Content.fluid("minecraft:water", true); } // stand-in plumbing: water and flowing water, registered as the host loads this class
}
