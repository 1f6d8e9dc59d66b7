// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader, ScheduledTickAccess {
	boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);

	default boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return setBlock(pos, state, flags, 512);
	}

	boolean removeBlock(BlockPos pos, boolean movedByPiston);

	boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker, int recursionLeft);

	default boolean destroyBlock(BlockPos pos, boolean drop) {
		return destroyBlock(pos, drop, null, 512);
	}

	default boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
		return destroyBlock(pos, drop, breaker, 512);
	}

	boolean addFreshEntity(Entity entity);

	RandomSource getRandom();

	MinecraftServer getServer();

	long dayTime();

	Difficulty getDifficulty();

	void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter);

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter);

	default List<Entity> getEntities(Entity except, AABB box) {
		return getEntities(except, box, e -> true);
	}

	List<? extends Player> players();

	Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter);

	default Player getNearestPlayer(Entity entity, double distance) {
		return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, e -> !e.isSpectator());
	}

	default Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
		// True keeps creative players in here; in the game, true leaves creative players out as
		// well as spectators.
		return getNearestPlayer(x, y, z, distance, e -> !e.isSpectator() && (creativePlayers || !((Player) e).isCreative()));
	}

	Player getPlayerByUUID(UUID id);

	default net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		// Built from difficulty and day time only; the game also counts how long the chunk has
		// been inhabited and the moon phase.
		return new net.minecraft.world.DifficultyInstance(getDifficulty(), dayTime());
	}
}
