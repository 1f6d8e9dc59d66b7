// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** The attributes each living entity type starts with; the loader adds the mod's through its event. */
public final class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	private DefaultAttributes() {
	}

	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		// Only three built-in types are filled, lazily, so hasSupplier misses them until asked;
		// Minecraft holds every built-in living type from the start.
		if (supplier == null && type == EntityType.PLAYER)
			SUPPLIERS.put(type, supplier = Player.createAttributes().build());
		if (supplier == null && type == EntityType.STRIDER)
			SUPPLIERS.put(type, supplier = net.minecraft.world.entity.monster.Strider.createAttributes().build());
		if (supplier == null && type == EntityType.VILLAGER)
			SUPPLIERS.put(type, supplier = net.minecraft.world.entity.npc.Villager.createAttributes().build());
		if (supplier == null)
			throw new IllegalStateException("No attributes for " + type);
		return supplier;
	}

	public static boolean hasSupplier(EntityType<?> type) {
		return SUPPLIERS.containsKey(type);
	}

	public static void put(EntityType<?> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}
}
