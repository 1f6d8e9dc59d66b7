// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/** Reads the game's gzipped binary tag files (structure templates). */
public final class NbtIo {
	private NbtIo() {
	}

	public static CompoundTag readCompressed(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(new GZIPInputStream(in));
		if (data.readByte() != 10)
			throw new IOException("Root tag must be a compound");
		data.readUTF();
		return readCompound(data);
	}

	private static CompoundTag readCompound(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte type; (type = in.readByte()) != 0;) {
			String key = in.readUTF();
			switch (type) {
			case 1 -> tag.putByte(key, in.readByte());
			case 2 -> tag.putShort(key, in.readShort());
			case 3 -> tag.putInt(key, in.readInt());
			case 4 -> tag.putLong(key, in.readLong());
			case 5 -> tag.putFloat(key, in.readFloat());
			case 6 -> tag.putDouble(key, in.readDouble());
			case 8 -> tag.putString(key, in.readUTF());
			case 9 -> tag.put(key, readList(in));
			case 10 -> tag.put(key, readCompound(in));
			case 11 -> {
				int[] values = new int[in.readInt()];
				for (int i = 0; i < values.length; i++)
					values[i] = in.readInt();
				tag.putIntArray(key, values);
			}
			case 12 -> {
				long[] values = new long[in.readInt()];
				for (int i = 0; i < values.length; i++)
					values[i] = in.readLong();
				tag.putLongArray(key, values);
			}
			// Byte arrays (type 7) also stop the read with an IOException here, where the game's
			// reader accepts them.
			default -> throw new IOException("Unsupported tag type " + type);
			}
		}
		return tag;
	}

	/** Lists of compounds and of ints are kept; other lists are read past and left empty. */
	private static ListTag readList(DataInput in) throws IOException {
		byte type = in.readByte();
		int size = in.readInt();
		ListTag list = new ListTag();
		for (int i = 0; i < size; i++)
			switch (type) {
			case 3 -> list.add(IntTag.valueOf(in.readInt()));
			case 10 -> list.add(readCompound(in));
			case 1 -> in.readByte();
			case 2 -> in.readShort();
			case 4, 6 -> in.readLong();
			case 5 -> in.readInt();
			case 8 -> in.readUTF();
			case 9 -> readList(in);
			default -> throw new IOException("Unsupported list type " + type);
			}
		return list;
	}
}
