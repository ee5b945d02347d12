/*
 * Defines a client key mapping, default X and active only in game, and a client tick handler that
 * flips Config.enabled for each buffered press. After each flip it shows the new state to the
 * local player. register() puts the handler on the Forge event bus, and the nested class also
 * carries a client-only subscriber annotation.
 */
package net.zalnovia.autousexpbottles;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class KeyBindings {
    public static final String KEY_CATEGORY = "key.categories.autousexpbottles";
    public static final String KEY_TOGGLE = "key.autousexpbottles.toggle";

    public static final KeyMapping toggleKey = new KeyMapping(
            KEY_TOGGLE,
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_X,
            KEY_CATEGORY
    );

    public static void register() {
        MinecraftForge.EVENT_BUS.register(KeyInputHandler.class);
    }

    @Mod.EventBusSubscriber(modid = "autousexpbottles", value = Dist.CLIENT)
    public static class KeyInputHandler {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Client tick events arrive for both START and END, so checking the phase keeps each
            // tick to one pass.
            if (event.phase == TickEvent.Phase.END) {
                // Drains every press queued since the last tick, so two presses in one tick toggle
                // twice and end back at the starting state.
                while (toggleKey.consumeClick()) {
                    // Toggle the enabled state in the config
                    Config.enabled = !Config.enabled;

                    // Show a message to the player
                    if (Minecraft.getInstance().player != null) {
                        // The true argument sends the text to the overlay above the hotbar instead
                        // of chat.
                        Minecraft.getInstance().player.displayClientMessage(
                                Component.translatable(
                                        Config.enabled ?
                                                "message.autousexpbottles.enabled" :
                                                "message.autousexpbottles.disabled"
                                ),
                                true
                        );
                    }
                }
            }
        }
    }
}
