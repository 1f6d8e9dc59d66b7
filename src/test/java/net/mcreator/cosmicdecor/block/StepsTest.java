/*
 * Checks all 27 blocks whose registry path starts with steps: placing them with a facing taken
 * from the player, taking water, and turning and mirroring their shapes. height measures a state's
 * shape as the highest box top over a column, so a test can compare the two ends of a flight.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class StepsTest {
	/** Height of the shape's top over the column at (x, z), in blocks. */
	static double height(BlockState state, double x, double z) {
		// Starts at 0, so a column that no box covers reads as height 0; box edges count as
		// inside, so a point on a shared edge takes the taller box.
		double top = 0;
		for (AABB b : state.getShape(null, BlockPos.ZERO).toAabbs())
			if (b.minX <= x && x <= b.maxX && b.minZ <= z && z <= b.maxZ)
				top = Math.max(top, b.maxY);
		return top;
	}

	@Test
	void stepsFaceAwayFromThePlayerTakeWaterAndTurn() {
		ServerLevel level = TestGame.start().overworld();
		ServerPlayer player = TestGame.player(level, 0.5, 64, 3.5);
		player.setYRot(180); // looking north
		// The wet context clicks this water cell itself, while the dry context clicks the top of
		// (0,63,0).
		level.setBlock(new BlockPos(2, 64, 0), Blocks.WATER.defaultBlockState(), 3);
		List<Block> steps = BuiltInRegistries.BLOCK.stream().filter(b -> BuiltInRegistries.BLOCK.getKey(b).getPath().startsWith("steps")).toList();
		// Any steps block added or renamed changes this count.
		assertEquals(27, steps.size());
		for (Block block : steps) {
			BlockState dry = block.getStateForPlacement(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(block.asItem()), new BlockHitResult(new Vec3(0.5, 64, 0.5), Direction.UP, new BlockPos(0, 63, 0), false)));
			BlockState wet = block.getStateForPlacement(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(block.asItem()), new BlockHitResult(new Vec3(2.5, 64, 0.5), Direction.UP, new BlockPos(2, 64, 0), false)));
			// With the player looking north, every steps block must face SOUTH, opposite the look
			// direction.
			assertEquals(Direction.SOUTH, dry.getValue(BlockStateProperties.HORIZONTAL_FACING), block.toString());
			assertFalse(dry.getValue(BlockStateProperties.WATERLOGGED));
			assertTrue(wet.getValue(BlockStateProperties.WATERLOGGED), block.toString());
			// the low end of the flight is on the facing side, the high end on the back
			assertTrue(height(dry, 0.5, 0.95) < height(dry, 0.5, 0.05), block.toString());
			// Clockwise rotation turns SOUTH into WEST, and the low end moves with it to the west
			// side, x 0.05.
			BlockState turned = dry.rotate(Rotation.CLOCKWISE_90);
			assertEquals(Direction.WEST, turned.getValue(BlockStateProperties.HORIZONTAL_FACING));
			assertTrue(height(turned, 0.05, 0.5) < height(turned, 0.95, 0.5), block.toString());
			// The LEFT_RIGHT mirror turns SOUTH into NORTH.
			assertEquals(Direction.NORTH, dry.mirror(Mirror.LEFT_RIGHT).getValue(BlockStateProperties.HORIZONTAL_FACING));
		}
	}
}
