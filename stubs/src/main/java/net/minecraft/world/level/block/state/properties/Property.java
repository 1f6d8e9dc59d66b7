// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;

	protected Property(String name, Class<T> clazz) {
		this.name = name;
		this.clazz = clazz;
	}

	public String getName() {
		return name;
	}

	public Class<T> getValueClass() {
		return clazz;
	}

	/** The values in the game's order: the first one is what StateDefinition.any() holds. */
	public abstract List<T> getPossibleValues();

	public abstract String getName(T value);

	public Optional<T> getValue(String serialized) {
		for (T value : getPossibleValues())
			if (getName(value).equals(serialized))
				return Optional.of(value);
		return Optional.empty();
	}

	@Override
	public String toString() {
		return "Property{name=" + name + ", clazz=" + clazz + ", values=" + getPossibleValues() + "}";
	}
}
