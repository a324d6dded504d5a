// Stand-in for Google Fit's obfuscated callback binder interface kq, which receives a ListSubscriptionsResult.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.result.ListSubscriptionsResult;

public interface kq extends IInterface {
    void a(ListSubscriptionsResult result);
}
