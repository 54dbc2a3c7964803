// Stand-in for Sable's SableCompanion, written for building and running this mod here.
package dev.ryanhcode.sable.companion;
import dev.ryanhcode.sable.sublevel.*;
import java.util.*;
import net.minecraft.world.level.*;
public interface SableCompanion{SableCompanion INSTANCE=new Plots();
SubLevelAccess getContaining(Level l,int chunkX,int chunkZ);
default SubLevelAccess getContaining(Level l,net.minecraft.core.Vec3i p){return getContaining(l,p.getX()>>4,p.getZ()>>4);}
final class Plots implements SableCompanion{// stand-in plumbing: sub-levels a host placed
public static final List<SubLevel> SUB_LEVELS=new java.util.concurrent.CopyOnWriteArrayList<>();
// a ship assembled over the plot's bounds, at the pose
public static SubLevel assemble(Level l,dev.ryanhcode.sable.companion.math.BoundingBox3ic bounds,dev.ryanhcode.sable.companion.math.Pose3dc pose){SubLevel s=new SubLevel(l,new dev.ryanhcode.sable.sublevel.plot.LevelPlot(bounds),pose){};SUB_LEVELS.add(s);return s;}
public SubLevelAccess getContaining(Level l,int x,int z){for(SubLevel s:SUB_LEVELS){dev.ryanhcode.sable.companion.math.BoundingBox3ic b=s.getPlot().getBoundingBox();
if(s.getLevel()==l&&x>=b.minX()>>4&&x<=b.maxX()>>4&&z>=b.minZ()>>4&&z<=b.maxZ()>>4)return s;}return null;}}}
