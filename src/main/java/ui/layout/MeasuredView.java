/*
 * Wraps a view with an animated flag and a cachedHeight slot, and computes the height used for
 * sorting from the view's current state.
 */
package ui.layout;

import android.view.View;
import android.widget.ScrollView;

public final class MeasuredView {
    public final boolean animated;
    public int cachedHeight;
    public final View view;

    public MeasuredView(View view, boolean animated) {
        this.view = view;
        this.animated = animated;
    }

    public final int getMeasuredHeightWithPadding() {
        View view = this.view;
        // A visibility of 8 is View.GONE, which takes no space, so it counts as 0.
        if (view.getVisibility() == 8) {
            return 0;
        }
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // For a ScrollView, the first child's measured height plus top and bottom padding is
            // used, giving the full content height rather than the scroll view's own size. At
            // least one child is required, or getChildAt(0) returns null.
            int paddingBottom = scrollView.getPaddingBottom() + scrollView.getPaddingTop();
            return scrollView.getChildAt(0).getMeasuredHeight() + paddingBottom;
        }
        return view.getMeasuredHeight();
    }
}
