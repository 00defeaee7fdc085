/*
 * Spaces RecyclerView items apart and paints a divider drawable in the gap below each attached
 * child except the last. getItemOffsets reserves the gap and onDraw fills it, both working from
 * each child's bottom edge.
 */
package app.checkout;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int dividerHeight;

    public DividerItemDecoration(Drawable divider, int dividerHeight) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                        @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set with dividerHeight pixels of bottom space for every
        // item, the last included; only onDraw leaves the last gap unpainted.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public final void onDraw(Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // we have to avoid painting a divider after the last list item, so we count the items and
        // exclude the last separator
        int childCount = parent.getChildCount() - 1;
        // getChildCount counts only attached child views, so the skipped one is the last attached
        // child: 5 children give childCount 4 and dividers under children 0 to 3, while 0 children
        // give -1 and nothing is drawn.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            // The painted height is the drawable's intrinsic height, not dividerHeight, so the two
            // values are set independently.
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
