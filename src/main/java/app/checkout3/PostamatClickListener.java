/*
 * Handles clicks on one postamat row in a checkout pickup list. It selects that delivery point on
 * the fragment, then unchecks and greys every other row, which makes separate row views act like
 * one radio group. Each row has its own listener holding that row's position in points.
 */
package app.checkout3;

import checkout.CheckoutFragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import delivery.method.DeliveryType;
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint;

import uz.uzum.app.R;

public final class PostamatClickListener implements View.OnClickListener {
    public final CheckoutFragment fragment;
    public final int index;
    public final TextView info;
    public final TextView name;
    public final RadioButton radioButton;
    public final DeliveryPoint postamat;
    public final List points;

    /**
     * The arguments come in a different order from the fields: textView is the name, textView2 is
     * the info line, and i is the row's index.
     */
    public PostamatClickListener(CheckoutFragment checkoutFragment, RadioButton radioButton, TextView textView, DeliveryPoint deliveryPoint, TextView textView2, ArrayList arrayList, int i) {
        this.fragment = checkoutFragment;
        this.radioButton = radioButton;
        this.name = textView;
        this.postamat = deliveryPoint;
        this.info = textView2;
        this.points = arrayList;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckoutFragment fragment = this.fragment;
        DeliveryPoint postamat = this.postamat;
        List points = this.points;
        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        uq.j_2.i(fragment, "this$0");
        uq.j_2.i(postamat, "$postamat");
        uq.j_2.i(points, "$points");
        RadioButton radioButton_ = this.radioButton;
        uq.j_2.h(radioButton_, "radioButton");
        TextView name_ = this.name;
        uq.j_2.h(name_, "name");
        long pointId = postamat.getId();
        String address = postamat.getAddress();
        DeliveryType deliveryType = DeliveryType.POSTAMAT;
        TextView info_ = this.info;
        uq.j_2.h(info_, "info");
        boolean infoVisible = true;
        // 0 is View.VISIBLE. The info text is passed only while it is visible; for INVISIBLE or
        // GONE, null is passed instead.
        if (info_.getVisibility() != 0) {
            infoVisible = false;
        }
        // The clicked row is selected first, with the postamat's id, address and POSTAMAT type.
        // The loop below only clears the other rows.
        fragment.selectPickupPoint(radioButton_, name_, pointId, address, deliveryType, infoVisible ? this.info.getText().toString() : null);
        Iterator it = points.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            int i2 = i + 1;
            View itemView = (View) it.next();
            int i3 = this.index;
            // Rows are matched by position, with i counting items in iteration order. So index
            // must equal the row's place in points, or the wrong row stays checked.
            if (i != i3) {
                RadioButton radio = (RadioButton) itemView.findViewById(R.id.delivery_point_radio_button);
                TextView text = (TextView) itemView.findViewById(R.id.delivery_point_name);
                radio.setChecked(false);
                // Unselected rows go back to a fixed dark grey text colour.
                text.setTextColor(Color.parseColor("#212121"));
            }
            i = i2;
        }
    }
}
