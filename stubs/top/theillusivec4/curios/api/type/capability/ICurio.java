// Stand-in for Curios's ICurio, written for building and running this mod here.
package top.theillusivec4.curios.api.type.capability;
import top.theillusivec4.curios.api.SlotContext;
public interface ICurio {
    boolean canEquipFromUse(SlotContext slotContext);
}
