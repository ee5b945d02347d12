// Stand-in for Minecraft's net.minecraft.class_304 (KeyBinding): counts the presses of its key.
package net.minecraft;

public class class_304 {
	private final int keyCode;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	/** One press of the key with this GLFW code. */
	public void press(int keyCode) {
		if (keyCode == this.keyCode) timesPressed++;
	}

	/** wasPressed: true once for each press. */
	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}
}
