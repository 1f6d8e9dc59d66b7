/*
 * Registers client-side rendering for the chestplate item. On the first request it builds a
 * humanoid armor model whose only real geometry is the body part from the baked light-pack layer,
 * with the head and every limb left as empty parts. Drawing that model goes through a translucent
 * entity buffer for one shared texture, which is also what the texture hook returns.
 */
package net.mcreator.cosmicdecor.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collections;
import java.util.Map;

import net.mcreator.cosmicdecor.client.model.Modellightpack;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(Dist.CLIENT)
public class EnigmaticaPackArmorArmor {
	@SubscribeEvent
	public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
		event.registerItem(new IClientItemExtensions() {
			// One texture serves both the translucent render buffer and the armor texture hook
			// below.
			private final ResourceLocation armorTexture = ResourceLocation.parse("cosmicdecor:textures/entities/lightpack.png");
			private HumanoidModel armorModel = null;

			@Override
			public HumanoidModel getHumanoidArmorModel(ItemStack itemStack, EquipmentClientInfo.LayerType layerType, Model original) {
				// The model is built on the first request and reused afterwards, so the layer is
				// baked once per extension instance; the item stack and layer type never change
				// the result.
				if (armorModel == null) {
					Modellightpack model =
							new Modellightpack(Minecraft.getInstance().getEntityModels().bakeLayer(Modellightpack.LAYER_LOCATION));

					ModelPart emptyLeftArm = emptyPart();
					ModelPart emptyRightArm = emptyPart();
					ModelPart emptyLeftLeg = emptyPart();
					ModelPart emptyRightLeg = emptyPart();

					ModelPart emptyHead =
							new ModelPart(Collections.emptyList(), Map.of("hat", emptyPart()));

					// The humanoid model looks up each of these child names, plus "hat" under the
					// head, so every one must be present even when empty; only the body carries
					// the pack's geometry.
					ModelPart root = new ModelPart(Collections.emptyList(), Map.of(
							"body", model.LightPackWaist,
							"left_arm", emptyLeftArm,
							"right_arm", emptyRightArm,
							"head", emptyHead,
							"right_leg", emptyRightLeg,
							"left_leg", emptyLeftLeg
					));

					armorModel = new HumanoidModel(root) {
						@Override
						public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
							// The buffer passed in is ignored and replaced with a translucent one
							// for this texture, fetched from the shared buffer source on every
							// draw.
							VertexConsumer translucentTexture = Minecraft.getInstance()
									.renderBuffers()
									.bufferSource()
									.getBuffer(RenderType.entityTranslucent(armorTexture));

							super.renderToBuffer(poseStack, translucentTexture, packedLight, packedOverlay, color);
						}
					};
				}
				return armorModel;
			}

			public ResourceLocation getArmorTexture(ItemStack stack, EquipmentClientInfo.LayerType type, EquipmentClientInfo.Layer layer,
					ResourceLocation original) {
				return armorTexture;
			}
		}, CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get());
	}

	private static ModelPart emptyPart() {
		return new ModelPart(Collections.emptyList(), Collections.emptyMap());
	}
}
