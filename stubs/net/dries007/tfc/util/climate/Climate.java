// Stand-in for TerraFirmaCraft's Climate, written for building and running this mod here.
package net.dries007.tfc.util.climate;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
public class Climate {
	private static final Map<Level, ClimateModel> MODELS = new WeakHashMap<>();
	public static ClimateModel get(Level level) { return MODELS.computeIfAbsent(level, l -> new OverworldClimateModel()); }
	public static void set(Level level, ClimateModel model) { MODELS.put(level, model); } // stand-in plumbing
	public static float getAverageTemperature(Level level, BlockPos pos) { return get(level).getAverageTemperature(level, pos); }
}
