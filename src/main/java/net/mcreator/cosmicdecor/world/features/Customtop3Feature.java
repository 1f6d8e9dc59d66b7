package net.mcreator.cosmicdecor.world.features;

/**
 * Same gate and random selection as Customtop5Feature; only the registered id differs.
 */
public class Customtop3Feature extends Customtop5Feature {
}
