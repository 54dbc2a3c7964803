// Stand-in for Minecraft's DamageSource, written for building and running this mod here.
package net.minecraft.world.damagesource;
import net.minecraft.core.Holder;
public class DamageSource {
	private final Holder<DamageType> type;
	public DamageSource(Holder<DamageType> type) { this.type = type; }
	public DamageType type() { return type.value(); }
	public String getMsgId() { return type.value().msgId(); }
}
