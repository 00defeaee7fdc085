/*
 * Shows a confirmation dialog when a small item card is tapped, using four objects captured at
 * construction: the view holder, whose item view gives the dialog its context, the adapter, the
 * card image and the item card. The negative button gets a DialogDismissListener(0). The positive
 * button gets a ConfirmImageDialogListener that carries the adapter, image, card and holder, so
 * whatever follows confirmation is handled there.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;


import app.cards.ConfirmImageDialogListener;
import app.cards.DialogDismissListener;
import app.cards.SmallItemCardAdapter;


import ru.mivevik.api.model.ItemCardSmall;

import app.model3.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AgeConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final Object context;
    public final Object extra;
    public final Object item;
    public final Object owner;

    /**
     * Arguments arrive as owner, context, extra and item, with action last. Each must match the
     * type cast in onClick, or the click throws ClassCastException.
     */
    public AgeConfirmClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.action = i;
        this.owner = obj;
        this.context = obj2;
        this.extra = obj3;
        this.item = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The switch has only a default branch, so every action value shows the same dialog.
        switch (this.action) {
            default:
                SmallItemCardAdapter.ItemViewHolder itemViewHolder = (SmallItemCardAdapter.ItemViewHolder) this.owner;
                SmallItemCardAdapter smallItemCardAdapter = (SmallItemCardAdapter) this.context;
                ImageView imageView = (ImageView) this.extra;
                ItemCardSmall itemCardSmall = (ItemCardSmall) this.item;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(smallItemCardAdapter, "this$1");
                Intrinsics.checkNotNullParameter(imageView, "$itemImage");
                Intrinsics.checkNotNullParameter(itemCardSmall, "$cardSmall");
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(itemViewHolder.itemView.getContext());
                // A cancelable dialog can also be closed with the back key or by touching outside
                // it, without either button running.
                dialogBuilder.setCancelable(true);
                dialogBuilder.setMessage("\u0412\u044b \u043f\u0435\u0440\u0435\u0445\u043e\u0434\u0438\u0442\u0435 \u043d\u0430 \u0442\u043e\u0432\u0430\u0440 \u00ab\u0434\u043b\u044f \u0432\u0437\u0440\u043e\u0441\u043b\u044b\u0445\u00bb. \u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0430\u0435\u0442\u0435, \u0447\u0442\u043e \u0412\u044b \u0441\u0442\u0430\u0440\u0448\u0435 18 \u043b\u0435\u0442?");
                dialogBuilder.setNegativeButton("\u041e\u0422\u041c\u0415\u041d\u0418\u0422\u042c", new DialogDismissListener(0));
                dialogBuilder.setPositiveButton("\u041f\u041e\u0414\u0422\u0412\u0415\u0420\u0414\u0418\u0422\u042c", new ConfirmImageDialogListener(smallItemCardAdapter, imageView, itemCardSmall, itemViewHolder));
                // A new dialog is built and shown on every click.
                dialogBuilder.create().show();
                return;
        }
    }
}
