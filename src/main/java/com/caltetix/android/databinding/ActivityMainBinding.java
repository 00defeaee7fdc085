/*
 * Binds the activity_main layout, keeping its ConstraintLayout root and a bottom navigation view
 * as public final fields. A frame container must also be present for bind to succeed, but it is
 * not stored. The inflate overloads create the tree and pass it to bind. bind checks the two ids
 * in order and casts the root.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.ui.NoBoldBottomNavigationView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityMainBinding implements a_2 {
    /**
     * Set from bind's cast of rootView, so the root must be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NoBoldBottomNavigationView navigationView;

    public ActivityMainBinding(@NonNull ConstraintLayout root,
            @NonNull NoBoldBottomNavigationView navigationView) {
        this.root = root;
        this.navigationView = navigationView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root; addView below does the
        // attaching and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is checked first, so a tree missing both views reports container; the
            // FrameLayout is not kept once the check passes.
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.navigationView;
            NoBoldBottomNavigationView navigationView =
                    (NoBoldBottomNavigationView) ViewFinder.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, navigationView);
        }
        // Reached only through a break; id names the first missing view in the order container,
        // navigationView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
