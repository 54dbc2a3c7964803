// Stand-in for NeoForge's DataMapType, written for building and running this mod here.
package net.neoforged.neoforge.registries.datamaps;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
public final class DataMapType<R,T>{private final ResourceKey<Registry<R>> registryKey;private final ResourceLocation id;private final Codec<T> codec;
public final Map<ResourceKey<R>,T> values=new HashMap<>();// stand-in plumbing: the entries NeoForge's data map loader attaches to the registry
public static final List<DataMapType<?,?>> TYPES=new ArrayList<>();// stand-in plumbing: the types the mods register (RegisterDataMapTypesEvent)
private DataMapType(ResourceKey<Registry<R>> registryKey,ResourceLocation id,Codec<T> codec){this.registryKey=registryKey;this.id=id;this.codec=codec;}
public ResourceKey<Registry<R>> registryKey(){return registryKey;}
public ResourceLocation id(){return id;}
public Codec<T> codec(){return codec;}
public static <T,R> Builder<T,R> builder(ResourceLocation id,ResourceKey<Registry<R>> registry,Codec<T> codec){return new Builder<>(registry,id,codec);}
public static final class Builder<T,R>{private final DataMapType<R,T> type;Builder(ResourceKey<Registry<R>> r,ResourceLocation id,Codec<T> c){type=new DataMapType<>(r,id,c);}
public DataMapType<R,T> build(){TYPES.add(type);return type;}}}
