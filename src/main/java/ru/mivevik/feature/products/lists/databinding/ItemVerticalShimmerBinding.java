/*
 * Checks that the item_vertical_shimmer layout contains its placeholder views and a
 * ShimmerFrameLayout root, then returns a binding with no fields. Inflation goes through the
 * three-argument inflate, which creates the root detached, optionally attaches it, and delegates
 * to bind. bind walks six ids in order and throws a NullPointerException with the resource name of
 * the first one missing.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ItemVerticalShimmerBinding implements ViewBinding {
    public static ItemVerticalShimmerBinding inflate(LayoutInflater inflater) {
        // Passes null with attachToParent false, so the root is created without a parent and never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemVerticalShimmerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vertical_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVerticalShimmerBinding bind(View rootView) {
        int id;
        // id is reassigned before each of the six lookups, so the id held when the block is left
        // is the one that returned null. Example: with stub1 present and stub3 absent, the message
        // names R.id.stub3.
        missingId: {
            id = R.id.cardConstraint;
            ConstraintLayout cardConstraint = (ConstraintLayout) ViewFinder.findViewById(rootView, id);
            if (cardConstraint != null) {
                id = R.id.image_container;
                FrameLayout imageContainer = (FrameLayout) ViewFinder.findViewById(rootView, id);
                if (imageContainer != null) {
                    id = R.id.product_description_stub;
                    TextView productDescriptionStub = (TextView) ViewFinder.findViewById(rootView, id);
                    if (productDescriptionStub != null) {
                        id = R.id.stub1;
                        TextView stub1 = (TextView) ViewFinder.findViewById(rootView, id);
                        if (stub1 != null) {
                            id = R.id.stub3;
                            TextView stub3 = (TextView) ViewFinder.findViewById(rootView, id);
                            if (stub3 != null) {
                                id = R.id.stub4;
                                TextView stub4 = (TextView) ViewFinder.findViewById(rootView, id);
                                if (stub4 != null) {
                                    // The root view must be a ShimmerFrameLayout.
                                    ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;
                                    return new ItemVerticalShimmerBinding();
                                }
                            }
                        }
                    }
                }
            } else {
                // cardConstraint itself is missing, so id is R.id.cardConstraint.
                break missingId;
            }
            break missingId;
        }
        // Builds the exception text from the resource name, not from the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
