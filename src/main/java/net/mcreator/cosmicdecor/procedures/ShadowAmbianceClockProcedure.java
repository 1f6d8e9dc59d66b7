/*
 * After each level tick, counts down the world variable shadow_sound_timer, which
 * ShadowAmbianceProcedure reads to decide when to play skinner sounds. The step grows as the value
 * falls, and any value below zero restarts the count at 400.
 */
package net.mcreator.cosmicdecor.procedures;

import javax.annotation.Nullable;

import net.mcreator.cosmicdecor.network.CosmicdecorModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class ShadowAmbianceClockProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double currentTimer = CosmicdecorModVariables.WorldVariables.get(world).shadow_sound_timer;

		// After a reset to 400, the value steps by 1 to 250, by 2 to 120, by 3 to 39, then by 4
		// through 35, 31, …, 7, 3 and -1 before resetting, which is 253 calls per cycle. A value
		// of 0 falls to the last branch and drops by 4.
		if (currentTimer > 250) {
			(CosmicdecorModVariables.WorldVariables.get(world)).shadow_sound_timer = currentTimer - 1.0;
			(CosmicdecorModVariables.WorldVariables.get(world)).markSyncDirty();
		} else if (currentTimer > 120) {
			(CosmicdecorModVariables.WorldVariables.get(world)).shadow_sound_timer = currentTimer - 2.0;
			(CosmicdecorModVariables.WorldVariables.get(world)).markSyncDirty();
		} else if (currentTimer > 40) {
			(CosmicdecorModVariables.WorldVariables.get(world)).shadow_sound_timer = currentTimer - 3.0;
			(CosmicdecorModVariables.WorldVariables.get(world)).markSyncDirty();
		} else if (currentTimer < 0) {
			(CosmicdecorModVariables.WorldVariables.get(world)).shadow_sound_timer = 400.0;
			(CosmicdecorModVariables.WorldVariables.get(world)).markSyncDirty();
		} else {
			(CosmicdecorModVariables.WorldVariables.get(world)).shadow_sound_timer = currentTimer - 4.0;
			(CosmicdecorModVariables.WorldVariables.get(world)).markSyncDirty();
		}
	}
}
