// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

/** A tool tier: durability, mining speed, damage bonus and enchantability (the block and repair tags are left out). */
public record ToolMaterial(int durability, float speed, float attackDamageBonus, int enchantmentValue) {
	public static final ToolMaterial NETHERITE = new ToolMaterial(2031, 9.0F, 4.0F, 15);
}
