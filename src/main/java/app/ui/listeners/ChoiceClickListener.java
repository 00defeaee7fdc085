/*
 * Handles a tap on a position-indexed item for one of two owners chosen by mode. With mode 1 it
 * passes the avatar at position to the adapter's selection callback. With any other mode it asks
 * the feedback activity's image picker for position, ignoring taps that come too soon after the
 * last accepted one.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity;

import app.cards.AvatarAdapter;

import app.media.picker.PickMediaContract;

import kotlin.jvm.functions.Function1;

import app.model3.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final int position;

    /**
     * The first argument is the position and the second the mode, the reverse of the field order.
     */
    public ChoiceClickListener(int i, int i2, Object obj) {
        this.mode = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                AvatarAdapter avatarAdapter = (AvatarAdapter) this.owner;
                Intrinsics.checkNotNullParameter(avatarAdapter, "this$0");
                ((Function1) avatarAdapter.getOnAvatarSelected()).invoke(avatarAdapter.getAvatars().get(this.position));
                return;
            default:
                LeaveFeedbackActivity leaveFeedbackActivity = (LeaveFeedbackActivity) this.owner;
                int i2 = this.position;
                int i3 = LeaveFeedbackActivity.$stable;
                Intrinsics.checkNotNullParameter(leaveFeedbackActivity, "this$0");
                // Ignores repeated taps within half a second
                if (SystemClock.elapsedRealtime() - leaveFeedbackActivity.lastClickTime > 500) {
                    // The time is stored only when the picker launches, so dropped taps do not
                    // extend the wait.
                    leaveFeedbackActivity.lastClickTime = SystemClock.elapsedRealtime();
                    leaveFeedbackActivity.imagePickerLauncher.launch(new PickMediaContract.PickMediaRequest(i2, PickMediaContract.ImageMediaType.INSTANCE));
                    return;
                }
                return;
        }
    }
}
