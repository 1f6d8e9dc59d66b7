package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Ages a sky blossom sapling through stored stages 0 to 3, then grows a fixed-shape tree.
 */
public class SkyBlossomSaplingAgeGrowProcedure {

	private static final int MAX_AGE = 3;

	public static void execute(LevelAccessor world, double x, double y, double z) {

		// Skip logic on client OR if not a Level
		if (!(world instanceof Level level))
			return;
		if (level.isClientSide())
			return;

		BlockPos pos = BlockPos.containing(x, y, z);

		// Ensure block is sapling
		if (world.getBlockState(pos).getBlock() != CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING.get()) {
			return;
		}

		// With no block entity the age is ignored. There is a 1 in 15 chance per call to grow at
		// once.
		BlockEntity be = level.getBlockEntity(pos);
		if (be == null) {
			// Fallback growth (vanilla style tick) if no BE exists
			if (level.getRandom().nextInt(15) == 0) {
				playEffects(level, pos);
				growTree(world, pos);
			}
			return;
		}

		CompoundTag tag = be.getPersistentData();

		// An unset age reads as 0.
		int age = tag.getInt("age").orElse(0);

		// -------------------------------------------------
		// If age < 3 → chance to increase age
		// -------------------------------------------------
		if (level.getRandom().nextInt(3) == 0 && age < MAX_AGE) {
			tag.putInt("age", age + 1);
			playEffects(level, pos);
			be.setChanged();
			return;
		}

		// -------------------------------------------------
		// If age == 3 → growth tree chance
		// -------------------------------------------------
		if (age >= MAX_AGE) {
			// At age 3, each call has a separate 1 in 3 chance to grow.
			if (level.getRandom().nextInt(3) == 0) {
				playEffects(level, pos);
				growTree(world, pos);
			}
		}
	}

	/* ======================================================= */
	/* Sound + Particle Feedback */
	/* ======================================================= */

	private static void playEffects(Level level, BlockPos pos) {
		// A null player sends the sound to every nearby player.
		level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 1.0F);

		level.playSound(null, pos, SoundEvents.NOTE_BLOCK_PLING.value(), SoundSource.BLOCKS, 0.7F, 1.6F);

		if (level instanceof ServerLevel server) {
			// Ten particles around the block centre, spread 0.3 on each axis.
			server.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5, pos.getY() + 0.6, pos.getZ() + 0.5, 10, 0.3, 0.3, 0.3, 0.02);
		}
	}

	/* ======================================================= */
	/* Tree Growth */
	/* ======================================================= */

	private static void growTree(LevelAccessor world, BlockPos pos) {

		// Turn the block under the trunk into sky blossom grass
		world.setBlock(pos.below(), CosmicdecorModBlocks.SKY_BLOSSOM_GRASS_BLOCK.get().defaultBlockState(), 3);

		// Replace sapling with log
		world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(pos, CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG.get().defaultBlockState(), 3);
		// Only air or a replaceable plant above the sapling gives way to the trunk.
		if (world.getBlockState(pos.above()).canBeReplaced())
			world.setBlock(pos.above(), CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG.get().defaultBlockState(), 3);

		// Base leaves around the top of the trunk
		placeLeaves(world, pos.above(), 1);

		// Branches (4 total)
		growBranch(world, pos.above(), 0, -1); // north
		growBranch(world, pos.above(), 0, 1); // south
		growBranch(world, pos.above(), -1, 0); // west
		growBranch(world, pos.above(), 1, 0); // east
	}

	/* ======================================================= */

	private static void growBranch(LevelAccessor world, BlockPos start, int dx, int dz) {

		BlockPos current = start;

		// Each step moves one block out and one block up. North ends at start + (0, 4, -4).
		for (int i = 1; i <= 4; i++) {

			current = start.offset(dx * i, i, dz * i);
			if (world.getBlockState(current).canBeReplaced() || world.getBlockState(current).is(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_LEAVES.get())) {
				world.setBlock(current, CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG.get().defaultBlockState(), 3);
			}
		}

		// Small leaf cluster at branch end
		placeLeaves(world, current, 2);
	}

	/* ======================================================= */

	private static void placeLeaves(LevelAccessor world, BlockPos center, int radius) {

		for (int x = -radius; x <= radius; x++) {
			for (int y = -1; y <= 1; y++) {
				for (int z = -radius; z <= radius; z++) {

					// Layers are limited to y -1..1 and a Manhattan distance of radius+1. Radius 1
					// fills up to 19 blocks and radius 2 up to 47.
					if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= radius + 1) {

						BlockPos leafPos = center.offset(x, y, z);

						// Only replace air
						if (world.isEmptyBlock(leafPos)) {
							world.setBlock(leafPos, CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_LEAVES.get().defaultBlockState(), 3);
						}
					}
				}
			}
		}
	}
}
