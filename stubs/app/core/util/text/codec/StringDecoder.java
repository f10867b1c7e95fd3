/*
 * Stand-in for the hidden-string decoder. The encoded strings were removed from the sources, so it
 * decodes nothing: for any bytes and key it returns a colour string #RRGGBB computed from them,
 * dark enough to read on white, so that colour and text callers both run. Every other decoder
 * stand-in in stubs/ hands on to this one.
 */
package app.core.util.text.codec;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        int hash = key;
        if (bytes != null) {
            for (byte b : bytes) {
                hash = hash * 31 + b;
            }
        }
        int red = (hash >>> 16) & 0x7F;
        int green = (hash >>> 8) & 0x7F;
        int blue = hash & 0x7F;
        return String.format("#%02X%02X%02X", red, green, blue);
    }
}
