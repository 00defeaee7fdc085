package ui;

import android.content.DialogInterface;

import ui.k0_2;

public final class CancelListener implements DialogInterface.OnCancelListener {
  public final k0_2 dialog;
  public CancelListener(k0_2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    k0_2 this$0 = dialog;
    uq.j_2.i(this$0, "this$0");
    // Cancelling the platform dialog cancels the k0_2 it was attached to.
    this$0.cancel();
  }
}
