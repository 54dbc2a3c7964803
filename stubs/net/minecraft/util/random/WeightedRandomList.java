// Stand-in for Minecraft's WeightedRandomList, written for building and running this mod here.
package net.minecraft.util.random;
import java.util.List;
public class WeightedRandomList<E> {
	private final List<E> items;
	private WeightedRandomList(List<E> items) { this.items = List.copyOf(items); }
	public static <E> WeightedRandomList<E> create(List<E> items) { return new WeightedRandomList<>(items); }
	public List<E> unwrap() { return items; }
}
