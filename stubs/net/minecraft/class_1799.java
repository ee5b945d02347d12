// Stand-in for Minecraft's net.minecraft.class_1799 (ItemStack): an item and a count.
package net.minecraft;

public class class_1799 {
	/**
	 * The empty stack holds a null item here; Minecraft's holds air.
	 */
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private final int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7947() {
		return count;
	}

	@Override
	public String toString() {
		return count + " " + class_7923.field_41178.method_10221(item);
	}
}
