// Stand-in for Create Bionics' net.dshbwlto.createbionics.entity.custom.OxhaulerEntity, written for building and running gregnautics_core here.
package net.dshbwlto.createbionics.entity.custom;
import net.dshbwlto.createbionics.entity.api.AbstractRobot;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
public class OxhaulerEntity extends AbstractRobot {
	protected final int[] assembly = {3, 3, 3, 3}; // head, front, middle, rear: how far each part is assembled, saved with the robot
	public OxhaulerEntity(EntityType<? extends AbstractRobot> type, Level level) { super(type, level); }
	protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putIntArray("Assembly", assembly); }
	protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) { super.readAdditionalSaveData(tag); int[] saved = tag.getIntArray("Assembly"); System.arraycopy(saved, 0, assembly, 0, Math.min(saved.length, 4)); }
	public Item canDrop(int assembly, int target, Item part) { return super.canDrop(assembly, target, part); }
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
		String[] parts = {"head", "front", "middle", "rear"};
		for (int i = 0; i < 4; i++) spawnAtLocation(new ItemStack(canDrop(assembly[i], 3, BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("createbionics", "oxhauler_" + parts[i] + "_item")))));
		spawnAtLocation(new ItemStack(randomSalvage()));
	}
}
