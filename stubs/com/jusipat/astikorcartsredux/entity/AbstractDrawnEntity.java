// Stand-in for Astikor Carts Redux's AbstractDrawnEntity, written for building and running this mod here.
package com.jusipat.astikorcartsredux.entity;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public abstract class AbstractDrawnEntity extends Entity {
	private Entity pulling;
	protected AbstractDrawnEntity(EntityType<? extends Entity> type, Level level) { super(type, level); }
	public boolean canPull(Entity entity) { return entity instanceof AbstractHorse horse ? horse.isTamed() && !horse.isBaby() : entity instanceof Player; }
}
