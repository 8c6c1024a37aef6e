/*
 * Empties a vector in place, and does nothing when the vector is null.
 */
package unnamed;

import java.util.Vector;

final class Utils {

    static void clear(Vector v) {
        if (v != null) v.removeAllElements();
    }
}
