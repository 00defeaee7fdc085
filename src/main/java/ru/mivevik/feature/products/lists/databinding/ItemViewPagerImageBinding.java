/*
 * Binds the item_view_pager_image layout and exposes its FrameLayout root, the blur overlay and
 * the image view. inflate creates the root detached, attaches it on request and calls bind. bind
 * requires blur, image_blur and image_view in that order and throws with the name of the first
 * missing id.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ItemViewPagerImageBinding implements ViewBinding {
    public final FrameLayout blur;

    public final AppCompatImageView imageView;

    public final FrameLayout rootView;

    public ItemViewPagerImageBinding(FrameLayout rootView, FrameLayout blur,
            AppCompatImageView imageView) {
        this.rootView = rootView;
        this.blur = blur;
        this.imageView = imageView;
    }

    public static ItemViewPagerImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemViewPagerImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_pager_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViewPagerImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.blur;
            FrameLayout blur = (FrameLayout) ViewFinder.findViewById(rootView, id);
            if (blur != null) {
                id = R.id.image_blur;
                // image_blur must be present for binding to succeed, even though the binding keeps
                // no reference to it.
                AppCompatImageView imageBlur = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
                if (imageBlur != null) {
                    id = R.id.image_view;
                    AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
                    if (imageView != null) {
                        // The root is cast to FrameLayout here, after all three lookups. A root of
                        // another class therefore throws ClassCastException only once the children
                        // are known to exist.
                        return new ItemViewPagerImageBinding((FrameLayout) rootView, blur, imageView);
                    }
                }
            } else {
                break missingId;
            }
            // A failure at image_blur or image_view reaches here with id already set.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
