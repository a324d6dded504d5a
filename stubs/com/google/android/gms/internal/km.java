// Stand-in for Google Fit's obfuscated callback binder interface km (the data-read callback).
package com.google.android.gms.internal;

import android.os.IInterface;

public interface km extends IInterface {
}
