/*
 * Checks that when the config path cannot be read as a file, one bottle still gives XP within the
 * default range of 3 to 11, so load kept its defaults.
 */
package net.ZalnoVia.autousexpbottles;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.ExampleHost;
import net.minecraft.class_3222;

class ModConfigUnreadableTest {
	@Test
	void unreadableFileKeepsDefaults(@TempDir Path gameDir) throws Exception {
		// a folder in the file's place cannot be read
		Files.createDirectories(gameDir.resolve("config/autousexpbottles.json"));
		ExampleHost host = new ExampleHost(gameDir);
		class_3222 player = host.join(new class_3222("Steve"), "minecraft:experience_bottle=1");
		host.serverTick(player);
		assertTrue(player.field_7495 >= 3 && player.field_7495 <= 11);
	}
}
