// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
	private static final int RANDOM_TICK_SPEED = 3;
	private final MinecraftServer server;
	private final ResourceKey<Biome> biome;
	private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();

	/** A level whose generator fills new chunks with the given biome. */
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType, ResourceKey<Biome> biome) {
		super(dimension, dimensionType, server.registryAccess(), false);
		this.server = server;
		this.biome = biome;
	}

	@Override
	protected Holder<Biome> generatorBiome() {
		return registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(biome);
	}

	public StructureTemplateManager getStructureManager() {
		return server.getStructureManager();
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public net.minecraft.world.level.storage.DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	@Override
	public long getSeed() {
		return server.getSeed();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() {
		return (List<ServerPlayer>) super.players();
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// At least one particle is added locally and count is returned, while the game sends the
		// particles to nearby players and returns how many received them.
		for (int i = 0; i < Math.max(count, 1); i++)
			addParticle(particle, x, y, z, dx, dy, dz);
		return count;
	}

	/** One game tick of this level: time, due block ticks, random ticks, then entities. */
	public void tick() {
		advanceTime();
		runScheduledTicks();
		for (long packed : blockPositions()) {
			BlockState state = getBlockState(BlockPos.of(packed));
			// Each block gets a 3 in 4096 chance per tick, the same rate as the game, which
			// instead picks three random spots in each 16x16x16 section.
			if (state.isRandomlyTicking() && random.nextInt(4096) < RANDOM_TICK_SPEED)
				state.randomTick(this, BlockPos.of(packed), random);
		}
		tickEntities();
	}
}
