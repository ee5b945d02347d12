// Stand-in for Minecraft's net.minecraft.class_7923 (Registries): the item registry only.
package net.minecraft;

public class class_7923 {
	public static final class_7922<class_1792> field_41178 = new class_7922<>();
}
