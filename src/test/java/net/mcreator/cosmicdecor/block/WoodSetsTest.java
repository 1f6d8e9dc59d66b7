/*
 * Checks that the mod's three wood sets register blocks of the expected vanilla classes, that
 * their sign woods reach the sign block entity, and that the napella door and button act as oak
 * ones do in a running world. The helper block() looks each id up in the registry, and onTopOf
 * builds the hit used both to place and to press blocks. The single test starts the game through
 * TestGame.start, runs the registry checks first, then places blocks in the overworld and advances
 * server ticks to time the button.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModWoodTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class WoodSetsTest {
	static Block block(String id) {
		// Resolves an id in the cosmicdecor namespace from the built-in block registry, so every
		// check runs against what registration actually produced.
		return BuiltInRegistries.BLOCK.getValue(ResourceLocation.fromNamespaceAndPath("cosmicdecor", id));
	}

	static BlockHitResult onTopOf(BlockPos pos) {
		// The hit lands at the centre of pos on its upward face and is not inside the block, so an
		// item placed with it goes one block above pos.
		return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
	}

	@Test
	void woodSetsRegisterWithTheirTypesAndSigns() {
		MinecraftServer server = TestGame.start();
		// Maps each kind suffix to its expected block class; the same map serves the two
		// prefix-named wood sets and, through kinds.get, the napella set.
		Map<String, Class<?>> kinds = Map.of("stairs", StairBlock.class, "slab", SlabBlock.class, "fence", FenceBlock.class, "fence_gate", FenceGateBlock.class, "button", ButtonBlock.class,
				"pressure_plate", PressurePlateBlock.class, "sign", StandingSignBlock.class, "wall_sign", WallSignBlock.class);
		// Prefixes end in an underscore so that wood + kind gives whole ids, e.g. "aged_elder_" +
		// "fence_gate" is "aged_elder_fence_gate".
		Map<String, WoodType> woods = Map.of("aged_elder_", CosmicdecorModWoodTypes.AGED_ELDER_SIGN_WOOD_TYPE, "sky_blossom_scale_", CosmicdecorModWoodTypes.SKY_BLOSSOM_SCALE_SIGN_WOOD_TYPE);
		woods.forEach((wood, type) -> kinds.forEach((kind, cls) -> assertInstanceOf(cls, block(wood + kind), wood + kind)));
		// Napella ids do not follow the prefix pattern (the fence gate is "napella_gate", the
		// button "napella_wood_button"), so each kind is mapped to its id by hand.
		Map<String, String> napella = Map.of("stairs", "napella_stairs", "slab", "napella_slab", "fence", "napella_fence", "fence_gate", "napella_gate", "button", "napella_wood_button",
				"pressure_plate", "napella_pressure_plate", "sign", "napella_wood_sign", "wall_sign", "napella_wood_wall_sign");
		napella.forEach((kind, id) -> assertInstanceOf(kinds.get(kind), block(id), id));
		assertInstanceOf(DoorBlock.class, block("napella_door"));
		// The cast means a non-door block under this id fails with a ClassCastException, not an
		// assertion message.
		assertEquals(BlockSetType.OAK, ((DoorBlock) block("aged_elder_pressure_door")).type());
		assertEquals(CosmicdecorModWoodTypes.NAPELLA_WOOD_SIGN_WOOD_TYPE, ((SignBlock) block("napella_wood_wall_sign")).type());
		woods.forEach((wood, type) -> {
			assertEquals(type, ((SignBlock) block(wood + "sign")).type());
			// Standing and wall signs of one wood must share a description id, so both carry the
			// same name.
			assertEquals(block(wood + "sign").getDescriptionId(), block(wood + "wall_sign").getDescriptionId());
		});
		// The count is exact, so registering any further wood type in the test game makes this
		// fail.
		assertEquals(4, WoodType.values().count(), "oak and the mod's three sign woods");

		ServerLevel level = server.overworld();
		ServerPlayer player = TestGame.player(level, 0.5, 64, 3.5);
		for (String id : new String[] { "napella_wood_sign", "napella_wood_wall_sign", "aged_elder_sign", "aged_elder_wall_sign", "sky_blossom_scale_sign", "sky_blossom_scale_wall_sign" }) {
			// If the SIGN block entity type does not accept a sign's state, setBlock leaves no
			// block entity and the instanceOf check below fails.
			assertTrue(BlockEntityType.SIGN.isValid(block(id).defaultBlockState()), id);
			// Every sign goes to the same position, so each setBlock replaces the previous sign.
			BlockPos pos = new BlockPos(20, 64, 0);
			level.setBlock(pos, block(id).defaultBlockState(), 3);
			assertInstanceOf(SignBlockEntity.class, level.getBlockEntity(pos), id);
		}

		// oak behaviour: a door opens by hand, both halves; a button stays pressed 30 ticks
		BlockPos floor = new BlockPos(0, 63, 0);
		// The stone gives the door solid ground; placing on its top face puts the lower half at
		// floor + 1 and the upper half at floor + 2.
		level.setBlock(floor, net.minecraft.world.level.block.Blocks.STONE.defaultBlockState(), 3);
		Block door = block("napella_door");
		((BlockItem) door.asItem()).place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(door.asItem()), onTopOf(floor)));
		BlockPos lower = floor.above();
		assertTrue(level.getBlockState(lower.above()).is(door));
		// Only the lower half is used, so the OPEN check on the upper half shows that the other
		// half follows.
		level.getBlockState(lower).useWithoutItem(level, player, onTopOf(lower));
		assertTrue(level.getBlockState(lower).getValue(BlockStateProperties.OPEN));
		assertTrue(level.getBlockState(lower.above()).getValue(BlockStateProperties.OPEN));

		BlockPos buttonPos = new BlockPos(5, 64, 0);
		level.setBlock(buttonPos.below(), net.minecraft.world.level.block.Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(buttonPos, block("napella_wood_button").defaultBlockState().setValue(BlockStateProperties.ATTACH_FACE, net.minecraft.world.level.block.state.properties.AttachFace.FLOOR), 3);
		level.getBlockState(buttonPos).useWithoutItem(level, player, onTopOf(buttonPos));
		// Pressing powers the neighbouring block at once, before any tick passes.
		assertTrue(level.hasNeighborSignal(buttonPos.east()));
		// The 29 + 1 split brackets the release tick: still powered after 29 ticks, released after
		// 30, so a press time off by one in either direction fails one of the two asserts.
		TestGame.tick(server, 29);
		assertTrue(level.getBlockState(buttonPos).getValue(BlockStateProperties.POWERED));
		TestGame.tick(server, 1);
		assertFalse(level.getBlockState(buttonPos).getValue(BlockStateProperties.POWERED));
	}
}
