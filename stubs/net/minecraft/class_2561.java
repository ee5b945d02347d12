// Stand-in for Minecraft's net.minecraft.class_2561 (Text): a literal string.
package net.minecraft;

public class class_2561 {
	private final String string;

	private class_2561(String string) {
		this.string = string;
	}

	public static class_2561 method_43470(String string) {
		return new class_2561(string);
	}

	public String getString() {
		return string;
	}
}
