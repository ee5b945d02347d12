// Stand-in for Fabric API's net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator: the mod adds
// no providers to it.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
