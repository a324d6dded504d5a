// Stand-in for Google Play Services' obfuscated platform-version helper kc.
package com.google.android.gms.internal;

import android.os.Build;

public final class kc {
    /**
     * True on API 11 (Honeycomb) and later, where ActivityManager.getLargeMemoryClass exists.
     */
    public static boolean hB() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
