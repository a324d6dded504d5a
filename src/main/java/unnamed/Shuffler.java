package unnamed;

import java.util.Random;

/**
 * Shuffler that never returns the same index twice in a row.
 */
public final class Shuffler {
	
	private int lastIndex;
	
	private Random random = new Random();
	
	private Shuffler() { }
	
	public Shuffler(byte s) {
		this();
	}
	
	/**
	 * maxShuffle must be positive, as Random.nextInt rejects zero or less; with 1 it always
	 * returns 0.
	 */
	public final int nextIndex(final int maxShuffle) {
		int next;
		do {
			next = random.nextInt(maxShuffle);
		} while (next == lastIndex && maxShuffle > 1);
		lastIndex = next;
		return next;
	}
	
}
