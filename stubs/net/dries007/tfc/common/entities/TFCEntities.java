// Stand-in for TerraFirmaCraft's TFCEntities, written for building and running this mod here.
package net.dries007.tfc.common.entities;
import java.util.List;
import java.util.function.*;
import net.dries007.tfc.common.entities.livestock.horse.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import standin.Content;
public class TFCEntities {
	private static final EntityType<TFCHorse> horse = Content.entity("tfc:horse", TFCHorse::new);
	private static final EntityType<TFCDonkey> donkey = Content.entity("tfc:donkey", TFCDonkey::new);
	private static final EntityType<TFCMule> mule = Content.entity("tfc:mule", TFCMule::new);
	public static final Supplier<EntityType<TFCHorse>> HORSE = () -> horse;
	public static final Supplier<EntityType<TFCDonkey>> DONKEY = () -> donkey;
	public static final Supplier<EntityType<TFCMule>> MULE = () -> mule;
	static { // stand-in plumbing: the animals whose drops the mod changes, registered as the host loads this class
		for (String animal : List.of("pig", "boar", "cow", "yak", "bison", "musk_ox", "sheep", "goat", "black_bear", "grizzly_bear", "polar_bear"))
			Content.<Animal>entity("tfc:" + animal, (type, level) -> new Animal(type, level) { public boolean isFood(ItemStack stack) { return false; } });
	}
}
