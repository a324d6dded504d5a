// Stand-in for Google Fit's obfuscated callback binder interface kr, which receives a SessionReadResult.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.result.SessionReadResult;

public interface kr extends IInterface {
    void a(SessionReadResult result);
}
