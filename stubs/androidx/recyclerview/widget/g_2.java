// Thin class under the used R8 name (placed in the recyclerview package by R8): writes a presence flag, then a
// long, to a Parcel.
package androidx.recyclerview.widget;

import android.os.Parcel;

public final class g_2 {
    private g_2() {
    }

    public static void g(Parcel parcel, int flag, long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }
}
