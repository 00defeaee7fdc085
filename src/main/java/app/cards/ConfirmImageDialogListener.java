/*
 * Handles the confirm button of a dialog shown over a small item card. It persists
 * show_age_confirmation=true, then starts a Firebase Performance "load_image" trace tagged with
 * this screen's attributes. It loads the card image with Glide, passing the trace to
 * ImageLoadTraceListenerA. It then swaps the image's click handler, refreshes the whole adapter,
 * reports the card through the holder's outer adapter and closes the dialog.
 */
package app.cards;

import analytics.AnalyticsParams;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.firebase.perf.metrics.Trace;

import java.util.Iterator;
import java.util.List;

import performance.PerformanceTracer;

import ru.mivevik.api.model.ItemCardSmall;

public final class ConfirmImageDialogListener implements DialogInterface.OnClickListener {
    public final SmallItemCardAdapter owner;
    public final ImageView itemImage;
    public final ItemCardSmall cardSmall;
    public final SmallItemCardAdapter.ItemViewHolder holder;

    public ConfirmImageDialogListener(SmallItemCardAdapter smallItemCardAdapter, ImageView imageView, ItemCardSmall itemCardSmall, SmallItemCardAdapter.ItemViewHolder itemViewHolder) {
        this.owner = smallItemCardAdapter;
        this.itemImage = imageView;
        this.cardSmall = itemCardSmall;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmallItemCardAdapter this$0 = this.owner;
        ImageView itemImage = this.itemImage;
        ItemCardSmall cardSmall = this.cardSmall;
        SmallItemCardAdapter.ItemViewHolder this$1 = this.holder;
        // apply() writes the preference asynchronously, so the call does not block the click.
        this$0.getPreferences().edit().putBoolean("show_age_confirmation", true).apply();
        List list = AnalyticsParams.attributesOf("SCREEN", SmallItemCardAdapter.class.getName());
        Trace trace = PerformanceTracer.createTrace("load_image");
        // Each attribute pair is cast to String on both sides and must be added before start(), so
        // it is attached to the trace from the beginning.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            kotlin.Pair pair = (kotlin.Pair) it.next();
            trace.putAttribute((String) pair.getFirst(), (String) pair.getSecond());
        }
        trace.start();
        com.bumptech.glide.m_2<Drawable> requestBuilder = com.bumptech.glide.c_2.e(itemImage).o(cardSmall.getImage());
        va.h_2 options = new va.h_2();
        // MultiTransformation runs in order: CenterCrop fills the view first, then RoundedCorners
        // rounds the cropped bitmap with an 8 px radius.
        options.B(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));
        requestBuilder.H_2(options).M(new ImageLoadTraceListenerA(trace)).K(itemImage);
        // From now on, tapping the image goes through ItemClickDispatcher kind 2 for this card.
        itemImage.setOnClickListener(new ItemClickDispatcher(this$1, 2, cardSmall));
        // Rebinds every row, not just this one, so other visible cards also pick up the changed
        // state.
        this$0.notifyDataSetChanged();
        this$1.getOuter().dispatchFavorite(cardSmall);
        dialogInterface.dismiss();
    }
}
