/*
 * Writes a config that lists emerald twice, starts a host on it and runs one tick. 4 emeralds at
 * the first entry's 5 XP plus 1 bottle at 2 XP give 22, so the later 50-XP emerald entry is never
 * used and the unlisted dirt stays.
 */
package net.ZalnoVia.autousexpbottles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.ExampleHost;
import net.minecraft.class_3222;

class ModConfigTest {
	@Test
	void firstMatchingEntryDecidesXpAndUnlistedItemsStay(@TempDir Path gameDir) throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/autousexpbottles.json"), """
				{"xpItems": [
					{"itemId": "minecraft:emerald", "minXP": 5, "maxXP": 5},
					{"itemId": "minecraft:experience_bottle", "minXP": 2, "maxXP": 2},
					{"itemId": "minecraft:emerald", "minXP": 50, "maxXP": 50}
				]}""");
		ExampleHost host = new ExampleHost(gameDir);
		class_3222 player = host.join(new class_3222("Steve"), "minecraft:emerald=4", "minecraft:dirt=1", "minecraft:experience_bottle=1");
		assertEquals("xp=22 inventory=[1 minecraft:dirt]", host.serverTick(player));
	}
}
