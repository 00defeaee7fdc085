/*
 * Binds one characteristic row of an order item. bind requires the char_title child and returns a
 * binding that keeps no views. inflate creates the row, optionally adds it to a parent, and binds
 * it.
 */
package uz.uzum.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class OrderItemCharacteristicItemBinding implements a_2 {
    public static OrderItemCharacteristicItemBinding bind(View view) {
        // A missing char_title throws a NullPointerException carrying its full resource name. A
        // char_title that is present but not a TextView fails the cast with ClassCastException.
        if (((TextView) w0_2.o(view, R.id.char_title)) == null) {
            String name = view.getResources().getResourceName(R.id.char_title);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        ConstraintLayout rootView = (ConstraintLayout) view;
        return new OrderItemCharacteristicItemBinding();
    }

    public static OrderItemCharacteristicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderItemCharacteristicItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View statistics = inflater.inflate(R.layout.order_item_characteristic_item, viewGroup, false);
        if (z) {
            viewGroup.addView(statistics);
        }
        return bind(statistics);
    }
}
