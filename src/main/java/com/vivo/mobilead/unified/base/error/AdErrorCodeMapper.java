package com.vivo.mobilead.unified.base.error;

/**
 * Puts an outside network's error code into the library's own range of codes.
 */
public final class AdErrorCodeMapper {
    /** The code of a network error that carries no code of its own. */
    public static final int UNKNOWN = 402116;
    private static final int NETWORK_BASE = 400000;

    private AdErrorCodeMapper() {
    }

    public static int map(int networkCode) {
        return networkCode > 0 ? NETWORK_BASE + networkCode : UNKNOWN;
    }
}
