/*
 * Routes a row click by kind. Kind 0 casts payload to CabinetOrdersAdapter and passes the stored
 * position to its item-click callback. Any other kind casts payload to the feedback activity and
 * launches its image picker for that position, debounced through the activity's lastClickTime.
 * Kind and payload type must match, or the cast throws ClassCastException.
 */
package app.cards;

import android.os.SystemClock;
import android.view.View;

import app.media.picker.PickMediaContract;

import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final int position;

    public ActionClickListener(int position, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                CabinetOrdersAdapter adapter = (CabinetOrdersAdapter) payload;
                // The position is the one captured at construction and is boxed because the
                // callback takes an Integer.
                adapter.getOnItemClick().invoke(Integer.valueOf(position));
                return;
            default:
                LeaveFeedbackActivity activity = (LeaveFeedbackActivity) payload;
                int defaultIndex = LeaveFeedbackActivity.defaultIndex;
                // Uses a 500 ms debounce, with the last accepted time kept in the activity's
                // lastClickTime field. position is passed into the pick request.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime <= 500) {
                    return;
                }
                // Example: if the last accepted tap was at 10000 ms, a tap at 10400 is dropped
                // (400 ≤ 500), and a tap at 10501 is accepted and becomes the new mark.
                activity.lastClickTime = SystemClock.elapsedRealtime();
                activity.imagePickerLauncher.launch(new PickMediaContract.PickMediaRequest(position, PickMediaContract.ImageMediaType.INSTANCE));
                return;
        }
    }
}
