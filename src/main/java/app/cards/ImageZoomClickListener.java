/*
 * Opens the full-screen image viewer for a review's photo list, starting at the tapped index.
 * Clicks are debounced for 2000 ms.
 */
package app.cards;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.caltetix.android.activities.ZoomedImageActivity;

import java.util.ArrayList;
import java.util.List;

public final class ImageZoomClickListener implements View.OnClickListener {
    public final ProductReviewAdapter owner;
    public final List images;
    public final int position;

    public ImageZoomClickListener(ProductReviewAdapter productReviewAdapter, ArrayList arrayList, int position) {
        this.owner = productReviewAdapter;
        this.images = arrayList;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ProductReviewAdapter this$0 = this.owner;
        List images = this.images;
        // The timestamp lives on the adapter, so every image listener of that adapter shares one
        // debounce window. Example: a tap at 5000 ms blocks any image tap up to 7000 ms.
        if (SystemClock.elapsedRealtime() - this$0.getTimestamp() <= 2000) {
            return;
        }
        this$0.setTimestamp(SystemClock.elapsedRealtime());
        Context context = this$0.getContext();
        Intent intent = new Intent(context, ZoomedImageActivity.class);
        // Every element must be a String, or toArray throws ArrayStoreException.
        intent.putExtra("images", (String[]) images.toArray(new String[0]));
        intent.putExtra("position", this.position);
        context.startActivity(intent);
    }
}
