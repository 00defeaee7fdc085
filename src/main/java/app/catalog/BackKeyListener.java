/*
 * Handles the back key for the category tree. On key release it reads the selected category id
 * from preferences, finds its node in the fragment's node map and moves the selection up one
 * level. A parent with a non-zero id becomes the selection, a parent titled "root" clears it to
 * -1, and any other case passes the press to the host activity. Every back release is consumed;
 * other keys and actions return false.
 */
package app.catalog;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.caltetix.android.ui.catalog.data.CategoryItem;

import app.tree.TreeNode;

import java.util.List;

/** Listener for back key up events in the category tree. */
public final class BackKeyListener implements View.OnKeyListener {
  private final CategoryFragment fragment;

  public BackKeyListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
      CategoryFragment.Companion companion = CategoryFragment.Companion;
      if (keyCode == KeyEvent.KEYCODE_BACK) {
          int action = keyEvent.getAction();
          if (action == KeyEvent.ACTION_UP) {
              Integer item = fragment.getPreferences().getInt("current_selected_category_id", -1);


              // The stored int is widened to a Long key; when nothing is stored, the default -1 is
              // looked up like any other id.
              TreeNode node = fragment.nodes.get(item != null ? Long.valueOf(item.intValue()) : null);
              if ((node != null ? node.getParent() : null) != null) {
                  Long parentId = node.getParent().getId();
                  // A parent whose id is 0 skips this branch and falls through to the "root" title
                  // check below.
                  if (parentId == null || parentId.longValue() != 0L) {
                      SharedPreferences.Editor editor = fragment.getPreferences().edit();
                      if (editor != null) {
                          // The parent id is narrowed to int because the selection is stored as an
                          // int preference.
                          SharedPreferences.Editor putInt2 = editor.putInt("current_selected_category_id", (int) node.getParent().getId());
                          if (putInt2 != null) {
                              putInt2.apply();
                          }
                      }
                      // The list is re-rendered from the state holder only when it is non-null,
                      // but the event is consumed either way.
                      List<CategoryItem> list2 = fragment.getStateHolder().categories;

                      if (list2 != null) {
                          fragment.renderCategories(list2);
                      }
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
              // areEqual accepts null, so a missing node or parent skips this branch and reaches
              // the activity back press.
              if (Intrinsics.areEqual(str, "root")) {
                  SharedPreferences.Editor editor3 = fragment.getPreferences().edit();
                  if (editor3 != null) {
                      // -1 is the same default used when reading the key, so the next back press
                      // finds no selection.
                      SharedPreferences.Editor putInt = editor3.putInt("current_selected_category_id", -1);
                      if (putInt != null) {
                          putInt.apply();
                      }
                  }
                  List<CategoryItem> list3 = fragment.getStateHolder().categories;
                  if (list3 != null) {
                      fragment.renderCategories(list3);
                  }
                  return true;
              }
              // Reached when the node or its parent is missing, or when the parent has id 0 and a
              // title other than "root".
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
