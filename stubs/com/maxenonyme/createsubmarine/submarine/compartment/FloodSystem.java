// Stand-in for Create Submarine's FloodSystem, written for building and running this mod here.
package com.maxenonyme.createsubmarine.submarine.compartment;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Blocks;

// Settles the water in a ship's compartments against the outside waterline.
public class FloodSystem {
	private static final Map<UUID, Set<BlockPos>> HELD = new ConcurrentHashMap<>();

	// cells: the interior; openCells and openHold: the interior and the breached hull of an open compartment;
	// openings: breaches next to the interior, mouths[i]: the interior cell at openings[i].
	private record Domain(CompartmentDetector.Component component, List<BlockPos> cells, List<BlockPos> openCells, List<BlockPos> openHold, List<BlockPos> openings, List<BlockPos> mouths) {
		Set<BlockPos> volume() { Set<BlockPos> all = new LinkedHashSet<>(cells); all.addAll(openCells); all.addAll(openHold); return all; }
	}

	// A compartment is open when known open, unsealed or compromised; port blocks and lost hull blocks are its breaches.
	private static List<Domain> domains(UUID shipId, List<CompartmentDetector.Component> knownOpen, Set<BlockPos> portSolids) {
		Set<BlockPos> solids = CompartmentTracker.solidBlocks(shipId);
		List<Domain> domains = new ArrayList<>();
		for (CompartmentDetector.Component c : CompartmentTracker.getCompartments(shipId)) {
			boolean open = knownOpen.contains(c) || !c.sealed() || c.anchor() != null && CompartmentTracker.isCompromised(shipId, c.anchor());
			List<BlockPos> cells = List.copyOf(c.internal()), hold = new ArrayList<>(), openings = new ArrayList<>(), mouths = new ArrayList<>();
			if (open) for (BlockPos hull : c.hull()) if (portSolids.contains(hull) || !solids.contains(hull)) hold.add(hull);
			for (BlockPos breach : hold) for (Direction d : Direction.values()) if (c.internal().contains(breach.relative(d))) { openings.add(breach); mouths.add(breach.relative(d)); break; }
			domains.add(new Domain(c, cells, open ? cells : List.of(), hold, openings, mouths));
		}
		return domains;
	}

	// Water no compartment holds any more drains. An open compartment's water cannot stand above its lowest opening
	// unless the outside waterline is higher: above that, its breached hull empties at once and its interior loses
	// its highest water cell per settle.
	public static void settle(ServerLevel level, UUID shipId, List<CompartmentDetector.Component> knownOpen, Set<BlockPos> portSolids, int waterline) {
		List<Domain> domains = domains(shipId, knownOpen, portSolids);
		Set<BlockPos> held = new HashSet<>();
		for (Domain domain : domains) held.addAll(domain.volume());
		for (BlockPos pos : HELD.getOrDefault(shipId, Set.of())) if (!held.contains(pos) && water(level, pos)) drain(level, pos);
		HELD.put(shipId, held);
		for (Domain domain : domains) {
			if (domain.mouths().isEmpty()) continue;
			int lowest = Integer.MAX_VALUE;
			for (BlockPos mouth : domain.mouths()) lowest = Math.min(lowest, mouth.getY());
			int limit = Math.max(waterline, lowest);
			for (BlockPos pos : domain.openHold()) if (pos.getY() >= limit && water(level, pos)) drain(level, pos);
			BlockPos top = null;
			for (BlockPos pos : domain.cells()) if (pos.getY() >= limit && water(level, pos) && (top == null || pos.getY() > top.getY())) top = pos;
			if (top != null) drain(level, top);
			// Below the outside waterline, water standing at an opening flows in at its mouth.
			for (int i = 0; i < domain.openings().size(); i++) { BlockPos in = domain.mouths().get(i), out = domain.openings().get(i);
				if (in.getY() < waterline && water(level, out) && level.getBlockState(in).isAir()) level.setBlock(in, level.getBlockState(out), 3); }
		}
	}

	private static boolean water(ServerLevel level, BlockPos pos) { return level.getBlockState(pos).getFluidState().is(FluidTags.WATER); }
	private static void drain(ServerLevel level, BlockPos start) { if (water(level, start)) level.setBlock(start, Blocks.AIR.defaultBlockState(), 18); }
}
