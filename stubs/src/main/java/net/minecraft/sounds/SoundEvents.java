// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// The game's sound ids, registered so that lookups by id find them as in the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("item.armor.equip_leather");
	public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_NETHERITE = registerForHolder("item.armor.equip_netherite");
	public static final SoundEvent BONE_MEAL_USE = register("item.bone_meal.use");
	public static final SoundEvent BOTTLE_EMPTY = register("item.bottle.empty");
	public static final SoundEvent BOTTLE_FILL = register("item.bottle.fill");
	public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
	public static final SoundEvent FISHING_BOBBER_RETRIEVE = register("entity.fishing_bobber.retrieve");
	public static final SoundEvent FISHING_BOBBER_SPLASH = register("entity.fishing_bobber.splash");
	public static final SoundEvent FOX_BITE = register("entity.fox.bite");
	public static final SoundEvent LAVA_EXTINGUISH = register("block.lava.extinguish");
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_PLING = registerForHolder("block.note_block.pling");

	private SoundEvents() {
	}

	private static SoundEvent register(String id) {
		return registerForHolder(id).value();
	}

	private static Holder.Reference<SoundEvent> registerForHolder(String id) {
		ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
		return BuiltInRegistries.SOUND_EVENT.register(ResourceKey.create(BuiltInRegistries.SOUND_EVENT.key(), location), SoundEvent.createVariableRangeEvent(location));
	}

	/** Registers the game's sounds that the mod names only by id, so that lookups find them. */
	public static void bootstrap(String... ids) {
		// The game has no such method because it registers every sound itself; here ids already
		// present are skipped, so repeats do nothing.
		for (String id : ids)
			if (!BuiltInRegistries.SOUND_EVENT.containsKey(ResourceLocation.withDefaultNamespace(id)))
				registerForHolder(id);
	}
}
