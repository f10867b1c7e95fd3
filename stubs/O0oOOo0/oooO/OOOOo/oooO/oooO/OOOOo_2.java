/*
 * Stand-in for a hidden-string decoder: decodes nothing and hands on to
 * app.core.util.text.codec.StringDecoder, which returns a readable colour string #RRGGBB.
 */
package O0oOOo0.oooO.OOOOo.oooO.oooO;

import app.core.util.text.codec.StringDecoder;

public final class OOOOo_2 {
    private OOOOo_2() {
    }

    public static String oooO(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
