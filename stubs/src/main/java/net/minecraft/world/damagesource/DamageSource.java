// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;
	/**
	 * Stored but never read, since this stub has no getDirectEntity, which the game offers for the
	 * entity that dealt the hit.
	 */
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public DamageType type() {
		return type.value();
	}

	public Entity getEntity() {
		return causingEntity;
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.is(tag);
	}

	public String getMsgId() {
		return type().msgId();
	}

	@Override
	public String toString() {
		return "DamageSource (" + getMsgId() + ")";
	}
}
