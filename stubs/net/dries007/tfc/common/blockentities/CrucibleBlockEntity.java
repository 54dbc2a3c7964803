// Stand-in for TerraFirmaCraft's CrucibleBlockEntity, written for building and running this mod here.
package net.dries007.tfc.common.blockentities;
import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
// A heat-consuming device: its temperature is what heats it.
public class CrucibleBlockEntity extends BlockEntity implements IHeatable, IHeatConsumer {
	private float temperature;
	public CrucibleBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.CRUCIBLE.get(), pos, state); }
	public float getTemperature() { return temperature; }
	public void setTemperature(float t) { temperature = t; }
}
