package net.mcreator.cosmicdecor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/**
 * Custom sky renderer for the Glimmerveil dimension.
 * Draws over the sky:
 * - End Portal void effect
 * - Glimmer panoramic skybox (rendered after the portal void)
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class GlimmerveilSkyRenderer {

   // The dimension ID this renderer activates for
   private static final ResourceLocation DIMENSION_ID =
      ResourceLocation.parse("cosmicdecor:skybound_glimmerveil");

   // Cross-layout skybox texture
   private static final ResourceLocation GLIMMER_TEXTURE =
      ResourceLocation.parse("cosmicdecor:textures/block/glimmer_infinity.png");

   // RenderType cache — entityTranslucentEmissive for full-bright emissive rendering
   private static final RenderType GLIMMER_RENDER_TYPE =
      RenderType.entityTranslucentEmissive(GLIMMER_TEXTURE, false);

   // Large cube model (1000 units from center per face), baked lazily on first render
   // in the Glimmerveil dimension.
   private static ModelPart portalBoxModel;

   /**
    * Runs once. Later calls return at once because the baked part is cached in a static field.
    */
   private static void initModel() {
      if (portalBoxModel != null) return;
      MeshDefinition meshDefinition = new MeshDefinition();
      PartDefinition root = meshDefinition.getRoot();
      root.addOrReplaceChild("box",
         CubeListBuilder.create()
            .texOffs(0, 0)
            .addBox(-1000F, -1000F, -1000F, 2000F, 2000F, 2000F),
         PartPose.ZERO);
      LayerDefinition layer = LayerDefinition.create(meshDefinition, 64, 64);
      portalBoxModel = layer.bakeRoot().getChild("box");
   }

   /**
    * Fires on every frame after the sky stage. It returns early outside the Glimmerveil dimension,
    * so other skies are untouched.
    */
   @SubscribeEvent
   public static void onRenderLevelStage(RenderLevelStageEvent.AfterSky event) {
      Minecraft minecraft = Minecraft.getInstance();
      ClientLevel level = minecraft.level;
      if (level == null) return;

      // Only render for our dimension
      if (!level.dimension().location().equals(DIMENSION_ID)) return;

      // Bake the model lazily the first time we actually render
      initModel();

      PoseStack poseStack = event.getPoseStack();
      MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();

      // First: Render End Portal void effect
      RenderDimensionSky(poseStack, bufferSource);

      // Second: Render Glimmer panorama skybox on top
      RenderGlimmerEffects(poseStack, bufferSource);
   }
   
   /**
    * This must run before RenderGlimmerEffects. Its batch is flushed first so the glimmer cube is
    * drawn over it.
    */
   private static void RenderDimensionSky(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource) {
	      poseStack.pushPose();

	      // Flip the model inside-out so we see it from inside the box
	      poseStack.scale(-1.0F, -1.0F, -1.0F);

	      // Use vanilla EndPortal render type
	      VertexConsumer portalConsumer = bufferSource.getBuffer(RenderType.endPortal());
	      // Same packed full-bright light value as fullLightValue in drawQuad.
	      portalBoxModel.render(poseStack, portalConsumer, 15728880, OverlayTexture.NO_OVERLAY);

	      poseStack.popPose();
	      
	      // Flush the end portal batch before the glimmer is drawn
	      bufferSource.endBatch(RenderType.endPortal());
   }
   
   private static void RenderGlimmerEffects(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource) {
	      // Save pose
	      poseStack.pushPose();

	      // Use the glimmer render type (entityTranslucentEmissive) — emissive translucent pass.
	      VertexConsumer glimmerConsumer = bufferSource.getBuffer(GLIMMER_RENDER_TYPE);
	      // 800 is half the edge length, so the cube spans -800 to 800. That keeps it inside the
	      // 1000-unit portal box, which shows through wherever the texture is transparent.
	      drawCrossSkybox(glimmerConsumer, poseStack.last().pose(), 800F);

	      poseStack.popPose();

	      // Flush our batch immediately.
	      bufferSource.endBatch(GLIMMER_RENDER_TYPE);
   }

   // Cross-layout skybox:
   //
   //        [UP]
   // [-X]   [-Z]   [+X]   [+Z]
   //        [DOWN]
   //
   // UVs are normalized 0.0 - 1.0.
   // Each face is 0.25 wide and one third high.
   private static void drawCrossSkybox(VertexConsumer consumer, Matrix4f matrix, float size) {
	      // Horizontal boundaries (4 columns * 0.25 = 1.0 total width)
	      float u0 = 0.0F, u1 = 0.25F, u2 = 0.50F, u3 = 0.75F, u4 = 1.0F;
	      // Vertical boundaries (3 rows * 0.333333 = 1.0 total height)
	      float v0 = 0.0F, v1 = 0.333333F, v2 = 0.666666F, v3 = 1.0F;

	      // 1. NORTH (-Z)
	      drawQuad(consumer, matrix,
	         -size,  size, -size, u1, v1,
	         -size, -size, -size, u1, v2,
	          size, -size, -size, u2, v2,
	          size,  size, -size, u2, v1
	      );

	      // 2. EAST (+X)
	      drawQuad(consumer, matrix,
	         size,  size, -size, u2, v1,
	         size, -size, -size, u2, v2,
	         size, -size,  size, u3, v2,
	         size,  size,  size, u3, v1
	      );

	      // 3. SOUTH (+Z)
	      drawQuad(consumer, matrix,
	         size,  size,  size, u3, v1,
	         size, -size,  size, u3, v2,
	        -size, -size,  size, u4, v2,
	        -size,  size,  size, u4, v1
	      );

	      // 4. WEST (-X)
	      drawQuad(consumer, matrix,
	        -size,  size,  size, u0, v1,
	        -size, -size,  size, u0, v2,
	        -size, -size, -size, u1, v2,
	        -size,  size, -size, u1, v1
	      );

	      // 5. UP (Zenith, +Y)
	      drawQuad(consumer, matrix,
	        -size,  size, -size, u1, v1,
	        -size,  size,  size, u1, v0,
	         size,  size,  size, u2, v0,
	         size,  size, -size, u2, v1
	      );

	      // 6. DOWN (Nadir, -Y)
	      drawQuad(consumer, matrix,
	        -size, -size, -size, u1, v2,
	        -size, -size,  size, u1, v3,
	         size, -size,  size, u2, v3,
	         size, -size, -size, u2, v2
	      );
   }

   /**
    * Every four vertices form one face, so the corners must go around the quad in order. White
    * opaque color leaves the texture colors unchanged. All vertices share the (0,1,0) normal
    * whatever face they belong to.
    */
   private static void drawQuad(VertexConsumer consumer, Matrix4f matrix,
	           float x1, float y1, float z1, float u1, float v1,
	           float x2, float y2, float z2, float u2, float v2,
	           float x3, float y3, float z3, float u3, float v3,
	           float x4, float y4, float z4, float u4, float v4) {
	      int fullLightValue = 15728880; // LightTexture.pack(15, 15)

	      consumer.addVertex(matrix, x1, y1, z1).setColor(255, 255, 255, 255).setUv(u1, v1)
	           .setOverlay(OverlayTexture.NO_OVERLAY).setLight(fullLightValue).setNormal(0, 1, 0);
	      consumer.addVertex(matrix, x2, y2, z2).setColor(255, 255, 255, 255).setUv(u2, v2)
	           .setOverlay(OverlayTexture.NO_OVERLAY).setLight(fullLightValue).setNormal(0, 1, 0);
	      consumer.addVertex(matrix, x3, y3, z3).setColor(255, 255, 255, 255).setUv(u3, v3)
	           .setOverlay(OverlayTexture.NO_OVERLAY).setLight(fullLightValue).setNormal(0, 1, 0);
	      consumer.addVertex(matrix, x4, y4, z4).setColor(255, 255, 255, 255).setUv(u4, v4)
	           .setOverlay(OverlayTexture.NO_OVERLAY).setLight(fullLightValue).setNormal(0, 1, 0);
   }
}
