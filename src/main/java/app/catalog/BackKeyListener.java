package app.catalog;

import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.tree.TreeNode;

import kotlin.jvm.internal.Intrinsics;

/** Listener for back key up events in the category tree. */
public final class BackKeyListener implements View.OnKeyListener {
  private final CategoryFragment fragment;

  public BackKeyListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
      CategoryFragment.Companion companion = CategoryFragment.Companion;
      // Only the release of the back key is handled. Other keys and the key press return false, so
      // the default handling still runs.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
          int action = keyEvent.getAction();
          if (action == KeyEvent.ACTION_UP) {
              // 0 is selected at the top level, whose node is the tree's root.
              TreeNode node = fragment.findNode(fragment.getSelectedNodeId());
              if ((node != null ? node.getParent() : null) != null) {
                  long parentId = node.getParent().getId();
                  // Step up to the parent unless its id is 0; applyUpdate shows the parent's rows.
                  if (parentId != 0L) {
                      fragment.applyUpdate(parentId);
                      return true;
                  }
              }

              String str = null;
              if (node != null) {
                  TreeNode parent = node.getParent();
                  if (parent != null) {
                      str = parent.getTitle();
                  }
              }
              // When the parent is named "root", the top level is shown.
              if (Intrinsics.areEqual(str, "root")) {
                  fragment.applyUpdate(0L);
                  return true;
              }
              // When there is no parent to step to, the back press goes to the activity. The event
              // is consumed either way.
              ComponentActivity activity = fragment.getActivity();

              if (activity != null) {
                  activity.onBackPressed();
              }
              return true;
          }
      }
      return false;
  }
}
