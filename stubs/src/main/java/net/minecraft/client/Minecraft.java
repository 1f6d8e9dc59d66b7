// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/** The game client: the level it shows, its player, its tick and its frame set-up. It draws nothing. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public LocalPlayer player;
	public final GameRenderer gameRenderer = new GameRenderer(this);
	private final RenderBuffers renderBuffers = new RenderBuffers();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public RenderBuffers renderBuffers() {
		return renderBuffers;
	}

	/** One client tick of the shown level, between LevelTickEvent.Pre and Post. */
	public void tick() {
		if (level != null) {
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(level));
			level.tick();
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
		}
	}
}
