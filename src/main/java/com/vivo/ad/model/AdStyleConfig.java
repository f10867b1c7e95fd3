package com.vivo.ad.model;

/**
 * How a host wants an ad card laid out.
 */
public class AdStyleConfig {
    private final boolean compact;

    public AdStyleConfig(boolean compact) {
        this.compact = compact;
    }

    /** A compact card has no padding at its top. */
    public boolean isCompact() {
        return compact;
    }
}
