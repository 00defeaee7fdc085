/*
 * On back key release, hands the press to the host activity at level 0. At deeper levels it clicks
 * the row two positions above each row whose title contains the "all category items" string. Every
 * back release is consumed.
 */
package app.catalog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import kotlin.text.StringsKt;

import uz.uzum.app.R;

/** Handles the back key in the category list. */
public final class CategoryTabKeyListener implements View.OnKeyListener {
    private final CategoryFragment fragment;

    public CategoryTabKeyListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        CategoryFragment.Companion companion = CategoryFragment.Companion;

        boolean z = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {

                // At the top level the press goes to the host activity, but only if one is
                // attached.
                if (fragment.level == 0) {

                    ComponentActivity activity = fragment.getActivity();


                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } else {

                    int count = fragment.getBinding().getCategoriesLayout().getChildCount();
                    for (int i2 = 0; i2 < count; i2++) {
                        View childAt = fragment.getBinding().getCategoriesLayout().getChildAt(i2);

                        CharSequence text = ((TextView) childAt.findViewById(R.id.category_title)).getText();
                        String string = fragment.getString(R.string.all_category_items);
                        // The substring match is case-sensitive, and every matching row triggers a
                        // click, not just the first.
                        if (StringsKt.contains(text, string, false)) {

                            // The row two positions before the match is clicked, so a match at
                            // index 5 clicks child 3.
                            View childAt2 = fragment.getBinding().getCategoriesLayout().getChildAt(i2 - 2);
                            childAt2.performClick();
                        }
                    }
                }
                z = true;
            }
        }
        return z;
    }
}
