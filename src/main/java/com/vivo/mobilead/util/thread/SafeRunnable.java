package com.vivo.mobilead.util.thread;

import android.util.Log;

/**
 * A task whose failure is logged instead of taking the thread down.
 */
public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            safelyRun();
        } catch (Throwable t) {
            Log.w("SafeRunnable", "task failed", t);
        }
    }

    public abstract void safelyRun();
}
