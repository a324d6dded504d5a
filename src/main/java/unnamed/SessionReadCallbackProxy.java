/*
 * Passes a session read result to a remote callback's binder in one blocking transaction. Any
 * exception the remote side reports in its reply is raised here.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.internal.kr;

public final class SessionReadCallbackProxy
  implements kr
{
  /**
   * Binder that every transaction targets. asBinder hands it back so the proxy can travel inside
   * another parcel.
   */
  private IBinder binder;
  
  public SessionReadCallbackProxy(IBinder remote)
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
  public final void a(SessionReadResult result)
  {
    try
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken("com.google.android.gms.fitness.internal.ISessionReadCallback");
        // A present result is marked with 1 and then its fields; null sends only the 0 after the
        // token.
        if (result != null)
        {
          data.writeInt(1);
          result.writeToParcel(data, 0);
        }
        else
        {
          data.writeInt(0);
        }
        // Flag 0 waits for the reply, which readException checks for an exception.
        binder.transact(1, data, reply, 0);
        reply.readException();
      }
      finally
      {
        // Both pooled parcels are recycled even when transact or readException throws.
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
