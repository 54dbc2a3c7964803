// Stand-in for Better Horses's BhBiomeSpawns, written for building and running this mod here.
package icy.betterhorses.net;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;
import net.neoforged.neoforge.common.world.*;
public final class BhBiomeSpawns {
    public record SpawnModifier(TagKey<Biome> biomes, EntityType<?> type, int weight, int minCount, int maxCount) implements BiomeModifier {
        public static final MapCodec<SpawnModifier> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            TagKey.hashedCodec(Registries.BIOME).fieldOf("biomes").forGetter(SpawnModifier::biomes),
            BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("entity").forGetter(SpawnModifier::type),
            Codec.INT.fieldOf("weight").forGetter(SpawnModifier::weight),
            Codec.INT.fieldOf("min_count").forGetter(SpawnModifier::minCount),
            Codec.INT.fieldOf("max_count").forGetter(SpawnModifier::maxCount)).apply(i, SpawnModifier::new));
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            if (phase == Phase.ADD && biome.is(biomes)) builder.getMobSpawnSettings().addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(type, weight, minCount, maxCount));
        }
        public MapCodec<SpawnModifier> codec() { return CODEC; }
    }
}
