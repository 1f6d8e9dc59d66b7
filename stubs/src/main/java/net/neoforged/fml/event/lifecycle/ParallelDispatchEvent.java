// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** A setup event whose enqueued work the loader runs on its main thread once listeners are done. */
public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable task) {
		work.add(task);
		// Completed at once, before the task runs; in NeoForge the future completes only after the
		// work runs.
		return CompletableFuture.completedFuture(null);
	}

	/** Runs the enqueued work, in order; called by the loader. */
	public void runEnqueuedWork() {
		work.forEach(Runnable::run);
		work.clear();
	}
}
