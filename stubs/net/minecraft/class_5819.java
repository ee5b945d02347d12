// Stand-in for Minecraft's net.minecraft.class_5819 (Random): backed by java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
	public int method_43048(int bound) {
		return nextInt(bound);
	}
}
