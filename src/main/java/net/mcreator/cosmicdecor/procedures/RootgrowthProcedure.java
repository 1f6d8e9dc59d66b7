/*
 * Grows a napella tree from napella roots in timed stages on the server. The roots become an
 * upright log at once, and a second log is added below if that cell is empty. After a further
 * delay both cells are cleared and the napellatreecliff1 template is placed using a rotation
 * picked at the start. A scan around the placement then makes leaves non-persistent so they can
 * decay, and turns up to two napella logs into the zest variant.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.concurrent.atomic.AtomicInteger;

import net.mcreator.cosmicdecor.CosmicdecorMod;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class RootgrowthProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide()) return;

		BlockPos pos = BlockPos.containing(x, y, z);
		// The cast is unchecked, so any non-client world passed in must be a ServerLevel.
		ServerLevel _level = (ServerLevel) world;

		if (world.getBlockState(pos).getBlock() == CosmicdecorModBlocks.NAPELLA_ROOTS.get()) {
			// The rotation is picked before the delays and captured by both lambdas, so the later
			// placement uses this same value.
			Rotation randomRot = Rotation.values()[_level.random.nextInt(Rotation.values().length)];

			world.setBlock(pos, CosmicdecorModBlocks.NAPELLALOG.get().defaultBlockState()
					.setValue(BlockStateProperties.AXIS, Direction.Axis.Y), 3);

			_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x + 0.5, y + 0.5, z + 0.5, 5, 0.3, 0.3, 0.3, 0.05);

			// The structure stage is queued from inside this one, each with a delay argument of
			// 10, so it always runs after the second-log step.
			CosmicdecorMod.queueServerWork(10, () -> {
				BlockPos secondLogPos = pos.below();

				if (world.isEmptyBlock(secondLogPos)) {
					world.setBlock(secondLogPos, CosmicdecorModBlocks.NAPELLALOG.get().defaultBlockState()
							.setValue(BlockStateProperties.AXIS, Direction.Axis.Y), 3);
				}

				CosmicdecorMod.queueServerWork(10, () -> {
					// Both cells are set to air whatever they hold by now, before the template is
					// stamped over this spot.
					world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(pos.below(), Blocks.AIR.defaultBlockState(), 3);

					StructureTemplate template = _level.getStructureManager().getOrCreate(
							ResourceLocation.fromNamespaceAndPath("cosmicdecor", "napellatreecliff1"));

					if (template != null) {
						// The template's trunk cell (2, 0, 4) sits on the roots, and the tree turns about it.
						BlockPos origin = pos.offset(-2, 0, -4);

						StructurePlaceSettings settings = new StructurePlaceSettings()
								.setRotation(randomRot)
								.setRotationPivot(new BlockPos(2, 0, 4))
								.setMirror(Mirror.NONE)
								.setIgnoreEntities(false);

						// Flag 3 notifies neighbours and sends the change to clients, as with the
						// setBlock calls above.
						template.placeInWorld(_level, origin, origin, settings, _level.random, 3);
						finalizeTree(_level, origin);
					}
				});
			});
		}
	}

	private static void finalizeTree(ServerLevel level, BlockPos origin) {
		// The lambda below needs a counter it can change, and captured locals must be effectively
		// final.
		AtomicInteger zestCount = new AtomicInteger(0);
		// This is 1 or 2 and caps how many logs become zest.
		int maxZest = 1 + level.random.nextInt(2);

		// The scan covers offsets -2 to +8 on x and z and -2 to +10 on y from origin, 11 by 13 by
		// 11 = 1573 cells. Cells earlier in the stream get the first chances at the zest cap.
		BlockPos.betweenClosedStream(origin.offset(-2, -2, -2), origin.offset(8, 10, 8)).forEach(target -> {
			BlockState currentState = level.getBlockState(target);

			// 1. Make leaves non-persistent so they can decay
			if (currentState.is(BlockTags.LEAVES) && currentState.hasProperty(BlockStateProperties.PERSISTENT)) {
				level.setBlock(target, currentState.setValue(BlockStateProperties.PERSISTENT, false), 3);
			}

			// 2. Random Zest logic (20% chance per log)
			if (zestCount.get() < maxZest && currentState.is(CosmicdecorModBlocks.NAPELLALOG.get())) {
				// Each log rolls on its own, so a tree can end with no zest at all even though
				// maxZest is at least 1.
				if (level.random.nextFloat() < 0.2f) {
					Direction.Axis currentAxis = currentState.getValue(BlockStateProperties.AXIS);

					level.setBlock(target, CosmicdecorModBlocks.NAPELLALOG_ZEST.get().defaultBlockState()
							.setValue(BlockStateProperties.AXIS, currentAxis), 3);

					zestCount.incrementAndGet();
				}
			}
		});
	}
}
