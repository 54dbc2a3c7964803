// Stand-in for Simulated's PortableEngineBlockEntity, written for building and running this mod here.
package dev.simulated_team.simulated.content.blocks.portable_engine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
// Portable Engine Liquid Fuel mixes its liquid fuel tank into the engine
public class PortableEngineBlockEntity extends BlockEntity implements com.xenrao.portableengineliquidfuel.ILavaTankProvider{public final PortableEngineInventory inventory=new PortableEngineInventory(this);
private final net.neoforged.neoforge.fluids.capability.templates.FluidTank lavaTank=new net.neoforged.neoforge.fluids.capability.templates.FluidTank(1000);
public net.neoforged.neoforge.fluids.capability.templates.FluidTank crb_getLavaTank(){return lavaTank;}
public PortableEngineBlockEntity(BlockEntityType<?> type,BlockPos pos,BlockState state){super(type,pos,state);}
public void notifyUpdate(){setChanged();}}
