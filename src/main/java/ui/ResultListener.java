/*
 * Ends the host activity when the web dialog completes. It returns the dialog's bundle as the
 * intent's extras.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;

import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;

public final class ResultListener implements WebDialog.OnCompleteListener {
  public final FacebookDialogFragment fragment;
  public ResultListener(FacebookDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onComplete(Bundle bundle, FacebookException facebookException) {
    Fragment this$0 = fragment;
    uq.j_2.i(this$0, "this$0");
    Activity activity = this$0.getActivity();
    // If the fragment is no longer attached to an activity, the completion is dropped.
    if (activity != null) {
      Intent intent = new Intent();
      // A null bundle is replaced by an empty one, so the result intent always carries extras.
      if (bundle == null) {
        bundle = new Bundle();
      }
      intent.putExtras(bundle);
      // -1 is Activity.RESULT_OK.
      activity.setResult(-1, intent);
      activity.finish();
    }
  }
}
