// Stand-in for Minecraft's Biome, written for building and running this mod here.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public final class Biome {
	// The stand-in reads none of a biome's own data: its mob spawns are those the biome modifiers add.
	public static final Codec<Biome> DIRECT_CODEC = Codec.unit(Biome::new);
	private final ModifiableBiomeInfo modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(MobSpawnSettings.EMPTY));

	private Biome() {}
	public MobSpawnSettings getMobSettings() { return modifiableBiomeInfo.get().mobSpawnSettings(); }
	public ModifiableBiomeInfo modifiableBiomeInfo() { return modifiableBiomeInfo; }
}
