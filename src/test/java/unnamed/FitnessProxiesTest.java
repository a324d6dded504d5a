/*
 * Checks the binder proxies by giving them a Remote Binder that plays the service side. Each proxy
 * call reaches Remote.onTransact, which checks the interface token and reads the arguments back
 * with the Reader the test has set. It then records the code, the flags, whether a reply was asked
 * for, what was read and any unread bytes in one string, got. The service proxy is called once for
 * each method kp declares, through reflection, with a fake callback. Each callback proxy is then
 * sent a result and a null, and an exception placed in the reply must be rethrown to the caller.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.w;
import com.google.android.gms.fitness.result.*;
import com.google.android.gms.internal.kp;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FitnessProxiesTest {
	private static final String GMS = "com.google.android.gms.fitness.internal.";

	interface Reader {
		String read(Parcel data);
	}

	/** The remote side: checks the token, reads the call back, answers two-way calls. */
	static final class Remote extends Binder {
		/**
		 * The descriptor the proxy must write first; each test sets it before calling.
		 */
		String token;
		Reader reader;
		/**
		 * When set, this is written into the reply of a two-way call, so the proxy sees a remote
		 * error.
		 */
		RuntimeException fail;
		String got;

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
			data.enforceInterface(token);
			// For example "11 1 false 0 - false app 0"; the final dataAvail of 0 proves the proxy
			// wrote nothing past the name.
			got = code + " " + flags + " " + (reply != null) + " " + reader.read(data) + " " + data.dataAvail();
			// Reply is null when the proxy asked for none, as its one-way calls (flags 1) do.
			if (reply != null) {
				if (fail != null) reply.writeException(fail);
				else reply.writeNoException();
			}
			return true;
		}
	}

	private final Remote remote = new Remote();
	private final Binder cb = new Binder();
	// marker, request, callback binder, name
	private final Reader request = d -> {
		// Marker 1 means a request follows, written by its writeToParcel; 0 stands for a null
		// request.
		int marker = d.readInt();
		return marker + " " + (marker == 1 ? d.readString() : "-") + " " + (d.readStrongBinder() == cb) + " " + d.readString();
	};

	@Test
	public void serviceProxySendsEachCallWithItsOwnCode() throws Exception {
		remote.token = GMS + "IGoogleFitnessService";
		GoogleFitnessServiceProxy proxy = new GoogleFitnessServiceProxy(remote);
		assertSame(remote, proxy.asBinder());
		Set<Integer> codes = new HashSet<Integer>();
		for (Method m : kp.class.getMethods()) {
			if (m.getDeclaringClass() != kp.class) continue;
			Class<?>[] p = m.getParameterTypes();
			// Every method of the fake callback, asBinder included, returns cb, so the proxy
			// should send cb itself. The callback type is next to last because the name comes
			// last.
			Object callback = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {p[p.length - 2]}, (o, mm, a) -> cb);
			// Three parameters are request, callback and name; two are callback and name.
			boolean hasRequest = p.length == 3;
			remote.got = null; // a one-way call whose read-back fails leaves it null
			remote.reader = hasRequest ? request : d -> (d.readStrongBinder() == cb) + " " + d.readString();
			// Each request stub takes a String, and its writeToParcel sends "req" back as the
			// payload.
			if (hasRequest) m.invoke(proxy, p[0].getConstructor(String.class).newInstance("req"), callback, "app");
			else m.invoke(proxy, callback, "app");
			codes.add(Integer.valueOf(remote.got.split(" ")[0]));
			// Only the DataDeleteRequest call goes two-way (flags 0, with a reply); every other
			// method goes one-way (flags 1, no reply).
			String twoWay = p[0] == DataDeleteRequest.class ? "0 true " : "1 false ";
			String rest = (hasRequest ? "1 req " : "") + "true app 0";
			assertEquals(m.toString(), twoWay + rest, remote.got.substring(remote.got.indexOf(' ') + 1));
		}
		// 24 distinct codes between 1 and 24 mean each method has its own code and none is
		// skipped.
		assertEquals(24, codes.size());
		assertTrue(Collections.min(codes) == 1 && Collections.max(codes) == 24);

		// With a null request and a null callback, the proxy sends marker 0 and a null binder.
		// Code 11 is the one for the w overload.
		proxy.a((w) null, null, "app");
		assertEquals("11 1 false 0 - false app 0", remote.got);

		// Only a two-way call reads a reply, so the DataDeleteRequest overload is used to see the
		// remote error come back.
		remote.fail = new SecurityException("denied");
		try {
			proxy.a(new DataDeleteRequest("req"), null, "app");
			fail();
		} catch (SecurityException e) {
			assertEquals("denied", e.getMessage());
		}
	}

	@Test
	public void callbackProxiesSendTheResultAndRethrowTheRemoteError() throws Exception {
		Class<?>[][] kinds = {
				{DataTypeCallbackProxy.class, DataTypeResult.class},
				{ListSubscriptionsCallbackProxy.class, ListSubscriptionsResult.class},
				{SessionReadCallbackProxy.class, SessionReadResult.class},
				{SessionStopCallbackProxy.class, SessionStopResult.class}};
		remote.reader = d -> {
			int marker = d.readInt();
			return marker + " " + (marker == 1 ? d.readString() : "-");
		};
		for (Class<?>[] k : kinds) {
			// For example, DataTypeCallbackProxy expects the token
			// "...internal.IDataTypeCallback".
			remote.token = GMS + "I" + k[0].getSimpleName().replace("Proxy", "");
			Object proxy = k[0].getConstructor(IBinder.class).newInstance(remote);
			Method a = k[0].getMethod("a", k[1]);
			a.invoke(proxy, k[1].getConstructor(String.class).newInstance("result"));
			// Code 1, flags 0 (two-way), a reply, marker 1 and the payload: "1 0 true 1 result 0".
			assertEquals("1 0 true 1 result 0", remote.got);
			a.invoke(proxy, (Object) null);
			assertEquals("1 0 true 0 - 0", remote.got);
			remote.fail = new IllegalStateException("gone");
			try {
				a.invoke(proxy, (Object) null);
				fail();
			} catch (java.lang.reflect.InvocationTargetException e) {
				assertEquals("gone", e.getCause().getMessage());
			}
			// Cleared so the next callback kind starts without an error.
			remote.fail = null;
		}
	}
}
