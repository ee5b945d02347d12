/*
 * Declares a Forge config spec with three entries (an on/off flag, a list of extra item ids, and a
 * sound flag) and copies their values into public static fields whenever a mod config event fires.
 * The handlers read only these static fields, never the spec, so the fields hold Java defaults
 * until onLoad has run, and customXpItems stays null until then.
 */
package net.zalnovia.autousexpbottles;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "autousexpbottles", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Enable or disable automatic XP bottle conversion")
            .define("enabled", true);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_XP_ITEMS = BUILDER
            .comment("List of custom XP items to auto-convert (format: modid:item_id)")
            .defineListAllowEmpty("customXpItems",
                    List.of(), // Default is an empty list
                    Config::validateItemId);

    private static final ForgeConfigSpec.BooleanValue PLAY_SOUND = BUILDER
            .comment("Play a sound when XP bottles are converted (set to false for silent operation)")
            .define("playSound", false);

    /**
     * Build only after every define call above, since entries defined on BUILDER later would not
     * be part of SPEC.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean enabled;
    public static List<String> customXpItems;
    public static boolean playSound;

    private static boolean validateItemId(final Object obj) {
        // Accepts only strings containing a colon, so "minecraft:experience_bottle" passes and
        // "experience_bottle" or a non-string fails.
        return obj instanceof final String itemId && itemId.contains(":");
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        enabled = ENABLED.get();
        // Each entry is turned into a String and collected into a new list, so the handlers can
        // match registry id strings with contains.
        customXpItems = CUSTOM_XP_ITEMS.get().stream()
                .map(Object::toString)
                .collect(Collectors.toList());
        playSound = PLAY_SOUND.get();
    }
}
