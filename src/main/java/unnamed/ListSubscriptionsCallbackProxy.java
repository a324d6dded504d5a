/*
 * Passes a subscription listing result to a remote callback's binder in one blocking transaction.
 * Any exception reported in the reply is raised here.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.kq;

public final class ListSubscriptionsCallbackProxy
  implements kq
{
  /**
   * Binder that receives transaction 1. asBinder returns it unchanged so this proxy can be written
   * into another parcel.
   */
  private IBinder binder;
  
  public ListSubscriptionsCallbackProxy(IBinder remote)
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
  public final void a(ListSubscriptionsResult result)
  {
    try
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken("com.google.android.gms.fitness.internal.IListSubscriptionsCallback");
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
        // Two-way call: the thread waits for the reply, and readException raises any exception
        // stored in it.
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
      // rethrow always throws, letting checked exceptions leave this undeclared method.
      throw rethrow(thrown);
    }
  }
}
