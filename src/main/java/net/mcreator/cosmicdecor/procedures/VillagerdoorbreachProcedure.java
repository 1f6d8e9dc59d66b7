/*
 * Every fifth tick of each villager that is following a path, it handles doors in the cosmicdecor
 * chiseled_doors tag that have an enum "anim" property. A door in front of the villager, or else
 * one at its feet, whose anim is step0 or step00 is opened through the door's right-click
 * procedure, and the villager swings its arm. A door directly behind it whose anim is step4 or
 * step04 is closed the same way.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class VillagerdoorbreachProcedure {
	private static final TagKey<Block> CHISELED_DOORS = BlockTags.create(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "chiseled_doors"));

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		Entity entity = event.getEntity();
		if (!(entity instanceof Villager))
			return;
		// Runs on every fifth tick of the villager's life to limit how often doors are checked.
		if (entity.tickCount % 5 != 0)
			return;
		execute(entity.level(), entity);
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof Villager villager))
			return;

		// Villagers that are standing still never touch doors.
		if (!villager.getNavigation().isInProgress())
			return;

		BlockPos feetPos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
		BlockPos frontPos = feetPos.relative(entity.getDirection());

		// The feet position is tried only when nothing was opened in front.
		if (!handleOpen(world, frontPos, villager)) {
			handleOpen(world, feetPos, villager);
		}

		BlockPos behindPos = feetPos.relative(entity.getDirection().getOpposite());
		handleClose(world, behindPos);
	}

	private static boolean handleOpen(LevelAccessor world, BlockPos pos, Villager villager) {
		BlockState state = world.getBlockState(pos);
		// The property is looked up by the name "anim" and its value compared as text. A tagged
		// block without an enum property of that name is ignored.
		if (state.is(CHISELED_DOORS) && state.getBlock().getStateDefinition().getProperty("anim") instanceof EnumProperty<?> prop) {
			String anim = state.getValue(prop).toString();
			if (anim.equals("step0") || anim.equals("step00")) {
				// true asks the door procedure to open; handleClose passes false to close.
				AgedChiseledDoorOnBlockRightclickedProcedure.executeSync(world, pos.getX(), pos.getY(), pos.getZ(), true);
				villager.swing(InteractionHand.MAIN_HAND);
				return true;
			}
		}
		return false;
	}

	private static void handleClose(LevelAccessor world, BlockPos pos) {
		BlockState state = world.getBlockState(pos);
		if (state.is(CHISELED_DOORS) && state.getBlock().getStateDefinition().getProperty("anim") instanceof EnumProperty<?> prop) {
			String anim = state.getValue(prop).toString();
			if (anim.equals("step4") || anim.equals("step04")) {
				AgedChiseledDoorOnBlockRightclickedProcedure.executeSync(world, pos.getX(), pos.getY(), pos.getZ(), false);
			}
		}
	}
}
