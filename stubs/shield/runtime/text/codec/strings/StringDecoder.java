/*
 * Stand-in for a hidden-string decoder: decodes nothing and hands on to
 * app.core.util.text.codec.StringDecoder, which returns a readable colour string #RRGGBB.
 */
package shield.runtime.text.codec.strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return app.core.util.text.codec.StringDecoder.decode(bytes, key);
    }
}
