/*
 * Defines the client-side spin-dash key, bound to V under the movement category, and registers it
 * when the key-mapping event fires. Its setDown override compares each new key state with the one
 * stored in isDownOld, so one SpindashMessage goes to the server only on a change from released to
 * pressed.
 */
package net.mcreator.cosmicdecor.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.cosmicdecor.network.SpindashMessage;
import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

@EventBusSubscriber(Dist.CLIENT)
public class CosmicdecorModKeyMappings {
	public static final KeyMapping SPINDASH = new KeyMapping("key.cosmicdecor.spindash", InputConstants.KEY_V, "key.categories.movement") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			// Sent once per press, not while the key is held.
			if (isDownOld != isDown && isDown)
				ClientPacketDistributor.sendToServer(new SpindashMessage());
			// Updated after the check, so the next call compares against this call's state.
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SPINDASH);
	}
}
