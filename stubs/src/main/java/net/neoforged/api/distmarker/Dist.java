// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER;
}
