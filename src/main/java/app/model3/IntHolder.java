/*
 * Serializable, mutable box for one int; toString prints just the number.
 */
package app.model3;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

}
