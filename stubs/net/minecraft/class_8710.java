// Stand-in for Minecraft's net.minecraft.class_8710 (CustomPayload): a payload and the id of its
// type.
package net.minecraft;

public interface class_8710 {
	class_9154<? extends class_8710> method_56479();

	/** CustomPayload.Id */
	record class_9154<T extends class_8710>(class_2960 id) {
	}
}
