/*
 * Passes the given string array and a zero byte to its parent constructor.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder$a;

public final class StringColumnsBuilder extends DataHolder$a {

    public StringColumnsBuilder(final String[] array) {
        super(array, (byte) 0);
    }
}
