// Stand-in for Google Fit's obfuscated callback binder interface kn (the data-sources callback).
package com.google.android.gms.internal;

import android.os.IInterface;

public interface kn extends IInterface {
}
