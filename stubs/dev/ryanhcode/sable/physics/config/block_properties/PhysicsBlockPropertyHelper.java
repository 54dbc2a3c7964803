// Stand-in for Sable's PhysicsBlockPropertyHelper, written for building and running this mod here.
package dev.ryanhcode.sable.physics.config.block_properties;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class PhysicsBlockPropertyHelper {
	// stand-in plumbing: Sable's data-driven block masses by block id (default 1), from its data
	private static final Map<String, Double> MASSES = new HashMap<>();
	static {
		try (var in = PhysicsBlockPropertyHelper.class.getResourceAsStream("/data/sable/physics_block_properties.json")) {
			if (in != null) com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> MASSES.put(e.getKey(), e.getValue().getAsJsonObject().get("mass").getAsDouble()));
		} catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
	}

	// Blocks without collision weigh nothing.
	public static double getMass(BlockGetter level, BlockPos pos, BlockState state) { return state.blocksMotion() ? MASSES.getOrDefault(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString(), 1.0) : 0.0; }
}
