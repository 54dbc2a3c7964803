// Stand-in for TFC Astikor Carts's CartType, written for building and running this mod here.
package tfcastikorcarts.common;
public enum CartType {
	SUPPLY_CART(true), PLOW(true), ANIMAL_CART(false);
	static { // stand-in plumbing: carts and wheels for TFC's woods and every wood with a log block, registered once the blocks are (the host loads this class then)
		java.util.Set<String> woods = new java.util.TreeSet<>();
		for (net.dries007.tfc.common.blocks.wood.Wood w : net.dries007.tfc.common.blocks.wood.Wood.values()) woods.add(w.getSerializedName());
		for (var b : net.minecraft.core.registries.BuiltInRegistries.BLOCK.keySet()) if (b.getPath().matches("wood/log/[a-z_]+")) woods.add(b.getPath().substring(9));
		for (String w : woods) {
			standin.Content.item("tfcastikorcarts:wheel/" + w);
			for (CartType t : values()) standin.Content.item("tfcastikorcarts:" + t.getSerializedName() + "/" + w);
		}
	}
	private final boolean overlay;
	CartType(boolean overlay) { this.overlay = overlay; }
	public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
	public boolean hasOverlay() { return overlay; }
}
