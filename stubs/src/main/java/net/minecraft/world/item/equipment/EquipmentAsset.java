// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.equipment;

/** The looks of worn equipment; the stand-in draws nothing. */
public interface EquipmentAsset {
}
