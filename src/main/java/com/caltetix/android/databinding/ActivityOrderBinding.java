/*
 * Binds the activity_order layout, keeping a custom action bar, a linear layout, a ViewPager and a
 * TabLayout as public final fields. bind looks up five ids in a fixed order. A frame container
 * must also be present, though it is not stored. Both inflate overloads create the tree and pass
 * its root to bind. The first missing id ends the lookups and is named in a NullPointerException.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import p7.a_2;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityOrderBinding implements a_2 {
    @NonNull
    public final CustomActionbar actionBar;

    /**
     * Filled from the id linear.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout slidingTabs;

    /**
     * The four views are passed positionally; bind supplies them in the order they are looked up,
     * skipping the container.
     */
    public ActivityOrderBinding(@NonNull CustomActionbar actionBar,
            @NonNull LinearLayout linearLayout, @NonNull ViewPager pager,
            @NonNull TabLayout slidingTabs) {
        this.actionBar = actionBar;
        this.linearLayout = linearLayout;
        this.pager = pager;
        this.slidingTabs = slidingTabs;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; addView below attaches it when
        // asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out with id still set to the id that failed; the return runs
        // only after all five lookups succeed.
        missingId: {
            id = R.id.action_bar;
            CustomActionbar actionBar = (CustomActionbar) ViewFinder.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.container;
            // container is required for bind to succeed, but the binding keeps no reference to it.
            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.sliding_tabs;
            // The TabLayout and the ViewPager come from separate ids; this binding only collects
            // them and does not link the two.
            TabLayout slidingTabs = (TabLayout) ViewFinder.findChildViewById(rootView, id);
            if (slidingTabs == null) {
                break missingId;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ActivityOrderBinding(actionBar, linearLayout, pager, slidingTabs);
        }
        // Example: if action_bar, container and linear are found but pager is missing, id is
        // R.id.pager here and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
