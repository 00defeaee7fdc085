/*
 * Binds the city-select bottom sheet layout to typed view fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order and returns a
 * binding only when all four are found.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import uz.uzum.app.R;

import util3.ViewFinder;

/**
 * Holds the views of bottom_fragment_city_select: the title, the search field, the city list and
 * the text shown when no city matches.
 */
public final class BottomFragmentCitySelectBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final RecyclerView resultRecycler;

    @NonNull
    public final TextView emptyView;

    public BottomFragmentCitySelectBinding(@NonNull LinearLayout root, @NonNull TextView title,
                                           @NonNull EditText searchEditText, @NonNull RecyclerView resultRecycler,
                                           @NonNull TextView emptyView) {
        this.root = root;
        this.title = title;
        this.searchEditText = searchEditText;
        this.resultRecycler = resultRecycler;
        this.emptyView = emptyView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomFragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the layout take its layout params from parent without
        // being added to it; the addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_fragment_city_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomFragmentCitySelectBinding bind(@NonNull View rootView) {
        // missingId always holds the id of the view looked up next, so a failed lookup names
        // exactly that view: if title and search_edit_text are found but result_recycler is not,
        // the message names result_recycler.
        int missingId = R.id.title;
        TextView title = ViewFinder.findChildViewById(rootView, R.id.title);
        if (title != null) {
            missingId = R.id.search_edit_text;
            EditText searchEditText = ViewFinder.findChildViewById(rootView, R.id.search_edit_text);
            if (searchEditText != null) {
                missingId = R.id.result_recycler;
                RecyclerView resultRecycler = ViewFinder.findChildViewById(rootView, R.id.result_recycler);
                if (resultRecycler != null) {
                    missingId = R.id.empty_view;
                    TextView emptyView = ViewFinder.findChildViewById(rootView, R.id.empty_view);
                    if (emptyView != null) {
                        // The root is cast to LinearLayout, so bind expects a view tree whose root
                        // is a LinearLayout; any other type fails with ClassCastException.
                        return new BottomFragmentCitySelectBinding((LinearLayout) rootView, title, searchEditText,
                                resultRecycler, emptyView);
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(missingId));
    }
}
