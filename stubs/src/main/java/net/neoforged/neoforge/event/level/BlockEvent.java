// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Events about one block of a level. */
public abstract class BlockEvent extends Event {
	private final LevelAccessor level;
	private final BlockPos pos;

	public BlockEvent(LevelAccessor level, BlockPos pos) {
		this.level = level;
		this.pos = pos;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public BlockPos getPos() {
		return pos;
	}

	/** Posted when a player is about to break the block. */
	public static class BreakEvent extends BlockEvent implements ICancellableEvent {
		/**
		 * The stub takes no state or player, so NeoForge's getState() and getPlayer() are absent
		 * here.
		 */
		public BreakEvent(LevelAccessor level, BlockPos pos) {
			super(level, pos);
		}
	}

	/** Posted after an entity placed the block; cancelling undoes the placement. */
	public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
		private final Entity entity;

		/**
		 * The stub keeps no placed state or snapshot, unlike NeoForge's getPlacedBlock() and
		 * getBlockSnapshot().
		 */
		public EntityPlaceEvent(LevelAccessor level, BlockPos pos, Entity entity) {
			super(level, pos);
			this.entity = entity;
		}

		public Entity getEntity() {
			return entity;
		}
	}

	/** Posted before the block tells its neighbours that it changed; cancelling skips the updates. */
	public static class NeighborNotifyEvent extends BlockEvent implements ICancellableEvent {
		public NeighborNotifyEvent(LevelAccessor level, BlockPos pos) {
			super(level, pos);
		}
	}
}
