/*
 * Always returns false, usable as a constant false condition.
 */
package net.mcreator.cosmicdecor.procedures;

public class FalsepProcedure {
	public static boolean execute() {
		return false;
	}
}
