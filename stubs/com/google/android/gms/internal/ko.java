// Stand-in for Google Fit's obfuscated callback binder interface ko, which receives a DataTypeResult.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.result.DataTypeResult;

public interface ko extends IInterface {
    void a(DataTypeResult result);
}
