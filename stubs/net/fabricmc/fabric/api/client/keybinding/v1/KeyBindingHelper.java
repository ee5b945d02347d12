// Stand-in for Fabric API's net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper: keeps
// the registered bindings, which the host's key presses reach.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	private static final List<class_304> BINDINGS = new ArrayList<>();

	public static class_304 registerKeyBinding(class_304 binding) {
		BINDINGS.add(binding);
		return binding;
	}

	/** One press of the key with this GLFW code. */
	public static void press(int keyCode) {
		for (class_304 binding : BINDINGS) binding.press(keyCode);
	}
}
