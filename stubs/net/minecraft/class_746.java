// Stand-in for Minecraft's net.minecraft.class_746 (ClientPlayerEntity): messages go to standard
// output.
package net.minecraft;

public class class_746 {
	public void method_7353(class_2561 message, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
	}
}
