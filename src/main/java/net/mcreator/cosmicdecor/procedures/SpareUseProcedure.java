package net.mcreator.cosmicdecor.procedures;

public class SpareUseProcedure {
	/**
	 * Always returns the same fixed text. It takes no input.
	 */
	public static String execute() {
		// Spare Use, An Entity

		return "Spare Use, An Entity";
	}
}
