/*
 * Checks that an inflated activity_payment_result2 tree has a confirm text view under tv_confirm
 * and returns a binding with no fields when it does. Both inflate overloads create the tree and
 * pass its root to bind. bind throws a NullPointerException naming tv_confirm when that view is
 * absent.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityPaymentResult2Binding implements a_2 {
    /**
     * Stateless; a returned instance only means the tv_confirm check passed.
     */
    public ActivityPaymentResult2Binding() {
    }

    @NonNull
    public static ActivityPaymentResult2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentResult2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_payment_result2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentResult2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            LinearLayout rootLayout = (LinearLayout) rootView;
            return new ActivityPaymentResult2Binding();
        }
        // With a single lookup, the only id this message can name is tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
