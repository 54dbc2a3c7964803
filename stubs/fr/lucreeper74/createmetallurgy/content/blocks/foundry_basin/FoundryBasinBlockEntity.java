// Stand-in for Create Metallurgy's FoundryBasinBlockEntity, written for building and running this mod here.
package fr.lucreeper74.createmetallurgy.content.blocks.foundry_basin;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
public class FoundryBasinBlockEntity extends BasinBlockEntity{public FoundryBasinBlockEntity(BlockEntityType<?> t,BlockPos p,BlockState s){super(t,p,s);}
public boolean addToGoggleTooltip(List<Component> tooltip,boolean isPlayerSneaking){boolean any=false;for(int i=0;i<inputInventory.getSlots();i++){ItemStack s=inputInventory.getStackInSlot(i);
if(!s.isEmpty()){tooltip.add(Component.literal("    "+s.getCount()+"x ").append(s.getHoverName()));any=true;}}return any;}}
