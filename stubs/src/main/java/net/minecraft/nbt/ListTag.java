// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Tag t : this)
			copy.add(t.copy());
		return copy;
	}
}
