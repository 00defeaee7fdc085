/*
 * Binds the promo_block_header layout to its qa button and title text. Both inflate overloads
 * reach bind, which requires the ids qa and title in that order and a ConstraintLayout root. It
 * throws a NullPointerException with the resource name of the first missing id.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class PromoBlockHeaderBinding implements ViewBinding {
    public final ImageButton qaButton;

    public final TextView title;

    public PromoBlockHeaderBinding(ImageButton qaButton, TextView title) {
        this.qaButton = qaButton;
        this.title = title;
    }

    public static PromoBlockHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromoBlockHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToRoot false and added afterwards, so bind's input is
        // the layout root in both cases.
        View root = inflater.inflate(R.layout.promo_block_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoBlockHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            // The qaButton field is filled from R.id.qa, so the field name and the id differ.
            id = R.id.qa;
            ImageButton qaButton = (ImageButton) ViewFinder.findViewById(rootView, id);
            if (qaButton != null) {
                id = R.id.title;
                TextView title = (TextView) ViewFinder.findViewById(rootView, id);
                if (title != null) {
                    // The root view must be a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new PromoBlockHeaderBinding(qaButton, title);
                }
            } else {
                break missingId;
            }
            // Reached when qa was found but title was not, so id then holds R.id.title.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
