// Stand-in for Minecraft's net.minecraft.class_1792 (Item): an item is known by its registry id.
package net.minecraft;

public class class_1792 {
}
