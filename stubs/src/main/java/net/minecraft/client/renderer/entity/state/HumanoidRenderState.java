// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

/** A humanoid's frame, with what it wears. */
public class HumanoidRenderState extends LivingEntityRenderState {
	public ItemStack chestEquipment = ItemStack.EMPTY;
}
