// Stand-in for Create Submarine's CompartmentTracker, written for building and running this mod here.
package com.maxenonyme.createsubmarine.submarine.compartment;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
public class CompartmentTracker{private static final Map<UUID,List<CompartmentDetector.Component>> COMPARTMENTS=new ConcurrentHashMap<>();private static final Map<UUID,Set<BlockPos>> COMPROMISED=new ConcurrentHashMap<>();
public static void update(UUID id,dev.ryanhcode.sable.companion.SubLevelAccess s,CompartmentDetector.Result r,long tick){COMPARTMENTS.put(id,r.components());SOLIDS.put(id,Set.copyOf(r.solidBlocks()));}
private static final Map<UUID,Set<BlockPos>> SOLIDS=new ConcurrentHashMap<>();public static Set<BlockPos> solidBlocks(UUID id){return SOLIDS.getOrDefault(id,Set.of());}
public static List<CompartmentDetector.Component> getCompartments(UUID id){return COMPARTMENTS.getOrDefault(id,List.of());}
public static boolean isCompromised(UUID id,BlockPos a){return COMPROMISED.getOrDefault(id,Set.of()).contains(a);}
}
