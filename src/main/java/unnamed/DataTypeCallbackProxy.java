/*
 * Passes a data type result to a remote callback's binder in one blocking transaction. Any
 * exception the remote side writes back is raised here.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.internal.ko;

public final class DataTypeCallbackProxy
  implements ko
{
  /**
   * Target of every transaction this proxy sends. asBinder returns it unchanged so the proxy can
   * itself be written into another parcel.
   */
  private IBinder binder;
  
  public DataTypeCallbackProxy(IBinder remote)
  {
    binder = remote;
  }
  
  // Throws the given throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return binder;
  }
  
  @Override
  public final void a(DataTypeResult result)
  {
    try
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken("com.google.android.gms.fitness.internal.IDataTypeCallback");
        // The 1/0 flag tells the receiver whether a result follows. A null result sends only the
        // token and a 0.
        if (result != null)
        {
          data.writeInt(1);
          result.writeToParcel(data, 0);
        }
        else
        {
          data.writeInt(0);
        }
        // Flag 0 with a reply parcel makes this a two-way call. The thread waits for the remote
        // reply, and readException then raises any exception stored in it.
        binder.transact(1, data, reply, 0);
        reply.readException();
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
}
