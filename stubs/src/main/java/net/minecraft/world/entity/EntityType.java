// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", Builder.<FallingBlockEntity>of(FallingBlockEntity::new, MobCategory.MISC).sized(0.98F, 0.98F));
	public static final EntityType<net.minecraft.world.entity.monster.Strider> STRIDER = register("strider", Builder.<net.minecraft.world.entity.monster.Strider>of(net.minecraft.world.entity.monster.Strider::new, MobCategory.CREATURE).fireImmune().sized(0.9F, 1.7F));
	public static final EntityType<net.minecraft.world.entity.npc.Villager> VILLAGER = register("villager", Builder.<net.minecraft.world.entity.npc.Villager>of(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC).sized(0.6F, 1.95F));
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F).noSave());
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new, MobCategory.MISC).sized(0.5F, 0.5F));
	public static final EntityType<FishingHook> FISHING_BOBBER = register("fishing_bobber", Builder.<FishingHook>of(FishingHook::new, MobCategory.MISC).sized(0.25F, 0.25F).noSave());
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F));
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width;
	private final float height;
	private final boolean fireImmune;
	private final ResourceKey<EntityType<?>> id;

	private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune, ResourceKey<EntityType<?>> id) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
		this.fireImmune = fireImmune;
		this.id = id;
	}

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id));
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, key.location(), builder.build(key));
	}

	/**
	 * Ignores the reason and checks no feature flags; the game's create returns null for a type
	 * that is disabled in the level's enabled features.
	 */
	public T create(Level level, EntitySpawnReason reason) {
		return factory.create(this, level);
	}

	/** Creates the entity centred on the block, facing a random way, and adds it to the level. */
	public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
		T entity = create(level, reason);
		if (entity == null)
			return null;
		entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, Mth.wrapDegrees(level.getRandom().nextFloat() * 360.0F), 0.0F);
		if (entity instanceof LivingEntity living) {
			living.yHeadRot = living.getYRot();
			living.yBodyRot = living.getYRot();
		}
		if (entity instanceof Mob mob)
			mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
		return level.addFreshEntity(entity) ? entity : null;
	}

	public MobCategory getCategory() {
		return category;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public boolean fireImmune() {
		return fireImmune;
	}

	public String getDescriptionId() {
		return id == null ? "entity.unregistered" : "entity." + id.location().getNamespace() + "." + id.location().getPath();
	}

	public Component getDescription() {
		return Component.translatable(getDescriptionId());
	}

	public Holder<EntityType<?>> builtInRegistryHolder() {
		return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this);
	}

	public boolean is(TagKey<EntityType<?>> tag) {
		return builtInRegistryHolder().is(tag);
	}

	@Override
	public String toString() {
		return "EntityType{" + (id == null ? "unregistered" : id.location()) + "}";
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>((type, level) -> null, category);
		}

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> fireImmune() {
			this.fireImmune = true;
			return this;
		}

		/**
		 * This and the next two setters keep nothing; in the game they set how far and how often
		 * the entity is sent to clients, and whether its velocity is sent.
		 */
		public Builder<T> clientTrackingRange(int range) {
			return this;
		}

		public Builder<T> updateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		/**
		 * Keeps nothing, so every type here counts as saved; in the game noSave marks the type as
		 * never written to disk.
		 */
		public Builder<T> noSave() {
			return this;
		}

		public EntityType<T> build(ResourceKey<EntityType<?>> id) {
			return new EntityType<>(factory, category, width, height, fireImmune, id);
		}
	}
}
