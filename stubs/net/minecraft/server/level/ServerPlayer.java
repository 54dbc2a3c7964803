// Stand-in for Minecraft's ServerPlayer, written for building and running this mod here.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.sounds.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private boolean disconnected;
	private int permissionLevel, containerCounter;

	// stand-in plumbing: the game creates server players from a MinecraftServer and a GameProfile
	public ServerPlayer(ServerLevel level, String name) { super(level, name); }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public boolean hasDisconnected() { return disconnected; }
	public final java.util.List<Float> notifyPitches = new java.util.ArrayList<>(); // stand-in plumbing: the pitches of the notify sounds sent to this player
	public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) { notifyPitches.add(pitch); }
	public OptionalInt openMenu(MenuProvider provider) {
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
	}
	public int getPermissionLevel() { return permissionLevel; }
	// stand-in plumbing: the operator level the server would look up for this player
	public void setPermissionLevel(int level) { permissionLevel = level; }
}
