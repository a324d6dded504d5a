package unnamed;

import java.util.Comparator;

/**
 * Orders byte arrays lexicographically by unsigned byte value, so 0xFF sorts after 0x7F; if one
 * array is a prefix of the other, the shorter comes first.
 */
final class ByteArrayComparator implements Comparator<byte[]> {
	
	@Override
	public final int compare(byte[] o1, byte[] o2) {
		final int len = Math.min(o1.length, o2.length);
		for (int i = 0; i < len; ++i) {
			final int a = (0xFF & o1[i]);
			final int b = (0xFF & o2[i]);
			if (a != b) {
				return a - b;
			}
		}
		return o1.length - o2.length;
	}
	
}
