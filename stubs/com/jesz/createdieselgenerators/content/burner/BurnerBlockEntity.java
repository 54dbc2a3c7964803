// Stand-in for Create Diesel Generators' com.jesz.createdieselgenerators.content.burner.BurnerBlockEntity, written for building and running gregnautics_core here.
package com.jesz.createdieselgenerators.content.burner;
import com.jesz.createdieselgenerators.CDGRegistries;
import com.jesz.createdieselgenerators.fuel_type.FuelType;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.fluid.SmartFluidTank;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
public class BurnerBlockEntity extends SmartBlockEntity{public float heat;public SmartFluidTank tank;int tick;
public BurnerBlockEntity(BlockEntityType<?> t,BlockPos p,BlockState s){super(t,p,s);tank=new SmartFluidTank(1000,f->{setChanged();sendData();});}
// every tenth tick burns 1 mB of a fuel with burner strength, which sets heat to that strength; unlit, heat fades
public void tick(){super.tick();if(level==null||level.isClientSide)return;tick++;
if(tick%10==0){float s=tank.isEmpty()?0:FuelType.getTypeFor(level.registryAccess().lookupOrThrow(CDGRegistries.FUEL_TYPE),tank.getFluid().getFluid()).burnerStrength();
heat=s>0&&tank.drain(1,IFluidHandler.FluidAction.EXECUTE).getAmount()>0?s:Math.max(0,heat-0.25f);}
HeatLevel l=calculateHeatLevel(heat);BlockState st=getBlockState();
if(st.hasProperty(BlazeBurnerBlock.HEAT_LEVEL)&&st.getValue(BlazeBurnerBlock.HEAT_LEVEL)!=l)level.setBlockAndUpdate(worldPosition,st.setValue(BlazeBurnerBlock.HEAT_LEVEL,l));}
public HeatLevel calculateHeatLevel(float heat){return heat<=0?HeatLevel.NONE:heat<1?HeatLevel.SMOULDERING:heat<2?HeatLevel.KINDLED:HeatLevel.SEETHING;}
protected void write(CompoundTag tag,HolderLookup.Provider r,boolean client){super.write(tag,r,client);tag.putFloat("Heat",heat);tag.put("Tank",tank.writeToNBT(r,new CompoundTag()));}
protected void read(CompoundTag tag,HolderLookup.Provider r,boolean client){super.read(tag,r,client);heat=tag.getFloat("Heat");tank.readFromNBT(r,tag.getCompound("Tank"));}}
