// Stand-in for Minecraft's net.minecraft.class_9139 (PacketCodec): encodes a value into a buffer
// and decodes it back.
package net.minecraft;

public interface class_9139<B, V> {
	void encode(B buf, V value);

	V decode(B buf);

	/** unit: writes nothing and always decodes to the given value */
	static <B, V> class_9139<B, V> method_56431(V value) {
		return method_56438((V ignored, B buf) -> { }, buf -> value);
	}

	/** of */
	static <B, V> class_9139<B, V> method_56438(ValueFirstEncoder<B, V> encoder, Decoder<B, V> decoder) {
		return new class_9139<>() {
			@Override
			public void encode(B buf, V value) {
				encoder.encode(value, buf);
			}

			@Override
			public V decode(B buf) {
				return decoder.decode(buf);
			}
		};
	}

	interface ValueFirstEncoder<B, V> {
		void encode(V value, B buf);
	}

	interface Decoder<B, V> {
		V decode(B buf);
	}
}
