package net.zalnovia.autousexpbottles;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server-side handler that converts XP items in a player's inventory into experience on a periodic
 * scan.
 */
@Mod.EventBusSubscriber(modid = "autousexpbottles")
public class XPBottleHandler {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in START and END phases; handling only END keeps it to one scan per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Check if the mod is disabled in config
        if (!Config.enabled) return;

        if (event.player instanceof Player player) {
            // Don't process on client side
            if (player.level().isClientSide()) return;

            // Check each player's inventory every 10 of their ticks
            if (player.tickCount % 10 != 0) return;

            // Check all inventory slots
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (isXPItem(stack)) {
                    // Count is read before removal, since removing the full count empties the
                    // stack; a stack of 16 yields 16 bottles' worth of XP.
                    int count = stack.getCount();
                    player.getInventory().removeItem(i, count);
                    convertToXP(player, count);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
        if (!Config.enabled) return;

        // Don't process on client side
        if (event.getEntity().level().isClientSide()) return;

        ItemStack itemStack = event.getStack();
        if (isXPItem(itemStack)) {
            // Pickup itself converts nothing; the bottles are converted by the scan in
            // onPlayerTick, within 10 ticks.
            event.getEntity().level().scheduleTick(
                    event.getEntity().blockPosition(),
                    Blocks.AIR,
                    1
            );
        }
    }

    private static boolean isXPItem(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }

        // Check for vanilla experience bottle
        if (stack.is(Items.EXPERIENCE_BOTTLE)) {
            return true;
        }

        // Check if it's in our custom list
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.getItem());
        if (itemId != null) {
            String itemIdStr = itemId.toString();
            // Same rule as InventoryHandler: exact match on the registry id string; customXpItems
            // is null until the config loads.
            return Config.customXpItems.contains(itemIdStr);
        }

        return false;
    }

    private static void convertToXP(Player player, int bottleCount) {
        // Calculate total XP to give, similar to ThrownExperienceBottle.onHit()
        int totalXP = 0;
        // Example: 5 bottles give between 15 and 55 XP.
        for (int i = 0; i < bottleCount; i++) {
            totalXP += 3 + RANDOM.nextInt(9); // 3-11 XP per bottle
        }

        // Give the experience
        player.giveExperiencePoints(totalXP);

        // Play a subtle sound if enabled in config
        if (Config.playSound && player.level() != null) {
            // Pitch ranges from 0.55 to 1.25.
            player.level().playSound(
                    null, // no specific player to exclude
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    SoundEvents.EXPERIENCE_ORB_PICKUP,
                    SoundSource.PLAYERS,
                    0.1F, // very low volume
                    ((RANDOM.nextFloat() - RANDOM.nextFloat()) * 0.35F + 0.9F)
                    // similar pitch variation
            );
        }
    }
}
