// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// A level keeps block states, block entities and entities in plain maps. Setting a block runs the
// game's side effects in its order: block entity upkeep, onPlace, neighbour updates and shape
// updates; signals are read from neighbours as the game reads them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = key("overworld");
	public static final ResourceKey<Level> NETHER = key("the_nether");
	public static final ResourceKey<Level> END = key("the_end");
	private static final Direction[] NEIGHBOUR_UPDATE_ORDER = { Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH };
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final DimensionType dimensionType;
	private final RegistryAccess registryAccess;
	private final Map<Long, BlockState> blocks = new HashMap<>();
	private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<Long, LevelChunk> chunks = new HashMap<>();
	private final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final List<PlayedSound> playedSounds = new ArrayList<>();
	private final List<ParticleOptions> particles = new ArrayList<>();
	private DamageSources damageSources;
	private long gameTime;
	private long dayTime;
	private long tickOrder;

	protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, RegistryAccess registryAccess, boolean isClientSide) {
		this.dimension = dimension;
		this.dimensionType = dimensionType;
		this.registryAccess = registryAccess;
		this.isClientSide = isClientSide;
	}

	private static ResourceKey<Level> key(String id) {
		return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(id));
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public DimensionType dimensionType() {
		return dimensionType;
	}

	@Override
	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public DamageSources damageSources() {
		if (damageSources == null)
			damageSources = new DamageSources(registryAccess);
		return damageSources;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public int getMinY() {
		return dimensionType.minY();
	}

	@Override
	public int getHeight() {
		return dimensionType.height();
	}

	@Override
	public Difficulty getDifficulty() {
		// Always normal here; the game reads the difficulty from the level's saved data.
		return Difficulty.NORMAL;
	}

	// Time

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	@Override
	public long dayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		this.dayTime = time;
	}

	public boolean isBrightOutside() {
		long t = dayTime % 24000L;
		// Time of day alone decides here; the game uses its sky darkness, so rain and thunder can
		// also make it dark.
		return dimensionType.hasSkyLight() && (t < 12542L || t > 23460L);
	}

	// Blocks

	@Override
	public BlockState getBlockState(BlockPos pos) {
		// Above or below build height this gives air; the game gives void air there.
		return isOutsideBuildHeight(pos) ? Blocks.AIR.defaultBlockState() : blocks.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState());
	}

	@Override
	public FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		if (isOutsideBuildHeight(pos))
			return false;
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		boolean moving = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
		if (state.isAir())
			blocks.remove(pos.asLong());
		else
			blocks.put(pos.asLong(), state);
		boolean blockChanged = old.getBlock() != state.getBlock();
		if (old.hasBlockEntity() && (blockChanged || !state.hasBlockEntity())) {
			BlockEntity be = blockEntities.get(pos.asLong());
			if (be != null && !isClientSide && !moving)
				be.preRemoveSideEffects(pos, old);
			removeBlockEntity(pos);
		}
		if (blockChanged && !isClientSide && this instanceof net.minecraft.server.level.ServerLevel server)
			old.affectNeighborsAfterRemoval(server, pos, moving);
		if (!isClientSide)
			state.onPlace(this, pos, old, moving);
		if (state.hasBlockEntity()) {
			BlockEntity be = blockEntities.get(pos.asLong());
			if (be == null) {
				be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
				if (be != null)
					setBlockEntity(be);
			} else {
				be.setBlockState(state);
			}
		}
		if (getBlockState(pos) != state)
			return true;
		if ((flags & Block.UPDATE_NEIGHBORS) != 0 && !isClientSide)
			updateNeighborsAt(pos, old.getBlock());
		// Unlike the game, no comparator update for analog outputs follows and no indirect shape
		// updates run around the neighbour shape updates.
		if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
			int shapeFlags = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
			state.updateNeighbourShapes(this, pos, shapeFlags, recursionLeft - 1);
		}
		return true;
	}

	@Override
	public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
		FluidState fluid = getFluidState(pos);
		return setBlock(pos, fluid.createLegacyBlock(), 3 | (movedByPiston ? Block.UPDATE_MOVE_BY_PISTON : 0));
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
		BlockState state = getBlockState(pos);
		if (state.isAir())
			return false;
		// Drops get no breaker or tool here, and no break sound or particles play, unlike the
		// game.
		if (drop)
			Block.dropResources(state, this, pos, getBlockEntity(pos));
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3, recursionLeft);
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos.asLong());
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		BlockPos pos = blockEntity.getBlockPos();
		if (getBlockState(pos).hasBlockEntity()) {
			blockEntity.setLevel(this);
			blockEntity.clearRemoved();
			BlockEntity old = blockEntities.put(pos.asLong(), blockEntity);
			if (old != null && old != blockEntity)
				old.setRemoved();
		}
	}

	/** NeoForge's level extension: the capability the block at pos offers to the given side. */
	public <T, C> T getCapability(net.neoforged.neoforge.capabilities.BlockCapability<T, C> capability, BlockPos pos, C context) {
		return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos.asLong());
		if (be != null)
			be.setRemoved();
	}

	/** Every position that holds a block other than air, for the stand-in's own upkeep. */
	protected Iterable<Long> blockPositions() {
		return new ArrayList<>(blocks.keySet());
	}

	// Chunks and biomes (blocks are kept above, not in the chunks)

	/** The chunk at these chunk coordinates; the first request loads it and posts ChunkEvent.Load. */
	public LevelChunk getChunk(int x, int z) {
		ChunkPos pos = new ChunkPos(x, z);
		LevelChunk chunk = chunks.get(pos.toLong());
		if (chunk == null) {
			chunk = new LevelChunk(this, pos, generatorBiome());
			chunks.put(pos.toLong(), chunk);
			NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, !isClientSide));
		}
		return chunk;
	}

	public LevelChunk getChunkAt(BlockPos pos) {
		return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		// Reads the biome of the 4-block cell holding pos; the game's biome manager adds a seeded
		// jitter that can pick a neighbouring cell.
		return getChunkAt(pos).getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2);
	}

	/** The biome a new chunk starts with; the client view is shown plains. */
	protected Holder<Biome> generatorBiome() {
		return registryAccess.lookupOrThrow(Registries.BIOME).getOrThrow(Biomes.PLAINS);
	}

	// Neighbour updates and signals

	public void updateNeighborsAt(BlockPos pos, Block block) {
		updateNeighborsAt(pos, block, null);
	}

	public void updateNeighborsAt(BlockPos pos, Block block, Orientation orientation) {
		if (NeoForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos)).isCanceled())
			return;
		for (Direction d : NEIGHBOUR_UPDATE_ORDER)
			neighborChanged(pos.relative(d), block, orientation);
	}

	public void updateNeighborsAtExceptFromFacing(BlockPos pos, Block block, Direction skip, Orientation orientation) {
		if (NeoForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos)).isCanceled())
			return;
		for (Direction d : NEIGHBOUR_UPDATE_ORDER)
			if (d != skip)
				neighborChanged(pos.relative(d), block, orientation);
	}

	public void neighborChanged(BlockPos pos, Block sourceBlock, Orientation orientation) {
		if (!isClientSide)
			getBlockState(pos).handleNeighborChanged(this, pos, sourceBlock, orientation, false);
	}

	public int getDirectSignal(BlockPos pos, Direction direction) {
		return getBlockState(pos).getDirectSignal(this, pos, direction);
	}

	public int getDirectSignalTo(BlockPos pos) {
		int best = 0;
		for (Direction d : Direction.values()) {
			best = Math.max(best, getDirectSignal(pos.relative(d), d));
			if (best >= 15)
				return best;
		}
		return best;
	}

	/** The signal the block at pos gives towards the given side, counting power through conductors. */
	public int getSignal(BlockPos pos, Direction direction) {
		BlockState state = getBlockState(pos);
		int signal = state.getSignal(this, pos, direction);
		return state.isRedstoneConductor(this, pos) ? Math.max(signal, getDirectSignalTo(pos)) : signal;
	}

	public boolean hasNeighborSignal(BlockPos pos) {
		for (Direction d : Direction.values())
			if (getSignal(pos.relative(d), d) > 0)
				return true;
		return false;
	}

	public int getBestNeighborSignal(BlockPos pos) {
		int best = 0;
		for (Direction d : Direction.values())
			best = Math.max(best, getSignal(pos.relative(d), d));
		return best;
	}

	// Scheduled ticks

	/** A block already waiting for a tick at that position is not scheduled twice, as in the game. */
	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		if (!isClientSide && !hasScheduledTick(pos, block))
			scheduledTicks.add(new ScheduledTick(pos.immutable(), block, null, gameTime + delay, tickOrder++));
	}

	@Override
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
		// Fluid ticks skip the duplicate check; the game ignores a repeat for fluids as for
		// blocks.
		if (!isClientSide)
			scheduledTicks.add(new ScheduledTick(pos.immutable(), null, fluid, gameTime + delay, tickOrder++));
	}

	public boolean hasScheduledTick(BlockPos pos, Block block) {
		return scheduledTicks.stream().anyMatch(t -> t.block == block && t.pos.equals(pos));
	}

	/** Runs the block ticks that are due, in the order they were scheduled; fluids do not flow here. */
	protected void runScheduledTicks() {
		// No tick priority is kept, so equal times fall back to scheduling order; the game sorts
		// by priority in between.
		List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time <= gameTime).sorted(Comparator.comparingLong(ScheduledTick::time).thenComparingLong(ScheduledTick::order)).toList();
		scheduledTicks.removeAll(due);
		for (ScheduledTick t : due) {
			BlockState state = getBlockState(t.pos);
			if (t.block != null && state.is(t.block))
				state.tick((net.minecraft.server.level.ServerLevel) this, t.pos, random);
		}
	}

	protected void advanceTime() {
		gameTime++;
		// Day time always advances; the game holds it when the daylight cycle rule is off.
		dayTime++;
	}

	private record ScheduledTick(BlockPos pos, Block block, Fluid fluid, long time, long order) {
	}

	// Light and sky

	/** Full sky light reaches the position: nothing there or above stops any light. */
	@Override
	public boolean canSeeSky(BlockPos pos) {
		for (BlockPos p = pos; p.getY() <= getMaxY(); p = p.above())
			if (getBlockState(p).getLightBlock() > 0)
				return false;
		return true;
	}

	/** Sky light where the sky shows, else the strongest emitter within 15 blocks less its distance. */
	@Override
	public int getMaxLocalRawBrightness(BlockPos pos) {
		// Sky stays 15 at night, where the game subtracts sky darkness, and no block stops emitted
		// light: emission 14 three blocks away gives 11 even through stone.
		int light = dimensionType.hasSkyLight() && canSeeSky(pos) ? 15 : 0;
		for (int dx = -14; dx <= 14 && light < 15; dx++)
			for (int dy = -14 + Math.abs(dx); dy <= 14 - Math.abs(dx); dy++)
				for (int dz = -14 + Math.abs(dx) + Math.abs(dy); dz <= 14 - Math.abs(dx) - Math.abs(dy); dz++) {
					BlockState s = blocks.get(BlockPos.asLong(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz));
					if (s != null)
						light = Math.max(light, s.getLightEmission() - Math.abs(dx) - Math.abs(dy) - Math.abs(dz));
				}
		return light;
	}

	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxY(); y >= getMinY(); y--)
			if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z))))
				return y + 1;
		return getMinY();
	}

	@Override
	public boolean noCollision(Entity entity, AABB box) {
		CollisionContext context = entity == null ? CollisionContext.empty() : CollisionContext.of(entity);
		// Only block shapes are tested; the game also counts collidable entities such as boats,
		// and the world border.
		for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ)))
			for (AABB b : getBlockState(pos).getCollisionShape(this, pos, context).toAabbs())
				if (b.move(pos).intersects(box))
					return false;
		return true;
	}

	// Entities

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || entities.containsKey(entity.getUUID()))
			return false;
		entity.setLevel(this);
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entities.put(entity.getUUID(), entity);
		entity.onAddedToLevel();
		return true;
	}

	/** Called by the entity when it is removed. */
	public void entityRemoved(Entity entity) {
		entities.remove(entity.getUUID(), entity);
	}

	public Entity getEntity(int id) {
		for (Entity e : entities.values())
			if (e.getId() == id)
				return e;
		return null;
	}

	public Entity getEntity(UUID id) {
		return entities.get(id);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities.values())
			if (type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	@Override
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> found = new ArrayList<>();
		for (Entity e : entities.values())
			if (e != except && e.getBoundingBox().intersects(box) && filter.test(e))
				found.add(e);
		return found;
	}

	@Override
	public List<? extends Player> players() {
		return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	@Override
	public Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter) {
		Player best = null;
		double bestDist = -1;
		for (Player p : players()) {
			if (filter != null && !filter.test(p))
				continue;
			double d = p.distanceToSqr(x, y, z);
			if ((distance < 0 || d < distance * distance) && (bestDist < 0 || d < bestDist)) {
				best = p;
				bestDist = d;
			}
		}
		return best;
	}

	@Override
	public Player getPlayerByUUID(UUID id) {
		return entities.get(id) instanceof Player p ? p : null;
	}

	/** Ticks each entity between the loader's EntityTickEvent.Pre and Post, as the game does; riders after their vehicle. */
	protected void tickEntities() {
		for (Entity e : new ArrayList<>(entities.values())) {
			if (e.isRemoved() || e.isPassenger())
				continue;
			if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled())
				continue;
			e.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
			for (Entity passenger : e.getPassengers())
				tickPassenger(e, passenger);
		}
	}

	private void tickPassenger(Entity vehicle, Entity passenger) {
		// A rider that is removed or on another vehicle is only skipped; the game makes it stop
		// riding.
		if (passenger.isRemoved() || passenger.getVehicle() != vehicle || NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(passenger)).isCanceled())
			return;
		passenger.rideTick();
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(passenger));
		for (Entity rider : passenger.getPassengers())
			tickPassenger(passenger, rider);
	}

	/**
	 * Does nothing; the game sends the byte to clients tracking the entity.
	 */
	public void broadcastEntityEvent(Entity entity, byte event) {
	}

	// Sounds and particles

	public record PlayedSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	/** The sounds played in this level so far, as a listener would have heard them. */
	public List<PlayedSound> playedSounds() {
		return playedSounds;
	}

	/** The particles shown in this level so far. */
	public List<ParticleOptions> shownParticles() {
		return particles;
	}

	@Override
	public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// The excepted entity is ignored and every sound is kept; in the game that player does not
		// hear it.
		playedSounds.add(new PlayedSound(x, y, z, sound, source, volume, pitch));
	}

	public void playSound(Entity except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		playSound(except, x, y, z, sound.value(), source, volume, pitch);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// Kept on either side; in the game this call does nothing on the server level.
		playSound(null, x, y, z, sound, source, volume, pitch);
	}

	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		playSound(null, pos, sound, source, volume, pitch);
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		// Only the options are kept, not position or speed; the game's server level ignores this
		// call.
		particles.add(particle);
	}
}
