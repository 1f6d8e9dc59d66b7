/*
 * On first generation of a chunk whose x and z chunk coordinates are both multiples of four, makes
 * two tries to grow a napella tree from a template at a random column inside that chunk. Each try
 * first scans from y 60 down to -60 for air under a sturdy ceiling and hangs a mirrored tree
 * there. If that finds nothing, it scans from y 200 down to 80 for air beside a solid block and
 * places a cliff tree turned toward that wall. After each placement, finalizeTree sweeps a box
 * round the tree to make its leaves non-persistent and turn one or two logs into zest logs.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.concurrent.atomic.AtomicInteger;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ChunkEvent;

@EventBusSubscriber
public class StructurespawnProcedure {

	/**
	 * Trunk block's position inside each template, in the template's own unturned coordinates;
	 * subtracting it from the found spot gives the origin that makes the trunk land on that spot.
	 * The ceiling pivot sits at y 7, so the trunk is at the template's top layer and the tree
	 * hangs down from it.
	 */
	private static final BlockPos CEILING_LOG_PIVOT = new BlockPos(2, 7, 4); 
	private static final BlockPos CLIFF_LOG_PIVOT = new BlockPos(2, 0, 4); 
	private static final BlockPos MOUNTAIN_LOG_PIVOT = new BlockPos(2, 0, 4); 

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		// Client levels, non-server levels and chunks read back from save all return here, so a
		// chunk is decorated only when it is first generated.
		if (event.getLevel().isClientSide()) return;
		if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
		if (!event.isNewChunk()) return;

		ChunkPos cp = event.getChunk().getPos();
		// Java's % keeps the sign, but negative multiples of four still give 0: chunk (-8, 12)
		// passes, while (-3, 4) returns. One chunk in sixteen qualifies.
		if (cp.x % 4 != 0 || cp.z % 4 != 0) return;

		execute(serverLevel, cp);
	}

	public static void execute(LevelAccessor world, ChunkPos chunkPos) {
		if (!(world instanceof ServerLevel serverLevel)) return;

		// Uses the level's running random source rather than one derived from the chunk, so the
		// same seed need not give the same trees.
		RandomSource random = serverLevel.getRandom();
		int minX = chunkPos.getMinBlockX();
		int minZ = chunkPos.getMinBlockZ();

		// Each try picks its own column and may place its own tree, so a chunk can get zero, one
		// or two trees, and the two may overlap.
		for (int i = 0; i < 2; i++) {
			int rx = minX + random.nextInt(16);
			int rz = minZ + random.nextInt(16);

			if (!scanAndPlace(serverLevel, rx, rz, -60, 60, false, true)) {
				// Reached only when the ceiling scan placed nothing for this column.
				scanAndPlace(serverLevel, rx, rz, 80, 200, true, false);
			}
		}
	}

	/**
	 * Steps down two blocks at a time from maxY to minY, so only every other height is tested, and
	 * returns true at the first placement. ceilingOnly is checked before allowSurface; the floor
	 * branch runs only when both are false.
	 */
	private static boolean scanAndPlace(ServerLevel serverLevel, int x, int z, int minY, int maxY, boolean allowSurface, boolean ceilingOnly) {
		for (int ry = maxY; ry >= minY; ry -= 2) {
			BlockPos targetPos = new BlockPos(x, ry, z);

			if (serverLevel.isEmptyBlock(targetPos)) {

				if (ceilingOnly) {
					// The block above must be sturdy on its downward face for the tree to hang
					// from it.
					if (serverLevel.getBlockState(targetPos.above()).isFaceSturdy(serverLevel, targetPos.above(), Direction.DOWN)) {
						// The pivot goes through the same front-back mirror as the placement: (2,
						// 7, 4) becomes (-2, 7, 4), so for a target at (100, 30, 50) the origin is
						// (102, 23, 46).
						BlockPos origin = targetPos.subtract(StructureTemplate.transform(CEILING_LOG_PIVOT, Mirror.FRONT_BACK, Rotation.NONE, BlockPos.ZERO));
						placeStructure(serverLevel, "napellatreemountain1", origin, Rotation.NONE, Mirror.FRONT_BACK);
						// The mirrored tree fills the unmirrored template's box about the trunk, which the scan covers.
						finalizeTree(serverLevel, targetPos.subtract(CEILING_LOG_PIVOT));
						return true;
					}
				} else if (allowSurface) {
					// Directions are tried north, east, south, west, and the first neighbour that
					// occludes decides the rotation, so a spot with walls on two sides takes the
					// earlier one.
					for (Direction dir : Direction.Plane.HORIZONTAL) {
						if (serverLevel.getBlockState(targetPos.relative(dir)).canOcclude()) {
							Rotation rot = getRotationForWall(dir);

							// BlockPos.rotate turns about (0, 0, 0), like the template placement
							// with its default pivot. With a wall to the east, the rotation is
							// COUNTERCLOCKWISE_90 and (2, 0, 4) becomes (4, 0, -2), so a target at
							// (10, 100, 10) gives origin (6, 100, 12).
							BlockPos origin = targetPos.subtract(CLIFF_LOG_PIVOT.rotate(rot));
							placeStructure(serverLevel, "napellatreecliff1", origin, rot, Mirror.NONE);
							// The turned tree stays about its trunk, so the scan starts from the unturned corner.
							finalizeTree(serverLevel, targetPos.subtract(CLIFF_LOG_PIVOT));
							return true;
						}
					}
				} else {
					// The floor branch needs a block below that occludes; the tree's trunk base
					// then stands on it.
					if (serverLevel.getBlockState(targetPos.below()).canOcclude()) {
						BlockPos origin = targetPos.subtract(MOUNTAIN_LOG_PIVOT);
						placeStructure(serverLevel, "napellatreemountain1", origin, Rotation.NONE, Mirror.NONE);
						// Unlike the other two branches, this one hands finalizeTree the real
						// template origin.
						finalizeTree(serverLevel, origin);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Sweeps an 11 by 13 by 11 box from origin minus 2 to origin plus (8, 10, 8). It clears
	 * PERSISTENT on every leaf block that has the property. Each napella log it meets has a 20%
	 * chance of becoming a zest log until the cap is reached, so fewer than the cap, even none,
	 * may change.
	 */
	private static void finalizeTree(ServerLevel level, BlockPos origin) {
		AtomicInteger zestCount = new AtomicInteger(0);
		// nextInt(2) gives 0 or 1, so the cap is 1 or 2.
		int maxZest = 1 + level.random.nextInt(2);
		BlockPos.betweenClosedStream(origin.offset(-2, -2, -2), origin.offset(8, 10, 8)).forEach(target -> {
			BlockState currentState = level.getBlockState(target);

			if (currentState.is(BlockTags.LEAVES) && currentState.hasProperty(BlockStateProperties.PERSISTENT)) {
				level.setBlock(target, currentState.setValue(BlockStateProperties.PERSISTENT, false), 3);
			}

			// The count is held in an AtomicInteger because the lambda cannot change a plain local
			// variable.
			if (zestCount.get() < maxZest && currentState.is(CosmicdecorModBlocks.NAPELLALOG.get()) && level.random.nextFloat() < 0.2f) {
				// Copies the log's axis so the zest log keeps its orientation.
				Direction.Axis currentAxis = currentState.getValue(BlockStateProperties.AXIS);
				level.setBlock(target, CosmicdecorModBlocks.NAPELLALOG_ZEST.get().defaultBlockState().setValue(BlockStateProperties.AXIS, currentAxis), 3);
				zestCount.incrementAndGet();
			}
		});
	}

	private static void placeStructure(ServerLevel world, String name, BlockPos origin, Rotation rot, Mirror mirror) {
		// The path is always in the cosmicdecor namespace; when no template is returned, nothing
		// is placed.
		StructureTemplate template = world.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("cosmicdecor", name));
		if (template != null) {
			StructurePlaceSettings settings = new StructurePlaceSettings().setRotation(rot).setMirror(mirror).setIgnoreEntities(false);
			// The origin is passed as both position and pivot, and flag 3 updates neighbours and
			// sends the change to clients.
			template.placeInWorld(world, origin, origin, settings, world.random, 3);
		}
	}

	/**
	 * The unturned cliff template suits a wall to the south, so a wall to the west maps to
	 * CLOCKWISE_90 and a wall to the north to CLOCKWISE_180. Up, down and anything else fall back
	 * to no rotation.
	 */
	private static Rotation getRotationForWall(Direction wallDir) {
		return switch (wallDir) {
			case SOUTH -> Rotation.NONE;
			case NORTH -> Rotation.CLOCKWISE_180;
			case EAST -> Rotation.COUNTERCLOCKWISE_90;
			case WEST -> Rotation.CLOCKWISE_90;
			default -> Rotation.NONE;
		};
	}
}
