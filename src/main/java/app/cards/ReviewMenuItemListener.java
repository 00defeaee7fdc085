package app.cards;

import android.view.MenuItem;
import android.widget.PopupMenu;

import uz.uzum.app.R;

/**
 * Handles the review popup menu. report_review calls the adapter's reply callback. hide_review
 * passes the position to the photo callback and rebinds all rows. Any other item returns false, so
 * the click is left unhandled for other handlers.
 */
public final class ReviewMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ProductReviewAdapter owner;
    public final int position;

    public ReviewMenuItemListener(ProductReviewAdapter productReviewAdapter, int position) {
        this.owner = productReviewAdapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ProductReviewAdapter this$0 = this.owner;
        int itemId = item.getItemId();
        if (itemId == R.id.report_review) {
            this$0.getOnReplyClick().invoke();
            return true;
        } else if (itemId != R.id.hide_review) {
            return false;
        } else {
            this$0.getOnPhotoClick().invoke(Integer.valueOf(this.position));
            this$0.notifyDataSetChanged();
            return true;
        }
    }
}
