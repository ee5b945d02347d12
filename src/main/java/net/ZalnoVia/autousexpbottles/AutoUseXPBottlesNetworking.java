/*
 * Defines the two-packet toggle protocol. An empty client-to-server request asks the server to
 * flip the sender's switch, and a server-to-client reply carries the resulting state as one
 * boolean. registerServerPackets attaches the receiver, which does the flip and sends the reply.
 */
package net.ZalnoVia.autousexpbottles;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class AutoUseXPBottlesNetworking {
    public static final class_2960 TOGGLE_PACKET_ID = class_2960.method_60655(AutoUseXPBottles.MOD_ID, "toggle");
    public static final class_2960 TOGGLE_RESPONSE_ID = class_2960.method_60655(AutoUseXPBottles.MOD_ID, "toggle_response");

    public record TogglePayload() implements class_8710 {
        public static final class_8710.class_9154<TogglePayload> ID = new class_8710.class_9154<>(TOGGLE_PACKET_ID);
        /**
         * The record has no fields, so the codec is built from a single shared instance and
         * transmits no data.
         */
        public static final class_9139<class_9129, TogglePayload> CODEC = class_9139.method_56431(new TogglePayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record ToggleResponsePayload(boolean enabled) implements class_8710 {
        public static final class_8710.class_9154<ToggleResponsePayload> ID = new class_8710.class_9154<>(TOGGLE_RESPONSE_ID);
        /**
         * The writer and reader each handle exactly one boolean in the same order, so changing one
         * side requires changing the other.
         */
        public static final class_9139<class_9129, ToggleResponsePayload> CODEC = class_9139.method_56438(
                (ToggleResponsePayload value, class_9129 buf) -> buf.method_52964(value.enabled),
                (class_9129 buf) -> new ToggleResponsePayload(buf.readBoolean())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public static void registerServerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(
                TogglePayload.ID,
                (payload, context) -> {
                    // The work is moved onto the server thread, so it never runs at the same time
                    // as the tick loop that reads the same switch map.
                    context.server().execute(() -> {
                        AutoUseXPBottles.toggleForPlayer(context.player());
                        // The value is read back after the flip, so the reply reports what was
                        // actually stored.
                        boolean enabled = AutoUseXPBottles.isToggleEnabled(context.player());
                        ServerPlayNetworking.send(context.player(), new ToggleResponsePayload(enabled));
                    });
                }
        );
    }
}
