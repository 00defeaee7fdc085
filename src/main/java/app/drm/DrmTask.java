/*
 * Runnable that packs a kind code, a target, an int and a payload, and on run picks one of four
 * actions by kind. Kinds 0 to 2 pass arg and payload to methods of the target, and any other kind,
 * such as 3 or -1, shows a Toast on a BaseActivity target. The two constructors differ only in
 * parameter order, and the second takes any Object as payload.
 */
package app.drm;

import android.content.Context;
import android.widget.Toast;

import java.io.Serializable;

import app.base2.BaseActivity;

import app.model3.Intrinsics;

import units.DimensionUtil;

public final class DrmTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    public DrmTask(Object target, int arg, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int arg = this.arg;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Kind 0 casts both target and payload, calls A() on the payload first, and then
                // calls i0 with the target's a and b fields and arg.
                androidx.media3.exoplayer.drm.b_2.a_2 eventTarget = (androidx.media3.exoplayer.drm.b_2.a_2) target;
                androidx.media3.exoplayer.drm.b_2 dispatcher = (androidx.media3.exoplayer.drm.b_2) payload;
                int index = eventTarget.a;
                dispatcher.A();
                dispatcher.i0(index, eventTarget.b, arg);
                return;
            }
            case 1:
                ((androidx.profileinstaller.b_2) target).b.b(arg, payload);
                return;
            case 2:
                ((androidx.profileinstaller.c_2.c_3) target).b(arg, payload);
                return;
            default: {
                Context context = (BaseActivity) target;
                String message = (String) payload;
                int stability = BaseActivity.STABILITY;
                Intrinsics.checkNotNull(context, "");
                Intrinsics.checkNotNull(message, "");
                // arg is used as the Toast duration here, and the y offset scales with screen
                // density: at density 2.0 it is 75 * 2.0 = 150.0 before DimensionUtil.roundToInt.
                Toast toast = Toast.makeText(context, message, arg);
                // Bottom gravity, lifted 75dp above the edge
                toast.setGravity(80, 0,
                        DimensionUtil.roundToInt(75 * context.getApplicationContext().getResources().getDisplayMetrics().density));
                toast.show();
                return;
            }
        }
    }

    public DrmTask(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }
}
