/*
 * Checks that a note block standing on napella stone plays the root stone sound. clickAndPower
 * builds a note block over a chosen block, posts a right-click event for each hand, then powers
 * the note block. rootStonePitches pulls the pitches of the matching sounds from the level's
 * record of played sounds. Both note blocks are built in the same level, so the second check
 * counts sounds from both runs.
 */
package net.mcreator.cosmicdecor.redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

class NoteblocksoundaddTest {
	/**
	 * Sounds are matched against this registry id, so other note block sounds are ignored.
	 */
	private static final ResourceLocation ROOT_STONE = ResourceLocation.parse("cosmicdecor:noteblock.sound.root.stone");

	private static void click(ServerPlayer player, BlockPos pos, InteractionHand hand) {
		// The right-click event goes straight onto the NeoForge event bus, aimed at the top face
		// of the block.
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false)));
	}

	private static List<Float> rootStonePitches(ServerLevel level) {
		// Pitches are returned in the order the sounds were recorded, so the test can also check
		// their sequence.
		return level.playedSounds().stream().filter(s -> ROOT_STONE.equals(BuiltInRegistries.SOUND_EVENT.getKey(s.sound()))).map(s -> s.pitch()).toList();
	}

	/** A note block with the given block below it, a player by it, clicked with each hand and then powered. */
	private static void clickAndPower(ServerLevel level, BlockPos note, Block below) {
		level.setBlock(note.below(), below.defaultBlockState(), 3);
		level.setBlock(note, Blocks.NOTE_BLOCK.defaultBlockState(), 3);
		// The player stands two blocks south of the note block, at the same height.
		ServerPlayer player = TestGame.player(level, note.getX() + 0.5, note.getY(), note.getZ() + 2.5);
		click(player, note, InteractionHand.MAIN_HAND);
		click(player, note, InteractionHand.OFF_HAND);
		// A redstone block on the east side powers the note block, and the next line confirms it
		// did.
		level.setBlock(note.east(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		assertTrue(level.getBlockState(note).getValue(NoteBlock.POWERED));
	}

	@Test
	void aNoteBlockOnNapellaStonePlaysTheRootStoneSoundWhenClickedOrPowered() {
		ServerLevel level = TestGame.start().overworld();
		clickAndPower(level, new BlockPos(0, 65, 0), CosmicdecorModBlocks.NAPELLA_STONE.get());
		// Only the main-hand click and the power-up play the sound, at pitches 0.55 and then 0.6;
		// the off-hand click plays none.
		assertEquals(List.of(0.55F, 0.6F), rootStonePitches(level), "one main-hand click, one power-up, each a step higher");
		clickAndPower(level, new BlockPos(10, 65, 0), Blocks.STONE);
		// The count stays at two, so a note block on vanilla stone adds no root stone sound.
		assertEquals(2, rootStonePitches(level).size(), "not on other stone");
	}
}
