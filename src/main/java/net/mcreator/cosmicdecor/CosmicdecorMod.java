/*
 * Sets up the cosmicdecor mod and a queue for delayed server work. The constructor registers this
 * instance on the game event bus and attaches each content registry to the mod event bus.
 * queueServerWork adds an entry with a tick count, and tick runs after every server tick: it
 * counts each entry down and runs the ones that reach zero. The queue is the only shared state,
 * and it is only added to from the server thread.
 */
package net.mcreator.cosmicdecor;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModFeatures;
import net.mcreator.cosmicdecor.init.CosmicdecorModFluidTypes;
import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.mcreator.cosmicdecor.init.CosmicdecorModSounds;
import net.mcreator.cosmicdecor.init.CosmicdecorModTabs;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@Mod("cosmicdecor")
public class CosmicdecorMod {
	public static final Logger LOGGER = LogManager.getLogger(CosmicdecorMod.class);
	private static final Queue<QueuedWork> WORK_QUEUE = new ConcurrentLinkedQueue<>();

	public CosmicdecorMod(IEventBus modEventBus) {
		// Registering this instance is what lets the tick method below receive
		// ServerTickEvent.Post.
		NeoForge.EVENT_BUS.register(this);
		CosmicdecorModSounds.REGISTRY.register(modEventBus);
		CosmicdecorModFeatures.REGISTRY.register(modEventBus);
		CosmicdecorModEntities.REGISTRY.register(modEventBus);
		CosmicdecorModBlocks.REGISTRY.register(modEventBus);
		CosmicdecorModBlockEntities.REGISTRY.register(modEventBus);
		CosmicdecorModItems.REGISTRY.register(modEventBus);
		CosmicdecorModFluids.REGISTRY.register(modEventBus);
		CosmicdecorModFluidTypes.REGISTRY.register(modEventBus);
		CosmicdecorModTabs.REGISTRY.register(modEventBus);
	}

	/**
	 * Runs the action on the server thread, that many server ticks from now. Work may queue more
	 * work while it runs; calls from any other thread are dropped.
	 */
	public static void queueServerWork(int ticks, Runnable action) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null && server.isSameThread())
			WORK_QUEUE.add(new QueuedWork(action, ticks));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due entries are gathered first, removed, and only then run. Work queued by a running
		// action therefore waits for the next tick and is not counted down now. For example, ticks
		// = 2 gives ticksLeft 1 after the first tick and 0 after the second, when the action runs;
		// ticks of 0 or less run on the next tick.
		List<QueuedWork> due = new ArrayList<>();
		for (QueuedWork work : WORK_QUEUE)
			if (--work.ticksLeft <= 0)
				due.add(work);
		WORK_QUEUE.removeAll(due);
		due.forEach(work -> work.action.run());
	}

	private static final class QueuedWork {
		private final Runnable action;
		/**
		 * Mutable so that tick can count it down in place, once per server tick.
		 */
		private int ticksLeft;

		private QueuedWork(Runnable action, int ticksLeft) {
			this.action = action;
			this.ticksLeft = ticksLeft;
		}
	}
}
