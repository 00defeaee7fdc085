// Thin class under the used R8 name: a merged static helper whose members hand on to Compose and kotlin.Result.
package vg;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class d_2 {
    private d_2() {
    }

    /** Compose stringResource: reads the configuration and context locals, then the string */
    public static String p0(int id, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return context.getResources().getString(id);
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void s0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure */
    public static Object K(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Compose mutableIntStateOf */
    public static MutableIntState b0(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
