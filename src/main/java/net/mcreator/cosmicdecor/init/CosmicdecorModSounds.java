/*
 * Registers the mod's sound events through a deferred register in the cosmicdecor namespace, one
 * holder per sound. Each entry uses its name twice, once as the holder id and once as the path of
 * the event's own location, so both resolve to the same id, such as cosmicdecor:growthstone. The
 * events are variable-range, so how far a sound carries grows with the volume it is played at.
 * Game code plays a sound by calling get() on a holder, which only works after the register is
 * attached to the mod event bus and sound registration has run.
 */
package net.mcreator.cosmicdecor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CosmicdecorModSounds {
	/**
	 * Every entry below shares this one register; adding a sound means adding a holder here with
	 * the same string in both places.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "cosmicdecor");
	/**
	 * With a variable-range event the audible distance is 16 blocks at volume 1 or less and 16
	 * times the volume above that, for example 32 blocks at volume 2.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GROWTHSTONE = REGISTRY.register("growthstone", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "growthstone")));
	/**
	 * Dots are legal in a path, so block.root.stone.hit stays one path and becomes
	 * cosmicdecor:block.root.stone.hit, the key the client looks up in the mod's sounds.json.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOCK_ROOT_STONE_HIT = REGISTRY.register("block.root.stone.hit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "block.root.stone.hit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> NOTEBLOCK_SOUND_ROOT_STONE = REGISTRY.register("noteblock.sound.root.stone", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "noteblock.sound.root.stone")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOCK_AMBIENT_MAGRISTONE = REGISTRY.register("block.ambient.magristone", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "block.ambient.magristone")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOCK_ASHEN_STEEL_VENT_AMBIENT = REGISTRY.register("block.ashen.steel.vent.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "block.ashen.steel.vent.ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOCK_ASHEN_STEEL_VENT_STEP = REGISTRY.register("block.ashen.steel.vent.step", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "block.ashen.steel.vent.step")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_LEOLIZARD_AMBIENT = REGISTRY.register("entity.leolizard.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "entity.leolizard.ambient")));
	/**
	 * Both strings here are matched exactly as spelled, so the sound definition key has to use
	 * this same spelling for the event to play anything.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_LEOLIZAARD_STEP = REGISTRY.register("entity.leolizaard.step", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "entity.leolizaard.step")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STRAWBERRYSWORDFISH_ENTITY_AMBIENT = REGISTRY.register("strawberryswordfish.entity.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "strawberryswordfish.entity.ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SKYBLOSSOMSCORIA_BLOCK_STEP = REGISTRY.register("skyblossomscoria.block.step", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "skyblossomscoria.block.step")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SKYBLOSSOMSCORIA_BLOCK_PLACE = REGISTRY.register("skyblossomscoria.block.place", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "skyblossomscoria.block.place")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_DEAGLE_AMBIENT = REGISTRY.register("entity.deagle.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "entity.deagle.ambient")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LEAVES_STEP_SILVERSPLIT = REGISTRY.register("leaves.step.silversplit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "leaves.step.silversplit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHADOWSKINNER_ENTITY_AMBIENT = REGISTRY.register("shadowskinner.entity.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "shadowskinner.entity.ambient")));
	/**
	 * The three herodeer voice events are separate ids, each with its own sound definition key.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HERODEER_ENTITY_VOICE_ITCHY = REGISTRY.register("herodeer.entity.voice.itchy", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "herodeer.entity.voice.itchy")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HERODEER_ENTITY_VOICE_SCRATCH = REGISTRY.register("herodeer.entity.voice.scratch", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "herodeer.entity.voice.scratch")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HERODEER_ENTITY_VOICE_SLOWITCHY = REGISTRY.register("herodeer.entity.voice.slowitchy", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "herodeer.entity.voice.slowitchy")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_HERODEER_AMBIENT = REGISTRY.register("entity.herodeer.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "entity.herodeer.ambient")));
}
