package dev.obrifen.gregnauticscore.mixin.horses;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.obrifen.gregnauticscore.feature.horses.HorseStamina;

import icy.betterhorses.net.BhGears;
import icy.betterhorses.net.IHorseData;
import icy.betterhorses.net.entity.BhBreedHorse;

import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Better Horses breeds ride at the speed of their gait gear (at least gait 1), computed by
 * {@code BhGears.riddenSpeed}; exhausted horses are capped at gait 2. Other horses keep the original speed.
 */
@Mixin(value = AbstractHorse.class, priority = 900)
public abstract class ManualGaitMixin {

    @WrapMethod(method = "getRiddenSpeed")
    private float tfci$manualGait(Player rider, Operation<Float> original) {
        // The original is always called first, so its value, including any other wrappers, is the
        // base that riddenSpeed scales.
        float vanilla = original.call(rider);
        // Only Better Horses breeds change here; other horses return the original value as is.
        if (!(((Object) this) instanceof BhBreedHorse horse)) return vanilla;
        // For example, gait 0 rides as gait 1, and gait 3 on an exhausted horse rides as gait 2.
        int gait = IHorseData.of(horse).bh_getGaitGear();
        if (gait <= 0) gait = 1; // no gait selected yet: ride at the first gait
        if (((HorseStamina) horse).tfci$exhausted()) gait = Math.min(gait, 2); // exhausted horses are capped at gait 2
        return BhGears.riddenSpeed(gait, vanilla);
    }
}
