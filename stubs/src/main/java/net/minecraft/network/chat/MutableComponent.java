// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final StringBuilder text;

	MutableComponent(String text) {
		this.text = new StringBuilder(text);
	}

	public MutableComponent append(String more) {
		text.append(more);
		return this;
	}

	public MutableComponent append(Component more) {
		return append(more.getString());
	}

	@Override
	public String getString() {
		return text.toString();
	}

	@Override
	public boolean equals(Object o) {
		// Equal to any component with the same text; the game also compares kind, style and
		// siblings.
		return o instanceof Component c && c.getString().equals(getString());
	}

	@Override
	public int hashCode() {
		return getString().hashCode();
	}

	@Override
	public String toString() {
		return getString();
	}
}
