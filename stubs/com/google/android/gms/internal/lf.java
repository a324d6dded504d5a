// Stand-in for Google Fit's obfuscated callback binder interface lf.
package com.google.android.gms.internal;

import android.os.IInterface;

public interface lf extends IInterface {
}
