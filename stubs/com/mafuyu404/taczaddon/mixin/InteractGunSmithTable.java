// Stand-in for TaCZ Addon's InteractGunSmithTable, written for building and running this mod here.
package com.mafuyu404.taczaddon.mixin;
import com.tacz.guns.client.input.InteractKey;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.BlockHitResult;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
// Written for TaCZ's three-argument interactBlock; applied by taczaddon.mixins.json.
@Mixin(value = InteractKey.class, remap = false)
public class InteractGunSmithTable {
	// The addon takes over TaCZ's block interaction.
	@Inject(method = "interactBlock", at = @At("HEAD"), cancellable = true)
	private static void onInteractBlock(BlockHitResult hit, LocalPlayer player, Minecraft mc, CallbackInfo ci) { ci.cancel(); }
}
