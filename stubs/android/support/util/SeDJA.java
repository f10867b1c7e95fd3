/*
 * Stand-in for the runtime of the native protector that registers the guide views' native methods
 * from a library that is not part of the project. No such library ships here, so it registers
 * nothing; the native methods stay native.
 */
package android.support.util;

public final class SeDJA {
    private SeDJA() {
    }

    public static void classes2Init0(int classIndex) {
    }
}
