package net.ZalnoVia.autousexpbottles;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The XP items to use up and the XP each gives, kept in autousexpbottles.json in the config folder.
 */
public class ModConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private static ModConfig config = new ModConfig();

	public List<XPItem> xpItems = List.of(new XPItem("minecraft:experience_bottle", 3, 11));

	public static class XPItem {
		public String itemId;
		public int minXP;
		public int maxXP;

		public XPItem(String itemId, int minXP, int maxXP) {
			this.itemId = itemId;
			this.minXP = minXP;
			this.maxXP = maxXP;
		}
	}

	/**
	 * Reads the file, or writes the defaults there when there is none, so a player finds a file to
	 * edit. On a failure the defaults stay; Gson reports some I/O failures as parse errors.
	 */
	public static void load() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve(AutoUseXPBottles.MOD_ID + ".json");
		try {
			if (Files.exists(file)) {
				try (Reader reader = Files.newBufferedReader(file)) {
					config = GSON.fromJson(reader, ModConfig.class);
				}
			} else {
				Files.createDirectories(file.getParent());
				try (Writer writer = Files.newBufferedWriter(file)) {
					GSON.toJson(config, writer);
				}
			}
		} catch (IOException | JsonParseException e) {
			AutoUseXPBottles.LOGGER.error("Failed to load config {}: {}", file, e.getMessage());
		}
	}

	public static ModConfig get() {
		return config;
	}
}
