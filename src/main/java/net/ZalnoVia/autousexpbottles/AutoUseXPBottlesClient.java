/*
 * Client side of the toggle: registers the key binding, sends an empty toggle request to the
 * server in each tick where the binding check passes, and shows the state the server reports back.
 */
package net.ZalnoVia.autousexpbottles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class AutoUseXPBottlesClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This must run before the tick callback, which reads ModKeybindings.toggleAutoXP.
		ModKeybindings.register();

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (ModKeybindings.toggleAutoXP.method_1436()) {
				ClientPlayNetworking.send(new AutoUseXPBottlesNetworking.TogglePayload());
			}
		});

		ClientPlayNetworking.registerGlobalReceiver(
				AutoUseXPBottlesNetworking.ToggleResponsePayload.ID,
				(payload, context) -> {
					boolean enabled = payload.enabled();
					// The message shows the state the server stored rather than a local guess.
					// field_1724 is null-checked because no player object may exist when the reply
					// is handled.
					context.client().execute(() -> {
						var mc = class_310.method_1551();
						if (mc.field_1724 != null) {
							if (enabled) {
								mc.field_1724.method_7353(class_2561.method_43470("§a[Auto XP] Automatic XP bottle usage: ENABLED"), true);
							} else {
								mc.field_1724.method_7353(class_2561.method_43470("§c[Auto XP] Automatic XP bottle usage: DISABLED"), true);
							}
						}
					});
				}
		);
	}
}
