/*
 * Checks that an inflated activity_delivery_city tree holds a back button, a city prompt text, a
 * city header row, a header text and a radio group, in that order. It returns a stateless binding
 * when all five are present. Both inflate overloads end in bind. The first id that cannot be found
 * stops the checks and is named in a NullPointerException.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityDeliveryCityBinding implements a_2 {
    /**
     * No fields are set, so a returned instance shows only that validation passed; the checked
     * views must be found again from the root if a caller needs them.
     */
    public ActivityDeliveryCityBinding() {
    }

    @NonNull
    public static ActivityDeliveryCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the inflated root layout parameters from
        // that parent without attaching it; attaching happens below only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_delivery_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryCityBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup and read after a break, so each assignment must stay
        // directly above its lookup or the error would name the wrong view.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.choose_city_prompt;
            TextView chooseCityPrompt = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (chooseCityPrompt == null) {
                break missingId;
            }

            id = R.id.city_header;
            LinearLayout cityHeader = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cityHeader == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.radio_group;
            // A view found under radio_group that is not a RadioGroup fails here with
            // ClassCastException, not the missing-view message.
            RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ActivityDeliveryCityBinding();
        }
        // Example: if back_button, choose_city_prompt and city_header exist but header does not,
        // the break leaves id at R.id.header, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
