// Stand-in for Create's BasinBlockEntity, written for building and running this mod here.
package com.simibubi.create.content.processing.basin;
import net.neoforged.neoforge.items.*;
import net.minecraft.world.level.block.entity.*;
// Wooden Cog mixes BasinBlockEntityExtended into every basin (source = the burner below)
public class BasinBlockEntity extends BlockEntity implements net.chauvedev.woodencog.blockEntities.BasinBlockEntityExtended{public final BasinInventory inputInventory=new BasinInventory(9,this),outputInventory=new BasinInventory(9,this);
public BasinBlockEntity(BlockEntityType<?> t,net.minecraft.core.BlockPos p,net.minecraft.world.level.block.state.BlockState s){super(t,p,s);}
public float getHeatSourceTemperature(){return level!=null&&level.getBlockEntity(worldPosition.below()) instanceof net.chauvedev.woodencog.blockEntities.BlazeBurnerBlockentityExtended b?b.getTemperature():0;}}
