package app.cards;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.productcard2.ProductCardFragment;

import app.sheet.CheckoutMenuSheet;
import app.sheet.MenuActionListener;

import com.caltetix.android.activities.ZoomedImageActivity;

import java.util.ArrayList;

import ru.mivevik.feature.order.data.model.OrderItem;

/**
 * Dispatches four click behaviours on one class, chosen by kind. Each kind casts payload and extra
 * to its own types, so a mismatch throws ClassCastException. Kind 0 reports an order item for
 * feedback. Kind 1 opens the zoomed review reply images. Kind 2 forwards a checkout menu choice
 * and closes the sheet. Any other kind asks a product card fragment to open image zoom.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final Object extra;
    public final int kind;
    public final Object payload;
    public final int position;

    public OrderClickListener(Object payload, int position, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        int position = this.position;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                OrderItemAdapter orderAdapter = (OrderItemAdapter) payload;
                OrderItem orderItem = (OrderItem) extra;
                // Two conditions must hold. More than 2000 ms must have passed since the time
                // stored in selectedItemId, and either the delivery cost is exactly 0.0 or this is
                // not the last row. Example: with 5 items and delivery cost 150.0, position 4 is
                // ignored and position 3 is accepted.
                if (SystemClock.elapsedRealtime() - orderAdapter.getSelectedItemId() > 2000 && ((orderAdapter.getDeliveryCost() != 0.0 ? 0 : 1) != 0 || position != orderAdapter.getItems().size() - 1)) {
                    // The click time is recorded before the callback runs, so a second tap within
                    // 2000 ms is dropped.
                    orderAdapter.setSelectedItemId(SystemClock.elapsedRealtime());
                    orderAdapter.getOnFeedbackClick().invoke(orderItem);
                    return;
                }
                return;
            case 1:
                ProductReviewAdapter reviewAdapter = (ProductReviewAdapter) payload;
                ArrayList replyImages = (ArrayList) extra;
                // Uses the same 2000 ms debounce, held on the review adapter's timestamp.
                if (SystemClock.elapsedRealtime() - reviewAdapter.getTimestamp() <= 2000) {
                    return;
                }
                reviewAdapter.setTimestamp(SystemClock.elapsedRealtime());
                Context context = reviewAdapter.getContext();
                Intent intent = new Intent(context, ZoomedImageActivity.class);
                intent.putExtra("images", (String[]) replyImages.toArray(new String[0]));
                intent.putExtra("position", position);
                context.startActivity(intent);
                return;
            case 2:
                CheckoutMenuSheet sheet = (CheckoutMenuSheet) payload;
                String item = (String) extra;
                MenuActionListener menuActionListener = sheet.getListener();
                // The listener is optional, but dismiss() runs either way.
                if (menuActionListener != null) {
                    // The position and string come from the captured fields, and the item type is
                    // read from the sheet at click time.
                    menuActionListener.onMenuItemAction(position, item, sheet.getItemType());
                }
                sheet.dismiss();
                return;
            default:
                ProductCardFragment fragment = (ProductCardFragment) payload;
                ArrayList feedbackImages = (ArrayList) extra;
                ProductCardFragment.Companion companion = ProductCardFragment.Companion;
                // The arguments go as a map: "images" holds a String[] copied from the list, and
                // "position" holds the boxed index.
                fragment.openImageZoom(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<String, Object>("images", feedbackImages.toArray(new String[0])), new kotlin.Pair<String, Object>("position", Integer.valueOf(position))));
                return;
        }
    }

    /**
     * Fills the same four fields as the first constructor, but takes the list as the second
     * argument.
     */
    public OrderClickListener(Object payload, ArrayList list, int position, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = list;
        this.position = position;
    }
}
