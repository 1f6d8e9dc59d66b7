// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.network.chat;

/** Chat text: a literal string or a translation key, kept as plain text. */
public interface Component {
	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent translatable(String key) {
		// getString gives the key itself here; the game gives translated text when the language
		// has it.
		return new MutableComponent(key);
	}

	static MutableComponent empty() {
		return new MutableComponent("");
	}
}
