/*
 * Passes a session stop result to a remote callback's binder in one blocking transaction. Any
 * exception the remote side returns is raised here.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.ks;

public final class SessionStopCallbackProxy
  implements ks
{
  /**
   * Binder that receives transaction 1. asBinder returns it unchanged.
   */
  private IBinder binder;
  
  public SessionStopCallbackProxy(IBinder remote)
  {
    binder = remote;
  }
  
  // Throws the given throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The unchecked cast is erased, so the original object is thrown. T is inferred as
    // RuntimeException at the call site, so checked exceptions need no declaration.
    throw (T) thrown;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return binder;
  }
  
  @Override
  public final void a(SessionStopResult result)
  {
    try
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken("com.google.android.gms.fitness.internal.ISessionStopCallback");
        // The 1/0 presence flag must precede the result so the receiver knows whether to read one.
        if (result != null)
        {
          data.writeInt(1);
          result.writeToParcel(data, 0);
        }
        else
        {
          data.writeInt(0);
        }
        // Two-way call: the thread blocks until the reply arrives, and readException then raises
        // any reported exception.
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
