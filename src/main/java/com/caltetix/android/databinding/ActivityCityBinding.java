/*
 * Checks that an inflated activity_city tree contains an action bar, a city input field and a city
 * recycler, each of the expected type, and returns a binding when it does. The binding holds no
 * references to the views it checked. Both inflate overloads funnel into bind, which runs the
 * three lookups in a fixed order.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import ru.mivevik.ui.components.CustomActionbar;
import ru.mivevik.ui.components.MeizuTextInputEditText;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityCityBinding implements a_2 {
    /**
     * Carries no state, so every instance is equivalent; the instance bind returns only shows that
     * all checks passed.
     */
    public ActivityCityBinding() {
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root, not the parent; addView below
        // attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out here with id left at the failing id; the return after the
        // three checks is reached only when all of them succeed.
        missingId: {
            id = R.id.action_bar;
            CustomActionbar actionBar = (CustomActionbar) ViewFinder.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.city_field;
            MeizuTextInputEditText cityField =
                    (MeizuTextInputEditText) ViewFinder.findChildViewById(rootView, id);
            if (cityField == null) {
                break missingId;
            }

            id = R.id.city_recycler;
            RecyclerView cityRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (cityRecycler == null) {
                break missingId;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ActivityCityBinding();
        }
        // Example: with the action bar present but city_field absent, id is R.id.city_field here
        // and its resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
