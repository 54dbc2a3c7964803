// Stand-in for Minecraft's LevelTicks, written for building and running this mod here.
package net.minecraft.world.ticks;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class LevelTicks<T> {
	private record Tick<T>(BlockPos pos, T type) {}
	private final Map<Tick<T>, Long> ticks = new LinkedHashMap<>();

	public void schedule(BlockPos pos, T type, long triggerTime) { ticks.putIfAbsent(new Tick<>(pos.immutable(), type), triggerTime); } // stand-in plumbing
	public void clearArea(BoundingBox area) { ticks.keySet().removeIf(tick -> area.isInside(tick.pos())); }
}
