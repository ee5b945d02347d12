package net.zalnovia.autousexpbottles;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Event-bus handlers that turn XP items into experience on pickup and after crafting.
 */
@Mod.EventBusSubscriber(modid = "autousexpbottles")
public class InventoryHandler {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
        if (!Config.enabled) return;

        ItemStack itemStack = event.getStack();
        if (isXPItem(itemStack)) {
            // The picked-up items are removed from the inventory, and XP is granted for those
            // removed.
            Player player = event.getEntity();
            convertToXP(player, player.getInventory().clearOrCountMatchingItems(
                    stack -> stack.is(itemStack.getItem()), itemStack.getCount(),
                    player.inventoryMenu.getCraftSlots()));
        }
    }

    @SubscribeEvent
    public static void onInventoryChange(PlayerEvent.ItemCraftedEvent event) {
        if (!Config.enabled) return;

        // Only the server-side player is scanned, as the server's inventory is the one that counts.
        Player player = event.getEntity();
        if (!player.level().isClientSide()) {
            // Check all inventory slots
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (isXPItem(stack)) {
                    // Count is read before removal, since removing the full count empties the
                    // stack.
                    int count = stack.getCount();
                    // Remove all instances of this XP item
                    player.getInventory().removeItem(i, count);
                    // Convert to XP
                    convertToXP(player, count);
                }
            }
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
            // Exact string match against config entries; customXpItems is null until the config
            // has loaded.
            return Config.customXpItems.contains(itemIdStr);
        }

        return false;
    }

    private static void convertToXP(Player player, int bottleCount) {
        // Calculate total XP to give, similar to ThrownExperienceBottle.onHit()
        int totalXP = 0;
        // Example: two bottles give between 6 and 22 XP.
        for (int i = 0; i < bottleCount; i++) {
            totalXP += 3 + RANDOM.nextInt(9); // 3-11 XP per bottle
        }

        // Give the experience
        player.giveExperiencePoints(totalXP);

        // Play a subtle sound if enabled in config
        if (Config.playSound && player.level() != null) {
            // Pitch falls between 0.55 and 1.25, since the difference of two random floats lies
            // between -1 and 1.
            player.level().playSound(
                    null, // no specific player to exclude
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    SoundEvents.EXPERIENCE_ORB_PICKUP,
                    SoundSource.PLAYERS,
                    0.1F, // very low volume
                    ((RANDOM.nextFloat() - RANDOM.nextFloat()) * 0.35F + 0.9F) // similar pitch variation
            );
        }
    }
}
