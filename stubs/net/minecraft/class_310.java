// Stand-in for Minecraft's net.minecraft.class_310 (MinecraftClient): the client's player, and
// tasks run on its thread.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	/** player, null while no world is loaded */
	public class_746 field_1724;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void execute(Runnable task) {
		task.run();
	}
}
