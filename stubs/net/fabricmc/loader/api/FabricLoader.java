// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader: the game's folders.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	/** Set by the host before it loads the mods. */
	public Path gameDir = Path.of(".");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}
}
