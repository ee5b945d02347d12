// Stand-in for Minecraft's net.minecraft.class_3675 (InputUtil): its key types.
package net.minecraft;

public class class_3675 {
	/** InputUtil.Type */
	public enum class_307 {
		/** KEYSYM */
		field_1668
	}
}
