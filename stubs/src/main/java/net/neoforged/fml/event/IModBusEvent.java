// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.fml.event;

/** Marks the events that go to a mod's own bus rather than the game bus. */
public interface IModBusEvent {
}
