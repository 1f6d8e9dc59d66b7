// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/** A wood whose signs and gates share textures and sounds; the game keeps every registered one. */
public record WoodType(String name, BlockSetType setType) {
	private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();
	/**
	 * Only oak is predefined here, while the game registers every vanilla wood.
	 */
	public static final WoodType OAK = register(new WoodType("oak", BlockSetType.OAK));

	public static WoodType register(WoodType type) {
		TYPES.put(type.name(), type);
		return type;
	}

	public static Stream<WoodType> values() {
		return TYPES.values().stream();
	}
}
