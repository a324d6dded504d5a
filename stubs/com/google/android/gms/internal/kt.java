// Stand-in for Google Fit's obfuscated callback binder interface kt (the shared callback).
package com.google.android.gms.internal;

import android.os.IInterface;

public interface kt extends IInterface {
}
