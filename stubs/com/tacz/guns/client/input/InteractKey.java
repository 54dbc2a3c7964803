// Stand-in for TaCZ's InteractKey, written for building and running this mod here.
package com.tacz.guns.client.input;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.BlockHitResult;
public class InteractKey {
    // The interact key makes the player use the block they look at.
    private static void interactBlock(BlockHitResult hit, LocalPlayer player, Minecraft mc, boolean useKey) {
        if (useKey) player.level().getBlockState(hit.getBlockPos()).useWithoutItem(player.level(), player, hit);
    }
}
