// Stand-in for Create Metallurgy's CMBlocks, written for building and running this mod here.
package fr.lucreeper74.createmetallurgy.registries;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.resources.*;
// stand-in plumbing: the foundry basin, casting table and industrial crucible are devices with their block entities and block items
public class CMBlocks{static{standin.Content.device("createmetallurgy:industrial_crucible",fr.lucreeper74.createmetallurgy.content.blocks.industrial_crucible.CrucibleBlockEntity::new);}
public static final BlockEntry<net.minecraft.world.level.block.Block> FOUNDRY_BASIN_BLOCK=new BlockEntry<>(ResourceKey.create(net.minecraft.core.registries.Registries.BLOCK,ResourceLocation.fromNamespaceAndPath("createmetallurgy","foundry_basin")),standin.Content.Device::new);
public static final BlockEntry<net.minecraft.world.level.block.Block> CASTING_TABLE=new BlockEntry<>(ResourceKey.create(net.minecraft.core.registries.Registries.BLOCK,ResourceLocation.fromNamespaceAndPath("createmetallurgy","casting_table")),standin.Content.Device::new);
static{standin.Content.blockEntity("createmetallurgy:foundry_basin",fr.lucreeper74.createmetallurgy.content.blocks.foundry_basin.FoundryBasinBlockEntity::new,FOUNDRY_BASIN_BLOCK.get());
for(BlockEntry<?> block:java.util.List.of(FOUNDRY_BASIN_BLOCK,CASTING_TABLE))standin.Content.blockItem(block.get());}}
