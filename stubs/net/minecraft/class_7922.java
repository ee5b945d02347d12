// Stand-in for Minecraft's net.minecraft.class_7922 (DefaultedRegistry): maps ids to entries and
// back.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7922<T> {
	private final Map<class_2960, T> entries = new HashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	public T register(class_2960 id, T entry) {
		entries.put(id, entry);
		ids.put(entry, id);
		return entry;
	}

	public T method_10223(class_2960 id) {
		return entries.get(id);
	}

	public class_2960 method_10221(T entry) {
		return ids.get(entry);
	}
}
