/*
 * Registers the mod's entity types with a deferred register under the cosmicdecor namespace. It
 * then fills in spawn placements and attribute sets when the game fires the matching events. Each
 * holder comes from the private register helper, which waits until the register runs before
 * building the type. The attribute handler resolves holders with get(), so it relies on the entity
 * registry having been filled before that event fires. ZOLT_CHARGE, NAPELLA_BOAT and FEATHER_SPIT
 * are the only holders that get no attributes.
 */
package net.mcreator.cosmicdecor.init;

import net.mcreator.cosmicdecor.entity.DashDummyEntity;
import net.mcreator.cosmicdecor.entity.DeagleEntity;
import net.mcreator.cosmicdecor.entity.FeatherSpitEntity;
import net.mcreator.cosmicdecor.entity.FrilledLeoLizardEntity;
import net.mcreator.cosmicdecor.entity.HerodeerEntity;
import net.mcreator.cosmicdecor.entity.NykariEntity;
import net.mcreator.cosmicdecor.entity.PoplitCreeperEntity;
import net.mcreator.cosmicdecor.entity.ShadowSkinnerEntity;
import net.mcreator.cosmicdecor.entity.StrawberrySwordFishEntity;
import net.mcreator.cosmicdecor.entity.ZoltChargeEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.vehicle.Boat;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class CosmicdecorModEntities {
	/**
	 * The holders below resolve only after this register has been attached to the mod event bus
	 * and the entity registry has fired; calling get() on one before that throws.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "cosmicdecor");
	/**
	 * Read the builder chain left to right: factory and spawn category, velocity syncing to
	 * clients, tracking range in chunks (64 here), ticks between position updates (3), then hitbox
	 * width and height in blocks. This mob is therefore 0.6 wide and 1.7 tall.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<PoplitCreeperEntity>> POPLIT_CREEPER = register("poplit_creeper",
			EntityType.Builder.<PoplitCreeperEntity>of(PoplitCreeperEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.7f));
	/**
	 * fireImmune keeps this type from taking fire and lava damage; it is the only entry here with
	 * that setting.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<StrawberrySwordFishEntity>> STRAWBERRY_SWORD_FISH = register("strawberry_sword_fish",
			EntityType.Builder.<StrawberrySwordFishEntity>of(StrawberrySwordFishEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3).fireImmune().sized(0.9f, 0.5f));
	/**
	 * An update interval of 1 sends the position every tick rather than every third tick, and
	 * FEATHER_SPIT and DASH_DUMMY do the same.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ZoltChargeEntity>> ZOLT_CHARGE = register("zolt_charge",
			EntityType.Builder.<ZoltChargeEntity>of(ZoltChargeEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<NykariEntity>> NYKARI = register("nykari",
			EntityType.Builder.<NykariEntity>of(NykariEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3).sized(0.6f, 0.6f));
	/**
	 * The boat factory gives Boat a supplier of the napella_boat item rather than the item itself,
	 * so building this type does not need the item resolved. The item in turn reads this type only
	 * inside its own factory, so neither holder needs the other when it is declared.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Boat>> NAPELLA_BOAT = register("napella_boat",
			EntityType.Builder.<Boat>of((type, world) -> new Boat(type, world, () -> CosmicdecorModItems.NAPELLA_BOAT.get()), MobCategory.MISC).clientTrackingRange(10).sized(1.375f, 0.5625f));
	public static final DeferredHolder<EntityType<?>, EntityType<FrilledLeoLizardEntity>> FRILLED_LEO_LIZARD = register("frilled_leo_lizard",
			EntityType.Builder.<FrilledLeoLizardEntity>of(FrilledLeoLizardEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3).sized(0.8f, 0.6f));
	/**
	 * noSave keeps these entities out of saved chunk data, so none of them survive a chunk unload
	 * or a world reload.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DashDummyEntity>> DASH_DUMMY = register("dash_dummy",
			EntityType.Builder.<DashDummyEntity>of(DashDummyEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(1).noSave().sized(0.6f, 1.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<DeagleEntity>> DEAGLE = register("deagle",
			EntityType.Builder.<DeagleEntity>of(DeagleEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3).sized(0.6f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<FeatherSpitEntity>> FEATHER_SPIT = register("feather_spit",
			EntityType.Builder.<FeatherSpitEntity>of(FeatherSpitEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<HerodeerEntity>> HERODEER = register("herodeer",
			EntityType.Builder.<HerodeerEntity>of(HerodeerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3).sized(1.4f, 2.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<ShadowSkinnerEntity>> SHADOW_SKINNER = register("shadow_skinner",
			EntityType.Builder.<ShadowSkinnerEntity>of(ShadowSkinnerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3).sized(0.6f, 1.95f));

	/**
	 * Captures the builder in a supplier, so build runs only when the register fires. The key uses
	 * the same namespace and name as the register, so the built type's key matches its registry
	 * entry.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("cosmicdecor", registryname))));
	}

	/**
	 * Only these two classes set spawn placements here; each class's init takes the event and does
	 * its own registration.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		StrawberrySwordFishEntity.init(event);
		DeagleEntity.init(event);
	}

	/**
	 * Each entry pairs a resolved type with a map freshly built from that class's own
	 * createAttributes, so two types never share one built map.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(POPLIT_CREEPER.get(), PoplitCreeperEntity.createAttributes().build());
		event.put(STRAWBERRY_SWORD_FISH.get(), StrawberrySwordFishEntity.createAttributes().build());
		event.put(NYKARI.get(), NykariEntity.createAttributes().build());
		event.put(FRILLED_LEO_LIZARD.get(), FrilledLeoLizardEntity.createAttributes().build());
		event.put(DASH_DUMMY.get(), DashDummyEntity.createAttributes().build());
		event.put(DEAGLE.get(), DeagleEntity.createAttributes().build());
		event.put(HERODEER.get(), HerodeerEntity.createAttributes().build());
		event.put(SHADOW_SKINNER.get(), ShadowSkinnerEntity.createAttributes().build());
	}
}
