// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
