// Stand-in for Minecraft's NonNullList, written for building and running this mod here.
package net.minecraft.core;
import java.util.*;
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;
	protected NonNullList(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }
	public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }
	public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(defaultValue))), defaultValue); }
	// A list made with a size keeps it: its slots go back to the default.
	public void clear() { if (defaultValue == null) list.clear(); else Collections.fill(list, defaultValue); }
	public E get(int i) { return list.get(i); }
	public E set(int i, E value) { return list.set(i, Objects.requireNonNull(value)); }
	public void add(int i, E value) { list.add(i, Objects.requireNonNull(value)); }
	public E remove(int i) { return list.remove(i); }
	public int size() { return list.size(); }
}
