/*
 * Checks several classes the program uses: BitslicedCipher against an f state whose public int
 * fields the test reads and writes through reflection, two comparators, Shuffler, and
 * StringColumnsBuilder. The cipher test shows that each run works from the state object's current
 * values and that every bit position of the fields is computed independently. The other tests pin
 * down ordering rules and edge cases by example.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.common.data.DataHolder$a;
import com.google.android.gms.internal.f;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;

public class LibraryCallsTest {
	/**
	 * Both ints() and every loop use this one array, so field positions match across all the
	 * states compared.
	 */
	private static final Field[] FIELDS = f.class.getFields();

	private static int[] ints(f s) throws Exception {
		int[] v = new int[FIELDS.length];
		for (int i = 0; i < v.length; i++) v[i] = FIELDS[i].getInt(s);
		return v;
	}

	@Test
	public void cipherRunsOnTheSharedStateAndEachBitLaneAlone() throws Exception {
		f shared = new f(), alone = new f();
		// A fixed seed gives the same starting fields on every run.
		Random r = new Random(7);
		for (Field x : FIELDS) {
			int v = r.nextInt();
			x.setInt(shared, v);
			x.setInt(alone, v);
		}
		int[] start = ints(shared);
		byte[] in = new byte[16], out = new byte[16];
		// Two fresh instances run once each on one state, against one instance run twice on a copy
		// of it; equal end states show that each run starts from what the state holds now.
		new BitslicedCipher(shared, (byte) 0).transformBlock(in, out);
		new BitslicedCipher(shared, (byte) 0).transformBlock(in, out);
		BitslicedCipher one = new BitslicedCipher(alone, (byte) 0);
		one.transformBlock(in, out);
		int[] once = ints(alone);
		assertFalse(Arrays.equals(start, once));
		one.transformBlock(in, out);
		// the second instance went on from the first one's writes
		assertArrayEquals(ints(alone), ints(shared));
		for (int bit = 0; bit < 32; bit++) {
			f lane = new f();
			// Each field is set to -1 or 0 from one bit of its start value. For example, a start
			// of 5 (binary 101) gives -1 at bit 0 and 0 at bit 1. The result must match that same
			// bit of the one-run state, spread the same way.
			for (int i = 0; i < FIELDS.length; i++) FIELDS[i].setInt(lane, -((start[i] >>> bit) & 1));
			new BitslicedCipher(lane, (byte) 0).transformBlock(in, out);
			for (int i = 0; i < FIELDS.length; i++)
				assertEquals(FIELDS[i].getName(), -((once[i] >>> bit) & 1), FIELDS[i].getInt(lane));
		}
	}

	@Test
	public void comparatorsOrderAsCallersExpect() {
		List<String> names = new ArrayList<String>(Arrays.asList("b", "C", "a", "B"));
		Collections.sort(names, new CaseInsensitiveComparator(null));
		// Collections.sort is stable, so "b" and "B", which compare equal, keep their input order.
		assertEquals(Arrays.asList("a", "b", "B", "C"), names);
		ByteArrayComparator c = new ByteArrayComparator();
		// Bytes compare unsigned: 0x80 (128) is above 0x7F (127).
		assertTrue(c.compare(new byte[] {(byte) 0x80}, new byte[] {0x7F}) > 0);
		// A proper prefix sorts first, but the first differing byte decides before length does, as
		// the next line shows.
		assertTrue(c.compare(new byte[] {1, 2}, new byte[] {1, 2, 0}) < 0);
		assertTrue(c.compare(new byte[] {1, 3}, new byte[] {1, 2, 0}) > 0);
		assertEquals(0, c.compare(new byte[] {1, 2}, new byte[] {1, 2}));
	}

	@Test
	public void shufflerNeverRepeatsAnIndexAndABoundOfOneGivesZero() {
		Shuffler s = new Shuffler((byte) 0);
		Set<Integer> seen = new HashSet<Integer>();
		int last = -1;
		for (int i = 0; i < 300; i++) {
			int n = s.nextIndex(3);
			// Across 300 draws with bound 3, no index follows itself, and all three appear.
			assertNotEquals(last, n);
			seen.add(last = n);
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), seen);
		// With only index 0 possible, the rule against repeats gives way and 0 comes back each
		// time.
		for (int i = 0; i < 3; i++) assertEquals(0, s.nextIndex(1));
	}

	@Test
	public void columnsBuilderHandsItsColumnsOn() throws Exception {
		String[] cols = {"path", "name"};
		Field held = DataHolder$a.class.getDeclaredField("columns");
		held.setAccessible(true);
		// assertSame shows the builder keeps the caller's array itself, not a copy.
		assertSame(cols, held.get(new StringColumnsBuilder(cols)));
	}
}
