// Stand-in for Minecraft's net.minecraft.class_9129 (RegistryByteBuf): bytes written, then read
// in the same order.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
	private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

	public class_9129 method_52964(boolean value) {
		bytes.add((byte) (value ? 1 : 0));
		return this;
	}

	public boolean readBoolean() {
		return bytes.remove() != 0;
	}
}
