/*
 * Sends each fitness service call as one binder transaction to the wrapped remote object. Each
 * method taking a request writes, in order: the interface token, a 1/0 presence flag, the
 * request's parcel form when present, the callback's binder or null, and the name string. The
 * transaction codes 1 through 24 are used once each, one per method. All calls except the
 * DataDeleteRequest one are one-way, so they return once the parcel is handed off, and any outcome
 * can only come back through the callback binder. Checked exceptions escape undeclared through
 * rethrow, except in the last three methods, which declare RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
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
import com.google.android.gms.internal.km;
import com.google.android.gms.internal.kn;
import com.google.android.gms.internal.ko;
import com.google.android.gms.internal.kp;
import com.google.android.gms.internal.kq;
import com.google.android.gms.internal.kr;
import com.google.android.gms.internal.ks;
import com.google.android.gms.internal.kt;
import com.google.android.gms.internal.lf;

/**
 * Binder proxy for IGoogleFitnessService.
 */
public final class GoogleFitnessServiceProxy
        implements kp {
    /**
     * Remote service object that every transaction targets. It is assigned only in the
     * constructor, and asBinder hands it back as-is.
     */
    private IBinder binder;

    public GoogleFitnessServiceProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public final void a(DataDeleteRequest request, kt callback, String name) {
        try {
            // The only method here that obtains a reply parcel. Both parcels are recycled in the
            // finally block even when writing or transact throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                // Null request gives token, 0, binder, name. A present request puts its own fields
                // between the 1 and the binder, so the receiver reads the flag first to know which
                // layout follows.
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Only the callback's binder crosses to the service, so any answer has to come
                // through it. A null callback writes a null binder rather than failing here.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Flag 0 makes this the single blocking call in the class. The caller waits for
                // the service, and readException raises any exception the service wrote back; the
                // one-way calls never see such errors.
                this.binder.transact(19, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only satisfies the compiler and never runs with
            // a returned value.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(DataReadRequest request, km callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // FLAG_ONEWAY with a null reply means transact does not wait. Failures inside the
                // service cannot reach this caller, and data for code 8 can only return through
                // the km callback.
                this.binder.transact(8, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // One-way calls obtain just the data parcel, so it is the only one to recycle.
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(DataSourcesRequest request, kn callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 1 belongs to the service interface named in the token. It is unrelated to
                // code 1 in the callback proxies, which use their own interface tokens.
                this.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(DataTypeCreateRequest request, ko callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // DataTypeCallbackProxy implements ko, so a binder from such a proxy can be passed
                // here. Either way only the binder is sent, under code 13.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                this.binder.transact(13, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(SessionInsertRequest request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 9 must match the case the remote side dispatches on. Swapping codes between
                // two methods would make the service read the wrong request type from the parcel.
                this.binder.transact(9, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(SessionReadRequest request, kr callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // kr is the type SessionReadCallbackProxy implements, so its binder fits this
                // slot.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                this.binder.transact(10, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(StartBleScanRequest request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                // The name string always comes after the binder. The receiver reads fields in the
                // order they were written, so moving this write would shift every later read.
                data.writeString(name);
                this.binder.transact(15, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(aa request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Same layout and one-way send as the other kt-callback methods; only the request
                // type and code 21 differ.
                this.binder.transact(21, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(ad request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 16. The request is written through its own writeToParcel with flags 0,
                // exactly as in the other methods.
                this.binder.transact(16, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(af request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 4, one-way. A failure before the send, such as one in writeToParcel, still
                // recycles the parcel through the finally block.
                this.binder.transact(4, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(ah request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 18 with a kt callback. Nothing is read back, so the method returns as soon
                // as transact does.
                this.binder.transact(18, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(aj request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 5. As in every one-way method, the reply argument is null because no reply
                // parcel is filled.
                this.binder.transact(5, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(b request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 17. The presence flag is written before the callback binder, as in every
                // other request method.
                this.binder.transact(17, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(e request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 7 with a kt callback; the layout matches the other request methods field
                // for field.
                this.binder.transact(7, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(j request, ko callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Along with the DataTypeCreateRequest call, this is one of two methods taking a
                // ko callback. Both send only the callback's binder.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 14 is one-way, so the result of this request can only arrive through the ko
                // binder.
                this.binder.transact(14, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(m request, kq callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // kq is the type ListSubscriptionsCallbackProxy implements, so its binder fits
                // this slot.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 6, one-way. Any exception from transact reaches the caller through rethrow
                // without a throws clause.
                this.binder.transact(6, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(o request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 2 with a kt callback. Any error can only surface at the transact call
                // itself, since no reply is read.
                this.binder.transact(2, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(q request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 3. A null request still sends a complete parcel: token, 0, binder, name.
                this.binder.transact(3, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(u request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 20, one-way. The same kt callback type serves many of the request types
                // here.
                this.binder.transact(20, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(w request, kt callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 11 with a kt callback; apart from the code, this body is identical to its
                // neighbours.
                this.binder.transact(11, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(y request, ks callback, String name) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // ks is the type SessionStopCallbackProxy implements, so its binder fits this
                // slot.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(name);
                // Code 12, one-way.
                this.binder.transact(12, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the same object is thrown unchanged. At each call site T
        // is inferred as RuntimeException, which lets checked exceptions such as RemoteException
        // leave methods that do not declare them.
        throw (T) thrown;
    }


    @Override
    public final IBinder asBinder() {
        // Returns the wrapped remote object, not a binder for this proxy.
        return this.binder;
    }

    @Override
    public final void a(kt callback, String name)
            throws RemoteException {
        // Has no request and no presence flag: the parcel holds only token, callback binder and
        // name. It declares RemoteException instead of using rethrow, so transact failures pass
        // straight to the caller, and the finally block still recycles the parcel.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeString(name);
            this.binder.transact(22, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void a(lf callback, String name)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
            // lf appears only in this method. As elsewhere, only its binder is written, or null.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeString(name);
            // Code 24, one-way, so the method returns without waiting for the service.
            this.binder.transact(24, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void b(kt callback, String name)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // Has the same parameters and parcel layout as a(kt, String). Only the code, 23 here
            // versus 22 there, tells the service which operation is meant.
            data.writeInterfaceToken("com.google.android.gms.fitness.internal.IGoogleFitnessService");
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeString(name);
            this.binder.transact(23, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
