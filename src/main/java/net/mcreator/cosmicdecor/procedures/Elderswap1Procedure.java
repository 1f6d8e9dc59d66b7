/*
 * Ages dark oak trees near players into the mod's elder blocks as the world gets older. Every 20
 * ticks on the server, the tick handler passes the player's position to execute. execute rolls
 * each spot in a box against a chance that grows with game time, and replaces natural dark oak
 * leaves and unprotected dark oak logs. The protected logs are read from ElderswapProcedure's set.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class Elderswap1Procedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Entity entity = event.getEntity();
		LevelAccessor world = entity.level();
		// Check every 20 ticks (1 second)
		if (entity.tickCount % 20 == 0 && !world.isClientSide()) {
			execute(world, entity.getX(), entity.getY(), entity.getZ());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!(world instanceof Level level))
			return;

		RandomSource random = RandomSource.create();
		// Get current world time for progressive aging
		long worldTicks = level.getGameTime();
		// Chance starts small and ramps up: base 1%, up to 50% over 1,200,000 ticks
		float ageProgress = Mth.clamp(worldTicks / 1.2E06F, 0f, 1f); // 0->1
		// At game time 600,000, progress is 0.5 and the chance is 0.01 + 0.245 = 0.255; from
		// 1,200,000 on, it stays at 0.50.
		float agingChance = 0.01f + ageProgress * 0.49f; // 0.01 -> 0.50
		// Early in the world (< 600,000 ticks), stagger applications to reduce unison
		boolean earlyGameStagger = worldTicks < 600000L;

		int rx = 6, ry = 10, rz = 6;
		// The box holds 13 × 21 × 13 = 3,549 spots; at game time 0, each must pass the 25%
		// thinning and the 1% roll, so about nine are tried per scan.
		for (int dx = -rx; dx <= rx; dx++) {
			for (int dy = -ry; dy <= ry; dy++) {
				for (int dz = -rz; dz <= rz; dz++) {
					// Early-game thinning: skip some attempts to avoid synchronized wave
					if (earlyGameStagger && random.nextFloat() > 0.25f)
						continue; // only 25% throughput
					// Global progressive chance
					if (random.nextFloat() > agingChance)
						continue;
					BlockPos targetPos = BlockPos.containing(x + dx, y + dy, z + dz);
					BlockState currentState = world.getBlockState(targetPos);
					if (currentState.is(Blocks.DARK_OAK_LEAVES)) {
						// Only transform natural leaves (persistent=false in properties)
						boolean isPersistent = currentState.hasProperty(BlockStateProperties.PERSISTENT)
								? currentState.getValue(BlockStateProperties.PERSISTENT)
								: false;
						// Leaves whose state lacks the persistent property count as natural.
						if (!isPersistent) {
							applyAging(world, targetPos, currentState,
									CosmicdecorModBlocks.AGED_ELDER_COCOA_LEAVES.get().defaultBlockState());
						}
						continue;
					}
					// Handle logs with protection check
					if (currentState.is(Blocks.DARK_OAK_LOG)) {
						// Skip logs placed by players (protected)
						String blockKey = targetPos.getX() + "," + targetPos.getY() + "," + targetPos.getZ();
						// The key must use the same x,y,z text that ElderswapProcedure builds when
						// a player places a log, or placed logs would age too.
						if (!ElderswapProcedure.PROTECTED_CRAFTED_BLOCKS.contains(blockKey)) {
							applyAging(world, targetPos, currentState,
									CosmicdecorModBlocks.AGED_ELDER_LOG.get().defaultBlockState());
						}
					}
				}
			}
		}
	}

	/**
	 * Starts from the new block's default state and copies each old property the new block also
	 * has; the rest are dropped. Flag 3 updates neighbours and clients.
	 */
	private static void applyAging(LevelAccessor world, BlockPos pos, BlockState oldState, BlockState newState) {
		BlockState finalState = newState;
		for (Property<?> prop : oldState.getProperties()) {
			finalState = transferProperty(oldState, finalState, prop);
		}
		world.setBlock(pos, finalState, 3);
	}

	/**
	 * The type parameter ties getValue and setValue to one value type, which a Property<?>
	 * wildcard alone does not allow.
	 */
	private static <T extends Comparable<T>> BlockState transferProperty(BlockState source, BlockState target, Property<T> prop) {
		if (target.hasProperty(prop)) {
			return target.setValue(prop, source.getValue(prop));
		}
		return target;
	}
}
