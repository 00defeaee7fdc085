/*
 * Forwards each bundle and FacebookException it receives, unchanged, to the held fragment's P0.
 */
package ui;

import android.os.Bundle;

import com.facebook.FacebookException;

import ui.i_2;
import ui.k0_2;

public final class CompletionListener implements k0_2.c_2 {
  public final i_2 fragment;
  public CompletionListener(i_2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Bundle bundle, FacebookException error) {
    int ignored = i_2.R0;
    i_2 this$0 = fragment;
    uq.j_2.i(this$0, "this$0");
    this$0.P0(bundle, error);
  }
}
