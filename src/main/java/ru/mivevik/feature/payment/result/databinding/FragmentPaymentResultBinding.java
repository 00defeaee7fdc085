/*
 * Binds the fragment_payment_result layout to a holder for its dismiss button, order info text,
 * promotions ComposeView and submit button. bind requires seven ids in a fixed order, including
 * main_content, order_title and status_image, which it checks without keeping. Either inflate
 * overload produces the root and delegates to bind, so a layout missing any of the seven fails at
 * creation with a NullPointerException.
 */
package ru.mivevik.feature.payment.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentPaymentResultBinding implements ViewBinding {
    public final ImageView dismissButton;

    public final TextView orderInfo;

    public final ComposeView promotions;

    public final Button submitButton;

    public FragmentPaymentResultBinding(ImageView dismissButton,
            TextView orderInfo, ComposeView promotions,
            Button submitButton) {
        this.dismissButton = dismissButton;
        this.orderInfo = orderInfo;
        this.promotions = promotions;
        this.submitButton = submitButton;
    }

    public static FragmentPaymentResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so bind works on the layout's own root whether or not it
        // is attached afterwards.
        View root = inflater.inflate(R.layout.fragment_payment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentResultBinding bind(View rootView) {
        int id;
        // Lookups run in the order of the nested ifs, and the first null leaves the block with id
        // set to that view, so later ids are never searched. Example: without order_title, bind
        // stops after order_info and reports order_title.
        missingId: {
            id = R.id.dismiss_button;
            ImageView dismissButton = (ImageView) ViewFinder.findViewById(rootView, id);
            if (dismissButton != null) {
                id = R.id.main_content;
                ComposeView mainContent = (ComposeView) ViewFinder.findViewById(rootView, id);
                if (mainContent != null) {
                    id = R.id.order_info;
                    TextView orderInfo = (TextView) ViewFinder.findViewById(rootView, id);
                    if (orderInfo != null) {
                        id = R.id.order_title;
                        TextView orderTitle = (TextView) ViewFinder.findViewById(rootView, id);
                        if (orderTitle != null) {
                            id = R.id.promotions;
                            ComposeView promotions = (ComposeView) ViewFinder.findViewById(rootView, id);
                            if (promotions != null) {
                                id = R.id.status_image;
                                ImageView statusImage = (ImageView) ViewFinder.findViewById(rootView, id);
                                if (statusImage != null) {
                                    id = R.id.submit_button;
                                    Button submitButton = (Button) ViewFinder.findViewById(rootView, id);
                                    if (submitButton != null) {
                                        // The root view must be a ConstraintLayout.
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        return new FragmentPaymentResultBinding(dismissButton, orderInfo, promotions, submitButton);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                break missingId;
            }
            // Reached when any lookup after dismiss_button fails, because each inner if falls
            // through to this break.
            break missingId;
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
