/*
 * Validates the item_vertical_shimmer_add_to_cart placeholder layout and returns a binding that
 * holds no view references. The inflate overloads create the root and pass it to bind, which
 * requires six ids in order and a ShimmerFrameLayout root. Callers learn only that the layout has
 * the expected shape, and any gap surfaces as a NullPointerException naming the first missing id.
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

public final class ItemVerticalShimmerAddToCartBinding implements ViewBinding {
    public static ItemVerticalShimmerAddToCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVerticalShimmerAddToCartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached only on request, so bind always sees the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_vertical_shimmer_add_to_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVerticalShimmerAddToCartBinding bind(View rootView) {
        int id;
        // Lookup order is cardConstraint, image_container, product_description_stub, stub1, stub3,
        // stub4. The first null exits this labeled block with id set to that view, and later ids
        // are not searched.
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
                                    // Every check passed, and the returned instance carries no
                                    // fields.
                                    return new ItemVerticalShimmerAddToCartBinding();
                                }
                            }
                        }
                    }
                }
            } else {
                break missingId;
            }
            // Any failure after cardConstraint falls through to here with id already naming the
            // missing view.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
