package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;

import ui.i_2;
import ui.k0_2;

public final class ResultListener implements k0_2.c_2 {
  public final i_2 fragment;
  public ResultListener(i_2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Bundle bundle, FacebookException facebookException) {
    int ignored = i_2.R0;
    Fragment this$0 = fragment;
    uq.j_2.i(this$0, "this$0");
    Activity activity = this$0.N();
    // Without an activity the result is dropped silently.
    if (activity != null) {
      Intent intent = new Intent();
      // A null bundle becomes an empty one, so the intent always carries extras.
      if (bundle == null) {
        bundle = new Bundle();
      }
      intent.putExtras(bundle);
      // -1 is Activity.RESULT_OK. The error argument is never checked, so failures also report OK.
      activity.setResult(-1, intent);
      activity.finish();
    }
  }
}
