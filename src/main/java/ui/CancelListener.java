package ui;

import android.content.DialogInterface;

import com.facebook.internal.WebDialog;

public final class CancelListener implements DialogInterface.OnCancelListener {
  public final WebDialog dialog;
  public CancelListener(WebDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    WebDialog this$0 = dialog;
    uq.j_2.i(this$0, "this$0");
    // Cancelling the platform dialog cancels the WebDialog it was attached to.
    this$0.cancel();
  }
}
