/*
 * On the client, replaces the fog with a thick hot pink fog while any living shadow skinner is
 * within four blocks of the local player's bounding box. Both handlers run at the lowest priority,
 * and each repeats the entity search on its own before changing the fog distances or the fog
 * colour.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.List;

import net.mcreator.cosmicdecor.entity.ShadowSkinnerEntity;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ShadowSkinnerFogProcedure {

    /**
     * The radius is added to every side of the player's bounding box, so the search area is a box,
     * not a sphere.
     */
    private static final double FOG_RADIUS = 4.0;
    private static final float FOG_NEAR = 0.0f;
    private static final float FOG_FAR = 2.5f;

    // Hot pink / magenta fog color
    private static final float FOG_RED = 1.00f;
    private static final float FOG_GREEN = 0.30f;
    private static final float FOG_BLUE = 0.70f;

    /**
     * With LOWEST priority this handler runs after those at higher priorities, so its values
     * overwrite theirs.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        if (!isSkinnerNearby()) return;

        FogData fog = event.getFogData();
        // Environmental, render-distance, sky and cloud fog all end at 2.5 blocks, so little past
        // that distance stays visible.
        fog.environmentalStart = FOG_NEAR;
        fog.environmentalEnd = FOG_FAR;

        fog.renderDistanceStart = FOG_NEAR;
        fog.renderDistanceEnd = FOG_FAR;

        fog.skyEnd = FOG_FAR;
        fog.cloudEnd = FOG_FAR;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        if (!isSkinnerNearby()) return;

        event.setRed(FOG_RED);
        event.setGreen(FOG_GREEN);
        event.setBlue(FOG_BLUE);
    }

    private static boolean isSkinnerNearby() {
        net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getInstance();
        // Returns false while no world or player is loaded, for example on the title screen.
        if (minecraft.level == null || minecraft.player == null) return false;

        LocalPlayer player = minecraft.player;

        // Small box around the player
        AABB searchArea = player.getBoundingBox().inflate(FOG_RADIUS);

        // Only alive skinners count
        List<ShadowSkinnerEntity> skinners = minecraft.level.getEntitiesOfClass(
                ShadowSkinnerEntity.class,
                searchArea,
                s -> s.isAlive()
        );

        return !skinners.isEmpty();
    }
}
