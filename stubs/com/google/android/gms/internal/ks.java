// Stand-in for Google Fit's obfuscated callback binder interface ks, which receives a SessionStopResult.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.result.SessionStopResult;

public interface ks extends IInterface {
    void a(SessionStopResult result);
}
