// Example host, a stand-in for the game: loads the mod's "main" and "client" entrypoints from its
// fabric.mod.json, lets players join with given stacks, runs server ticks and presses X. Mixins are
// not applied.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class ExampleHost {
	private final MinecraftServer server = new MinecraftServer();

	public ExampleHost(Path gameDir) throws Exception {
		FabricLoader.getInstance().gameDir = gameDir;
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement className : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(className)).onInitialize();
		}
		for (JsonElement className : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(className)).onInitializeClient();
		}
	}

	private static Object create(JsonElement className) throws ReflectiveOperationException {
		// Entries are taken as plain class names built through a no-argument constructor; Fabric
		// Loader also accepts entry objects and references to fields or methods, which this host
		// does not.
		return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
	}

	/** The player joins on the host's client, with the given ITEM_ID=COUNT stacks in the first slots. */
	public <P extends class_3222> P join(P player, String... stacks) {
		fill(player, stacks);
		server.method_3760().method_14571().add(player);
		class_310.method_1551().field_1724 = new class_746();
		ClientPlayNetworking.server = server;
		ClientPlayNetworking.player = player;
		return player;
	}

	public void fill(class_3222 player, String... stacks) {
		for (int slot = 0; slot < stacks.length; slot++) {
			String[] parts = stacks[slot].split("[:=]");
			class_2960 id = class_2960.method_60655(parts[0], parts[1]);
			class_1792 item = class_7923.field_41178.method_10223(id);
			// An unknown id gets a new item registered on the spot; Minecraft's item registry is
			// frozen after startup and refuses late entries.
			if (item == null) item = class_7923.field_41178.register(id, new class_1792());
			player.method_31548().method_5447(slot, new class_1799(item, Integer.parseInt(parts[2])));
		}
	}

	/** Runs one server tick and answers the player's XP total and inventory. */
	public String serverTick(class_3222 player) {
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
		List<class_1799> inventory = new ArrayList<>();
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 stack = player.method_31548().method_5438(slot);
			if (!stack.method_7960()) inventory.add(stack);
		}
		return "xp=" + player.field_7495 + " inventory=" + inventory;
	}

	/** Presses X, then runs one client tick. */
	public void pressToggleKey() {
		KeyBindingHelper.press(GLFW.GLFW_KEY_X);
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost(Path.of("run"));
		class_3222 player = host.join(new class_3222("Player"), args);
		System.out.println(host.serverTick(player));
		host.pressToggleKey();
		host.fill(player, args);
		System.out.println(host.serverTick(player));
		host.pressToggleKey();
		System.out.println(host.serverTick(player));
	}
}
