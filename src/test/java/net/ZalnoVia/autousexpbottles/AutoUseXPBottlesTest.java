/*
 * Runs the mod's entrypoints once through a shared ExampleHost. It then checks the key, the
 * payload codecs, the default config file, a server tick that uses up listed stacks, the toggle
 * key, and XP reaching a LevelZ-style player. All tests share the host, its static registries and
 * the toggle state.
 */
package net.ZalnoVia.autousexpbottles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.ExampleHost;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.levelz.access.PlayerStatsManagerAccess;
import net.minecraft.class_3222;

class AutoUseXPBottlesTest {
	@TempDir
	static Path gameDir;
	static ExampleHost host;

	@BeforeAll
	static void start() throws Exception {
		host = new ExampleHost(gameDir);
	}

	@Test
	void startRegistersKeyPayloadsAndWritesDefaultConfig() throws Exception {
		assertNotNull(ModKeybindings.toggleAutoXP);
		assertEquals(new AutoUseXPBottlesNetworking.TogglePayload(),
				PayloadTypeRegistry.playC2S().transfer(new AutoUseXPBottlesNetworking.TogglePayload()));
		for (boolean enabled : new boolean[] {true, false}) {
			var response = new AutoUseXPBottlesNetworking.ToggleResponsePayload(enabled);
			assertEquals(response, PayloadTypeRegistry.playS2C().transfer(response));
		}
		String config = Files.readString(gameDir.resolve("config/autousexpbottles.json"));
		// (?s) lets .* span the pretty-printed line breaks, and the config text is passed as the
		// failure message.
		assertTrue(config.matches("(?s).*\"minecraft:experience_bottle\",\\s*\"minXP\": 3,\\s*\"maxXP\": 11.*"), config);
	}

	@Test
	void serverTickUsesUpListedStacksOnly() {
		class_3222 player = host.join(new class_3222("Steve"), "minecraft:experience_bottle=16", "minecraft:dirt=3");
		String line = host.serverTick(player);
		// 16 bottles at 3 to 11 XP each give 48 to 176.
		assertTrue(player.field_7495 >= 48 && player.field_7495 <= 176, line);
		assertTrue(line.endsWith(" inventory=[3 minecraft:dirt]"), line);
	}

	@Test
	void toggleKeyStopsAndResumesUseUp() {
		class_3222 player = host.join(new class_3222("Alex"), "minecraft:experience_bottle=2");
		assertEquals("[action bar] \u00a7c[Auto XP] Automatic XP bottle usage: DISABLED", printed(host::pressToggleKey));
		assertEquals("xp=0 inventory=[2 minecraft:experience_bottle]", host.serverTick(player));
		// The second press turns use-up back on, leaving the shared toggle state as the other
		// tests expect it.
		assertEquals("[action bar] \u00a7a[Auto XP] Automatic XP bottle usage: ENABLED", printed(host::pressToggleKey));
		assertTrue(host.serverTick(player).endsWith(" inventory=[]"));
	}

	@Test
	void levelZGetsTheSameXp() {
		LevelZPlayer player = host.join(new LevelZPlayer(), "minecraft:experience_bottle=5");
		host.serverTick(player);
		// 5 bottles at no less than 3 XP each give at least 15.
		assertTrue(player.field_7495 >= 15);
		// addXp must have received the same total that the player's own XP field got.
		assertEquals(player.field_7495, player.levelZXp);
	}

	/**
	 * Captures what the action prints, such as action bar messages, and restores System.out in
	 * finally even if the action throws.
	 */
	private static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString().strip();
	}

	static class LevelZPlayer extends class_3222 implements PlayerStatsManagerAccess {
		int levelZXp;

		LevelZPlayer() {
			super("LevelZ");
		}

		@Override
		public void addXp(int xp) {
			levelZXp += xp;
		}
	}
}
