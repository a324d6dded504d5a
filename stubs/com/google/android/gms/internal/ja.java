// Stand-in for Google Play Services' obfuscated LruCache subclass ja; subclasses override
// entryRemoved and sizeOf with untyped keys and values.
package com.google.android.gms.internal;

import android.util.LruCache;

public class ja extends LruCache<Object, Object> {
    public ja(int maxSize) {
        super(maxSize);
    }
}
