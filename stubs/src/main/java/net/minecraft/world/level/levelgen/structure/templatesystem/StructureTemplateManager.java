// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

/** The server's templates, read once each from data/<namespace>/structure/<path>.nbt. */
public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	/** The template of that id; an empty one when no file holds it. */
	public StructureTemplate getOrCreate(ResourceLocation id) {
		return templates.computeIfAbsent(id, StructureTemplateManager::read);
	}

	private static StructureTemplate read(ResourceLocation id) {
		StructureTemplate template = new StructureTemplate();
		try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt")) {
			if (in != null)
				template.load(NbtIo.readCompressed(in));
		} catch (IOException e) {
			// An unreadable file throws here, while the game logs the error and treats the
			// template as missing.
			throw new IllegalStateException("Cannot read structure " + id, e);
		}
		return template;
	}
}
