// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/** A level's saved data: loaded on first use from what was last saved, written back when saved. */
public class DimensionDataStorage {
	private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();
	private final Map<String, CompoundTag> files = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		return (T) cache.computeIfAbsent(type, t -> {
			CompoundTag file = files.get(type.id());
			return file != null ? type.codec().parse(NbtOps.INSTANCE, (Tag) file.getCompoundOrEmpty("data")).getOrThrow() : type.constructor().get();
		});
	}

	/** Writes every dirty entry into its file. */
	@SuppressWarnings("unchecked")
	public void saveAndJoin() {
		cache.forEach((type, data) -> {
			if (data.isDirty()) {
				CompoundTag file = new CompoundTag();
				file.put("data", ((SavedDataType<SavedData>) type).codec().encodeStart(NbtOps.INSTANCE, data).getOrThrow());
				files.put(type.id(), file);
				data.setDirty(false);
			}
		});
	}

	/** Takes the files another storage saved, as a level reopened from disk does. */
	public void readFrom(DimensionDataStorage saved) {
		files.putAll(saved.files);
	}
}
