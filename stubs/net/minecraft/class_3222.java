// Stand-in for Minecraft's net.minecraft.class_3222 (ServerPlayerEntity): a name, a UUID, an
// inventory, a random source and an XP total.
package net.minecraft;

import java.util.UUID;

public class class_3222 {
	/** totalExperience */
	public int field_7495;

	private final class_2561 name;
	private final UUID uuid = UUID.randomUUID();
	private final class_1661 inventory = new class_1661();
	private final class_5819 random = new class_5819();

	public class_3222(String name) {
		this.name = class_2561.method_43470(name);
	}

	public class_2561 method_5477() {
		return name;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_5819 method_59922() {
		return random;
	}

	public void method_7255(int experience) {
		field_7495 += experience;
	}
}
