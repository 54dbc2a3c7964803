// Stand-in for Minecraft's TagKey, written for building and running this mod here.
package net.minecraft.tags;
import com.mojang.serialization.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
	/** A tag written "#namespace:path". */
	public static <T> Codec<TagKey<T>> hashedCodec(ResourceKey<? extends Registry<T>> registry) {
		return Codec.STRING.comapFlatMap(s -> s.startsWith("#") && ResourceLocation.tryParse(s.substring(1)) != null
				? DataResult.success(create(registry, ResourceLocation.parse(s.substring(1)))) : DataResult.error(() -> "Not a tag id: " + s), tag -> "#" + tag.location());
	}
}
