// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/** The game client: the level it shows, its player, its tick and its frame set-up. It draws nothing. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public LocalPlayer player;
	public final GameRenderer gameRenderer = new GameRenderer(this);
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	private EntityModelSet entityModels = new EntityModelSet(Map.of());

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public RenderBuffers renderBuffers() {
		return renderBuffers;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
		return blockEntityRenderDispatcher;
	}

	/** Loads the client's resources: bakes the model layers, then builds the renderers against them. */
	public void reloadResourcePacks() {
		entityModels = new EntityModelSet(LayerDefinitions.createRoots());
		entityRenderDispatcher.onResourceManagerReload(entityModels);
		blockEntityRenderDispatcher.onResourceManagerReload(entityModels);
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
