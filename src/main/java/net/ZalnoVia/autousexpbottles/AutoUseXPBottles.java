/*
 * Grants experience on the server by consuming whole inventory stacks of configured items, checked
 * at the end of every server tick for each player whose switch is on. Each matched stack is turned
 * into a summed random XP total, which goes to method_7255, then to an optional LevelZ call made
 * through reflection, and finally the slot is emptied. The per-player switches live in a static
 * UUID map that the networking handler flips. ModConfig.load() must run before any tick, because
 * findXPItem reads ModConfig.get() on every scan.
 */
package net.ZalnoVia.autousexpbottles;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoUseXPBottles implements ModInitializer {
	public static final String MOD_ID = "autousexpbottles";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * A missing UUID means enabled. The shown code never removes entries, so a player's choice
	 * outlasts disconnects. The tick loop and the packet handler both run on the server thread,
	 * which is why a plain HashMap is used.
	 */
	private static final Map<UUID, Boolean> playerToggles = new HashMap<>();

	@Override
	public void onInitialize() {
		LOGGER.info("Auto Use XP Bottles mod initializing...");

		ModConfig.load();

		// The payload types are registered here, before registerServerPackets attaches a receiver
		// to the toggle ID.
		PayloadTypeRegistry.playC2S().register(
				AutoUseXPBottlesNetworking.TogglePayload.ID,
				AutoUseXPBottlesNetworking.TogglePayload.CODEC
		);

		PayloadTypeRegistry.playS2C().register(
				AutoUseXPBottlesNetworking.ToggleResponsePayload.ID,
				AutoUseXPBottlesNetworking.ToggleResponsePayload.CODEC
		);

		AutoUseXPBottlesNetworking.registerServerPackets();

		// Runs every tick with no cooldown, so items enter the XP path in the tick after they
		// arrive in a slot.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (class_3222 player : server.method_3760().method_14571()) {
				if (isToggleEnabled(player)) {
					processPlayerInventory(player);
				}
			}
		});

		LOGGER.info("Auto Use XP Bottles mod initialized!");
	}

	private void processPlayerInventory(class_3222 player) {
		// Walks every slot index up to method_5439(), one stack per index.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_7960()) continue;

			// The namespaced registry ID is compared as a literal string against the itemId of
			// each config entry.
			String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
			ModConfig.XPItem xpItem = findXPItem(itemId);

			if (xpItem != null) {
				// process all items in the stack
				int count = stack.method_7947();
				int xpToAdd = 0;

				for (int j = 0; j < count; j++) {
					// The bound is inclusive of maxXP. With minXP 3 and maxXP 11, the range is 9,
					// so each draw added to 3 falls between 3 and 11. A stack of 64 makes 64
					// separate draws.
					int xpRange = xpItem.maxXP - xpItem.minXP + 1;
					xpToAdd += xpItem.minXP + player.method_59922().method_43048(xpRange);
				}

				// The same total feeds both the player and LevelZ.
				player.method_7255(xpToAdd);
				addLevelZXP(player, xpToAdd);

				// remove the entire stack at once
				player.method_31548().method_5447(i, class_1799.field_8037);
			}
		}
	}

	// optional LevelZ integration, looked up via reflection
	private void addLevelZXP(class_3222 player, int xp) {
		try {
			// The class is looked up again on every call. When LevelZ is absent, this throws
			// ClassNotFoundException, which is deliberately ignored below.
			Class<?> levelzClass = Class.forName("net.levelz.access.PlayerStatsManagerAccess");
			Method addXpMethod = levelzClass.getMethod("addXp", int.class);
			// The player object itself is the receiver, so the call only succeeds if the player's
			// class has that method. Any other failure falls through to the warning, once per
			// consumed stack.
			addXpMethod.invoke(player, xp);
			LOGGER.info("Added {} XP to LevelZ for player {}", xp, player.method_5477().getString());
		} catch (ClassNotFoundException e) {
			// levelz not installed - silently ignore
		} catch (Exception e) {
			LOGGER.warn("Failed to add XP to LevelZ: {}", e.getMessage());
		}
	}

	/**
	 * A linear scan. If several entries share an ID, the first one wins, and null means the item
	 * is not configured.
	 */
	private ModConfig.XPItem findXPItem(String itemId) {
		for (ModConfig.XPItem item : ModConfig.get().xpItems) {
			if (item.itemId.equals(itemId)) {
				return item;
			}
		}
		return null;
	}

	public static boolean isToggleEnabled(class_3222 player) {
		return playerToggles.getOrDefault(player.method_5667(), true);
	}

	public static void setToggle(class_3222 player, boolean enabled) {
		playerToggles.put(player.method_5667(), enabled);
	}

	/**
	 * Because of the default, the first toggle for an unseen player switches it off.
	 */
	public static void toggleForPlayer(class_3222 player) {
		boolean current = isToggleEnabled(player);
		setToggle(player, !current);
	}
}
