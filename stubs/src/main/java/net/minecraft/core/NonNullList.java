// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/** A fixed-size list whose empty places hold a default value instead of null. */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;

	protected NonNullList(List<E> list, E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	/** A growable list with no default value. */
	public static <E> NonNullList<E> create() {
		return new NonNullList<>(new java.util.ArrayList<>(), null);
	}

	@Override
	public void add(int index, E value) {
		if (value == null)
			throw new NullPointerException();
		list.add(index, value);
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		// Accepts a null default; the game rejects it.
		Object[] values = new Object[size];
		Arrays.fill(values, defaultValue);
		return new NonNullList<>((List<E>) Arrays.asList(values), defaultValue);
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	@Override
	public E set(int index, E value) {
		if (value == null)
			throw new NullPointerException();
		return list.set(index, value);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public void clear() {
		// After create() this sets null and throws; the game clears the list instead.
		for (int i = 0; i < size(); i++)
			set(i, defaultValue);
	}
}
