/*
 * Turns the device's per-app heap limit into a byte budget, passes it to the superclass
 * constructor, and reports each bitmap's size in bytes so the budget and the entry sizes share one
 * unit.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import com.google.android.gms.internal.ja;
import com.google.android.gms.internal.kc;

public final class BitmapMemoryCache extends ja {

    /**
     * The large memory class is used only when the manifest requests a large heap and kc.hB()
     * returns true. Otherwise the normal memory class is used, converted from megabytes to bytes
     * and scaled to 33%.
     */
    public BitmapMemoryCache(Context context) {
        // Example: a 64 MB memory class gives 0.33 × 67108864 ≈ 22145925 bytes.
        super((int)(0.33F * ((float)(1048576 * ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 && kc.hB()?((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass():((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass())))));
    }

    /**
     * Casts the untyped arguments to the key and bitmap types before passing them to the
     * superclass's typed overload.
     */
    protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        super.entryRemoved(evicted, (CacheKey)key, (Bitmap)oldValue, (Bitmap)newValue);
    }

    protected final int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap)value;
        // Row bytes times height gives the byte count, row padding included. For example, 400 row
        // bytes times 100 rows counts as 40000.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }
}
