/*
 * Plays a custom stone sound from a note block that sits on napella stone, on the server, both
 * when it is right-clicked with the main hand and when a neighbor update finds it powered. Each
 * play raises a pitch that is stored per position, so repeated plays climb and then wrap around.
 * The pitch is kept in the block entity's persistent data when there is a block entity, and
 * otherwise in a static in-memory map that is not saved.
 */
package net.mcreator.cosmicdecor;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber
public class Noteblocksoundadd {

	// Pitch per note block position, used when the block has no block entity to store it in.
	private static final Map<GlobalPos, Double> NAPELLA_PITCHES = new HashMap<>();

	@SubscribeEvent
	public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
		if (event.getLevel().isClientSide()) return;
		// Only the main-hand event is handled, so one right-click cannot advance the pitch twice.
		if (event.getHand() != InteractionHand.MAIN_HAND) return;
		
		Level world = event.getLevel();
		BlockPos pos = event.getPos();
		
		if (world.getBlockState(pos).is(Blocks.NOTE_BLOCK) && world.getBlockState(pos.below()).is(CosmicdecorModBlocks.NAPELLA_STONE.get())) {
			playNapellaSound(world, pos);
		}
	}
	
	@SubscribeEvent
	public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
		if (event.getLevel().isClientSide()) return;
		
		LevelAccessor world = event.getLevel();
		BlockPos pos = event.getPos();
		
		if (world.getBlockState(pos).is(Blocks.NOTE_BLOCK)) {
			// This checks only whether a signal is present, not whether it just changed, so any
			// neighbor update while the block is powered plays the sound again.
			if (world instanceof Level level && level.hasNeighborSignal(pos)) {
				if (world.getBlockState(pos.below()).is(CosmicdecorModBlocks.NAPELLA_STONE.get())) {
					playNapellaSound(world, pos);
				}
			}
		}
	}
	
	// Steps the stored pitch up by 0.05 per play, wrapping back to 0.5 above 2.0
	private static void playNapellaSound(LevelAccessor world, BlockPos pos) {
		BlockEntity be = world.getBlockEntity(pos);
		// Both paths start from 0.5 and add 0.05, so the first play is at 0.55; once the sum goes
		// above 2.0, it resets to 0.5.
		double pitch = 0.5;
		
		if (be != null) {
			pitch = be.getPersistentData().getDouble("napellaPitch").orElse(0.5);
			pitch += 0.05;
			if (pitch > 2.0) pitch = 0.5;
			be.getPersistentData().putDouble("napellaPitch", pitch);
			be.setChanged();
		} else if (world instanceof Level level) {
			// The key includes the dimension, so note blocks at the same coordinates in different
			// dimensions keep separate pitches.
			GlobalPos key = GlobalPos.of(level.dimension(), pos);
			pitch = NAPELLA_PITCHES.getOrDefault(key, 0.5) + 0.05;
			if (pitch > 2.0) pitch = 0.5;
			NAPELLA_PITCHES.put(key, pitch);
		}
		
		if (world instanceof Level level) {
			ResourceLocation soundLoc = ResourceLocation.parse("cosmicdecor:noteblock.sound.root.stone");
			Optional<Holder.Reference<SoundEvent>> soundHolder = BuiltInRegistries.SOUND_EVENT.get(soundLoc);
			
			// If the sound is not registered, nothing plays, but the pitch has already advanced.
			if (soundHolder.isPresent()) {
				// A null player makes the sound play for all nearby listeners, including the
				// player who clicked.
				level.playSound(null, pos, soundHolder.get().value(), SoundSource.BLOCKS, 1.0f, (float)pitch);
			}
		}
	}
}
