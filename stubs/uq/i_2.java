// Thin class under the used R8 name: a merged static helper whose members hand on to Compose (material content
// alpha, clipping, state).
package uq;

import androidx.compose.material.ContentAlpha;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class i_2 {
    private i_2() {
    }

    /** ContentAlpha.disabled */
    public static float S(Composer composer, int changed) {
        return ContentAlpha.INSTANCE.getDisabled(composer, changed);
    }

    /** ContentAlpha.high */
    public static float V(Composer composer, int changed) {
        return ContentAlpha.INSTANCE.getHigh(composer, changed);
    }

    /** ContentAlpha.medium */
    public static float W(Composer composer, int changed) {
        return ContentAlpha.INSTANCE.getMedium(composer, changed);
    }

    /** Modifier.clipToBounds() */
    public static Modifier F(Modifier modifier) {
        return ClipKt.clipToBounds(modifier);
    }

    /** Modifier.clip(shape) */
    public static Modifier E(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** mutableStateOf(value) */
    public static <T> MutableState<T> d0(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
