/*
 * Holds the client toggle key binding, which defaults to the X key. The field stays null until
 * register() creates the binding and registers it through KeyBindingHelper.
 */
package net.ZalnoVia.autousexpbottles;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ModKeybindings {
    public static class_304 toggleAutoXP;

    public static void register() {
        toggleAutoXP = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.autousexpbottles.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_X,
                "category.autousexpbottles"
        ));
    }
}
