/*
 * Renders each endless-sky block as a cube whose exposed faces show a sky panorama. Texture
 * coordinates come from the direction between the camera and each vertex, so the image stays fixed
 * to the view direction rather than to the block surface. render culls faces shared with the same
 * block, picks one of 24 textures by in-game hour and computes a slow drift. Each visible face
 * then passes through drawFace, which splits it into a grid, and drawFaceSection, which places
 * each cell on the cube. drawQuad then computes equirectangular UVs per corner and repairs
 * wraparound at the longitude seam.
 */
package net.mcreator.cosmicdecor.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;

import net.mcreator.cosmicdecor.block.entity.EndlessSkyBlockEntity;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.joml.Matrix4f;

@EventBusSubscriber(value = Dist.CLIENT, modid = "cosmicdecor")
public class EndlessSkyRenderer implements BlockEntityRenderer<EndlessSkyBlockEntity> {
   private static final int TEXTURE_COUNT = 24;
   private static final int TICKS_PER_FRAME = 1000;
   /**
    * Near the camera the view direction changes quickly across a face, and UVs are only exact at
    * vertices, so 2 gives a 2x2 grid of four quads per face instead of one.
    */
   private static final int CLOSE_SUBDIVISIONS = 2;
   private static final int NORMAL_SUBDIVISIONS = 1;
   private static final double CLOSE_DISTANCE = 4.0;
   /**
    * Compared against a squared distance so no square root is needed; 16 means within 4 blocks of
    * the block centre.
    */
   private static final double CLOSE_DISTANCE_SQR = 16.0;
   /**
    * Returned by getViewDistance, which sets how far away this renderer still draws the block.
    */
   private static final int VIEW_DISTANCE = 128;
   /**
    * animationTime advances by 1 per 24000 ticks, so U shifts by 0.005 and V by 0.002 per in-game
    * day.
    */
   private static final float DRIFT_U_SPEED = 0.005F;
   private static final float DRIFT_V_SPEED = 0.002F;
   /**
    * Passed as the packed light of every vertex so the sky ignores the world light at the block.
    */
   private static final int FULL_BRIGHT = 15728880;
   /**
    * Filled once by the static initializer and indexed by the hourly frame, so its length must
    * stay TEXTURE_COUNT.
    */
   private static final ResourceLocation[] SKY_TEXTURES = new ResourceLocation[TEXTURE_COUNT];

   /**
    * The context is not used; the renderer keeps no per-instance state.
    */
   public EndlessSkyRenderer(BlockEntityRendererProvider.Context context) {
   }

   public void render(EndlessSkyBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource renderer, int packedLight, int packedOverlay, Vec3 cameraPos) {
      Level level = blockEntity.getLevel();
      if (level != null) {
         BlockPos pos = blockEntity.getBlockPos();
         Block skyBlock = blockEntity.getBlockState().getBlock();
         // A face is drawn whenever its neighbour is any other block, so a connected group of
         // these blocks shows only its outer shell.
         boolean renderDown = !level.getBlockState(pos.below()).is(skyBlock);
         boolean renderUp = !level.getBlockState(pos.above()).is(skyBlock);
         boolean renderNorth = !level.getBlockState(pos.north()).is(skyBlock);
         boolean renderSouth = !level.getBlockState(pos.south()).is(skyBlock);
         boolean renderWest = !level.getBlockState(pos.west()).is(skyBlock);
         boolean renderEast = !level.getBlockState(pos.east()).is(skyBlock);
         // When all six neighbours match, nothing is pushed or buffered.
         if (renderDown || renderUp || renderNorth || renderSouth || renderWest || renderEast) {
            double centerX = pos.getX() + 0.5;
            double centerY = pos.getY() + 0.5;
            double centerZ = pos.getZ() + 0.5;
            double dx = centerX - cameraPos.x;
            double dy = centerY - cameraPos.y;
            double dz = centerZ - cameraPos.z;
            double distanceSqr = dx * dx + dy * dy + dz * dz;
            // For example, a camera 3 blocks from the centre gives 9, which is at most 16, so
            // faces get two subdivisions.
            int subdivisions = distanceSqr <= CLOSE_DISTANCE_SQR ? CLOSE_SUBDIVISIONS : NORMAL_SUBDIVISIONS;
            // floorMod keeps the time in 0..23999 even if the day time is negative.
            long dayTime = Math.floorMod(level.getDayTime(), 24000L);
            // One texture per in-game hour
            int frame = (int)(dayTime / 1000L % 24L);
            ResourceLocation texture = SKY_TEXTURES[frame];
            VertexConsumer builder = renderer.getBuffer(RenderType.eyes(texture));
            // Adding partialTick keeps the drift smooth between ticks; dividing by 24000 measures
            // time in days.
            float animationTime = ((float)level.getGameTime() + partialTick) / 24000.0F;
            float driftU = animationTime * DRIFT_U_SPEED;
            float driftV = animationTime * DRIFT_V_SPEED;
            // Vertices are given in block-local 0..1 coordinates, relying on the pose the caller
            // has already set for this block; the push/pop pair leaves the stack as it was found.
            poseStack.pushPose();
            Matrix4f matrix = poseStack.last().pose();
            if (renderDown) {
               this.drawFace(builder, matrix, pos, EndlessSkyRenderer.Face.DOWN, cameraPos, driftU, driftV, subdivisions);
            }

            if (renderUp) {
               this.drawFace(builder, matrix, pos, EndlessSkyRenderer.Face.UP, cameraPos, driftU, driftV, subdivisions);
            }

            if (renderNorth) {
               this.drawFace(builder, matrix, pos, EndlessSkyRenderer.Face.NORTH, cameraPos, driftU, driftV, subdivisions);
            }

            if (renderSouth) {
               this.drawFace(builder, matrix, pos, EndlessSkyRenderer.Face.SOUTH, cameraPos, driftU, driftV, subdivisions);
            }

            if (renderWest) {
               this.drawFace(builder, matrix, pos, EndlessSkyRenderer.Face.WEST, cameraPos, driftU, driftV, subdivisions);
            }

            if (renderEast) {
               this.drawFace(builder, matrix, pos, EndlessSkyRenderer.Face.EAST, cameraPos, driftU, driftV, subdivisions);
            }

            poseStack.popPose();
         }
      }
   }

   /**
    * Face-local x and y run from 0 to 1. With subdivisions 2, step is 0.5 and the cells are
    * [0,0.5] and [0.5,1] on each axis.
    */
   private void drawFace(VertexConsumer builder, Matrix4f matrix, BlockPos pos, Face face, Vec3 cameraPos, float driftU, float driftV, int subdivisions) {
      float step = 1.0F / (float)subdivisions;

      for(int gridY = 0; gridY < subdivisions; ++gridY) {
         float y0 = (float)gridY * step;
         float y1 = (float)(gridY + 1) * step;

         for(int gridX = 0; gridX < subdivisions; ++gridX) {
            float x0 = (float)gridX * step;
            float x1 = (float)(gridX + 1) * step;
            this.drawFaceSection(builder, matrix, pos, face, cameraPos, driftU, driftV, x0, y0, x1, y1);
         }
      }

   }

   /**
    * Maps a face-local cell onto the face's plane, using 1 - y on side faces so local y 0 is the
    * top edge. For every face the corner order makes the right-hand normal point outward, matching
    * the normal passed along.
    */
   private void drawFaceSection(VertexConsumer builder, Matrix4f matrix, BlockPos pos, Face face, Vec3 cameraPos, float driftU, float driftV, float x0, float y0, float x1, float y1) {
      switch (face) {
         case UP:
            this.drawQuad(builder, matrix, pos, cameraPos, driftU, driftV, x0, 1.0F, y0, x0, 1.0F, y1, x1, 1.0F, y1, x1, 1.0F, y0, 0, 1, 0);
            break;
         case DOWN:
            this.drawQuad(builder, matrix, pos, cameraPos, driftU, driftV, x0, 0.0F, 1.0F - y0, x0, 0.0F, 1.0F - y1, x1, 0.0F, 1.0F - y1, x1, 0.0F, 1.0F - y0, 0, -1, 0);
            break;
         case NORTH:
            this.drawQuad(builder, matrix, pos, cameraPos, driftU, driftV, 1.0F - x0, 1.0F - y0, 0.0F, 1.0F - x0, 1.0F - y1, 0.0F, 1.0F - x1, 1.0F - y1, 0.0F, 1.0F - x1, 1.0F - y0, 0.0F, 0, 0, -1);
            break;
         case SOUTH:
            this.drawQuad(builder, matrix, pos, cameraPos, driftU, driftV, x0, 1.0F - y0, 1.0F, x0, 1.0F - y1, 1.0F, x1, 1.0F - y1, 1.0F, x1, 1.0F - y0, 1.0F, 0, 0, 1);
            break;
         case EAST:
            this.drawQuad(builder, matrix, pos, cameraPos, driftU, driftV, 1.0F, 1.0F - y0, 1.0F - x0, 1.0F, 1.0F - y1, 1.0F - x0, 1.0F, 1.0F - y1, 1.0F - x1, 1.0F, 1.0F - y0, 1.0F - x1, 1, 0, 0);
            break;
         case WEST:
            this.drawQuad(builder, matrix, pos, cameraPos, driftU, driftV, 0.0F, 1.0F - y0, x0, 0.0F, 1.0F - y1, x0, 0.0F, 1.0F - y1, x1, 0.0F, 1.0F - y0, x1, -1, 0, 0);
      }

   }

   /**
    * Each corner gets its own UV from its direction to the camera, so the quad shows the part of
    * the sky seen through it.
    */
   private void drawQuad(VertexConsumer builder, Matrix4f matrix, BlockPos pos, Vec3 cameraPos, float driftU, float driftV, float x0, float y0, float z0, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int normalX, int normalY, int normalZ) {
      float u0 = this.calculateU(pos, cameraPos, x0, y0, z0, driftU);
      float v0 = this.calculateV(pos, cameraPos, x0, y0, z0, driftV);
      float u1 = this.calculateU(pos, cameraPos, x1, y1, z1, driftU);
      float v1 = this.calculateV(pos, cameraPos, x1, y1, z1, driftV);
      float u2 = this.calculateU(pos, cameraPos, x2, y2, z2, driftU);
      float v2 = this.calculateV(pos, cameraPos, x2, y2, z2, driftV);
      float u3 = this.calculateU(pos, cameraPos, x3, y3, z3, driftU);
      float v3 = this.calculateV(pos, cameraPos, x3, y3, z3, driftV);
      float minimumU = Math.min(Math.min(u0, u1), Math.min(u2, u3));
      float maximumU = Math.max(Math.max(u0, u1), Math.max(u2, u3));
      // Quad straddles the atan2 seam: shift the low side up so U stays continuous
      if (maximumU - minimumU > 0.5F) {
         // For example, corners at U 0.98 and 0.02 give a spread of 0.96; 0.02 becomes 1.02, so
         // interpolation covers 0.98 to 1.02 instead of sweeping back across the whole texture.
         if (u0 < minimumU + 0.5F) {
            u0 += 1.0F;
         }

         if (u1 < minimumU + 0.5F) {
            u1 += 1.0F;
         }

         if (u2 < minimumU + 0.5F) {
            u2 += 1.0F;
         }

         if (u3 < minimumU + 0.5F) {
            u3 += 1.0F;
         }
      }

      // Corners are emitted in the order drawFaceSection supplied them, which sets the quad's
      // winding.
      this.addVertex(builder, matrix, x0, y0, z0, u0, v0, normalX, normalY, normalZ);
      this.addVertex(builder, matrix, x1, y1, z1, u1, v1, normalX, normalY, normalZ);
      this.addVertex(builder, matrix, x2, y2, z2, u2, v2, normalX, normalY, normalZ);
      this.addVertex(builder, matrix, x3, y3, z3, u3, v3, normalX, normalY, normalZ);
   }

   /**
    * Longitude of the camera-to-vertex direction. atan2 over 2π lies in -0.5..0.5 and the 0.5
    * shifts it to 0..1 before drift. For example, a direction along +X gives 0.5 and one along +Z
    * gives 0.75.
    */
   private float calculateU(BlockPos pos, Vec3 cameraPos, float localX, float localY, float localZ, float driftU) {
      double directionX = (double)pos.getX() + (double)localX - cameraPos.x;
      double directionY = (double)pos.getY() + (double)localY - cameraPos.y;
      double directionZ = (double)pos.getZ() + (double)localZ - cameraPos.z;
      double inverseLength = this.inverseLength(directionX, directionY, directionZ);
      directionX *= inverseLength;
      directionY *= inverseLength;
      directionZ *= inverseLength;
      return (float)(0.5 + Math.atan2(directionZ, directionX) / (Math.PI * 2.0) + (double)driftU);
   }

   private float calculateV(BlockPos pos, Vec3 cameraPos, float localX, float localY, float localZ, float driftV) {
      double directionX = (double)pos.getX() + (double)localX - cameraPos.x;
      double directionY = (double)pos.getY() + (double)localY - cameraPos.y;
      double directionZ = (double)pos.getZ() + (double)localZ - cameraPos.z;
      double inverseLength = this.inverseLength(directionX, directionY, directionZ);
      directionY *= inverseLength;
      // Rounding can push the normalised Y slightly past ±1, where asin would return NaN.
      directionY = Math.max(-1.0, Math.min(1.0, directionY));
      // Latitude mapping: straight up gives 0, horizontal gives 0.5 and straight down gives 1,
      // before drift.
      return (float)(0.5 - Math.asin(directionY) / Math.PI + (double)driftV);
   }

   private double inverseLength(double x, double y, double z) {
      double lengthSqr = x * x + y * y + z * z;
      // When the camera sits almost exactly on a vertex, a fixed 10000 replaces a division by a
      // near-zero length.
      return lengthSqr < 1.0E-8 ? 10000.0 : 1.0 / Math.sqrt(lengthSqr);
   }

   private void addVertex(VertexConsumer builder, Matrix4f matrix, float x, float y, float z, float u, float v, int normalX, int normalY, int normalZ) {
      // Colour -1 sets every channel to full so the texture is drawn untinted, and the fixed light
      // keeps the sky at full brightness.
      builder.addVertex(matrix, x, y, z).setColor(-1).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(FULL_BRIGHT).setNormal((float)normalX, (float)normalY, (float)normalZ);
   }

   public int getViewDistance() {
      return VIEW_DISTANCE;
   }

   @SubscribeEvent
   public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
      // Runs only on the client, through the class-level subscriber; the constructor reference
      // builds the renderer for the ENDLESS_SKY block entity type.
      event.registerBlockEntityRenderer(CosmicdecorModBlockEntities.ENDLESS_SKY.get(), EndlessSkyRenderer::new);
   }

   static {
      for(int i = 0; i < TEXTURE_COUNT; ++i) {
         // Indices are zero-padded to two digits, so i = 5 yields planetarium_sky_05; Locale.ROOT
         // keeps the digits ASCII whatever the default locale is.
         SKY_TEXTURES[i] = ResourceLocation.fromNamespaceAndPath("cosmicdecor", String.format(Locale.ROOT, "textures/block/planetarium_sky_%02d.png", i));
      }

   }

   /**
    * Only selects the branch in drawFaceSection; its ordinal and order are not used.
    */
   private static enum Face {
      UP,
      DOWN,
      NORTH,
      SOUTH,
      EAST,
      WEST;
   }
}
