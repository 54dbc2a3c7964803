// Stand-in for Better Horses's BhVanillaHorseSwap, written for building and running this mod here.
package icy.betterhorses.net;
import icy.betterhorses.net.entity.BhBreedHorse;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
public final class BhVanillaHorseSwap {
    public static boolean trySwap(Entity entity) {
        if (entity.getType() != EntityType.HORSE || !(entity.level() instanceof ServerLevel level)) return false;
        BhBreedHorse horse = ModEntities.MUSTANG_HORSE.create(level);
        horse.load(entity.saveWithoutId(new CompoundTag()));
        horse.bhSetCoat(horse.bhCoatSet().roll(level.random));
        entity.discard();
        return level.addFreshEntity(horse);
    }
}
