/*
 * Stand-in for a hidden-string decoder: decodes nothing and hands on to
 * app.core.util.text.codec.StringDecoder, which returns a readable colour string #RRGGBB.
 */
package protect.text.codec.runtime.core;

public final class AltStringDecoder {
    private AltStringDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return app.core.util.text.codec.StringDecoder.decode(bytes, key);
    }
}
