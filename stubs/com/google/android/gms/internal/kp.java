// Stand-in for Google Fit's obfuscated fitness service binder interface kp (IGoogleFitnessService).
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.request.aa;
import com.google.android.gms.fitness.request.ad;
import com.google.android.gms.fitness.request.af;
import com.google.android.gms.fitness.request.ah;
import com.google.android.gms.fitness.request.aj;
import com.google.android.gms.fitness.request.b;
import com.google.android.gms.fitness.request.e;
import com.google.android.gms.fitness.request.j;
import com.google.android.gms.fitness.request.m;
import com.google.android.gms.fitness.request.o;
import com.google.android.gms.fitness.request.q;
import com.google.android.gms.fitness.request.u;
import com.google.android.gms.fitness.request.w;
import com.google.android.gms.fitness.request.y;

public interface kp extends IInterface {
    /**
     * These request methods declare no RemoteException, unlike an AIDL-generated binder interface,
     * where every method declares it.
     */
    void a(DataDeleteRequest request, kt callback, String name);
    void a(DataReadRequest request, km callback, String name);
    void a(DataSourcesRequest request, kn callback, String name);
    void a(DataTypeCreateRequest request, ko callback, String name);
    void a(SessionInsertRequest request, kt callback, String name);
    void a(SessionReadRequest request, kr callback, String name);
    void a(StartBleScanRequest request, kt callback, String name);
    void a(aa request, kt callback, String name);
    void a(ad request, kt callback, String name);
    void a(af request, kt callback, String name);
    void a(ah request, kt callback, String name);
    void a(aj request, kt callback, String name);
    void a(b request, kt callback, String name);
    void a(e request, kt callback, String name);
    void a(j request, ko callback, String name);
    void a(m request, kq callback, String name);
    void a(o request, kt callback, String name);
    void a(q request, kt callback, String name);
    void a(u request, kt callback, String name);
    void a(w request, kt callback, String name);
    void a(y request, ks callback, String name);
    void a(kt callback, String name) throws RemoteException;
    void a(lf callback, String name) throws RemoteException;
    void b(kt callback, String name) throws RemoteException;
}
