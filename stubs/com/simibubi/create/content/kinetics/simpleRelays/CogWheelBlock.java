// Stand-in for Create's CogWheelBlock, written for building and running this mod here.
package com.simibubi.create.content.kinetics.simpleRelays;public class CogWheelBlock extends net.minecraft.world.level.block.Block{private final boolean large;
protected CogWheelBlock(boolean l,Properties p){super(p);large=l;}
public static CogWheelBlock small(Properties p){return new CogWheelBlock(false,p);}
public static CogWheelBlock large(Properties p){return new CogWheelBlock(true,p);}
}
