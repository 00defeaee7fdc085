/*
 * Holds direct references to the confirm, deny, description and title text views of the
 * dialog_adult_product layout, whose root is a CardView. The inflate overloads build the view tree
 * from that layout and hand it to bind. bind looks up each child by id in a fixed order and either
 * returns a filled binding or throws, naming the first id it could not find. The fields are final,
 * so callers read them once inflate or bind has returned.
 */
package ru.mivevik.feature.adult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class DialogAdultProductBinding implements a_2 {

    @NonNull
    public final CardView root;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView deny;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    /**
     * Stores the views as given with no checks; only bind guarantees that each one is present and
     * that root is the layout's top view.
     */
    public DialogAdultProductBinding(@NonNull CardView root, @NonNull TextView confirm, @NonNull TextView deny,
                                     @NonNull TextView description, @NonNull TextView title) {
        this.root = root;
        this.confirm = confirm;
        this.deny = deny;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public static DialogAdultProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdultProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachment is false here and done by hand below, so attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.dialog_adult_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogAdultProductBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.confirm;
        TextView confirm = ViewFinder.findChildViewById(view, R.id.confirm);
        if (confirm != null) {
            missingId = R.id.deny;
            TextView deny = ViewFinder.findChildViewById(view, R.id.deny);
            if (deny != null) {
                missingId = R.id.description;
                TextView description = ViewFinder.findChildViewById(view, R.id.description);
                if (description != null) {
                    missingId = R.id.title;
                    TextView title = ViewFinder.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The root cast throws ClassCastException if the view is not a CardView,
                        // and it runs only after all four lookups have succeeded.
                        return new DialogAdultProductBinding((CardView) view, confirm, deny, description, title);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
