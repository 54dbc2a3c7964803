// Stand-in for Create Vintage's VintageBlocks, written for building and running this mod here.
package dev.bluephs.createvintageneoforged.registry;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.resources.*;
public class VintageBlocks{public static final BlockEntry<net.minecraft.world.level.block.Block> VACUUM_CHAMBER=new BlockEntry<>(ResourceKey.create(net.minecraft.core.registries.Registries.BLOCK,ResourceLocation.fromNamespaceAndPath("createvintageneoforged","vacuum_chamber")),standin.Content.Device::new);
// stand-in plumbing: the chamber is a device with its block entity and block item
static{standin.Content.blockEntity(VACUUM_CHAMBER.getId().toString(),dev.bluephs.createvintageneoforged.content.kinetics.vacuum_chamber.VacuumChamberBlockEntity::new,VACUUM_CHAMBER.get());standin.Content.blockItem(VACUUM_CHAMBER.get());}}
