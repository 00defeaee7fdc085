/*
 * Binds the bottom_fragment_address_picker layout, whose ConstraintLayout root holds a close
 * button, a result list, a search input, and title and notification texts. inflate produces the
 * view tree and passes it to bind, which walks nine ids in order. bind keeps five of the found
 * views as fields and only checks that the drag handle, the notification container and the
 * notification title and subtitle exist. Any absent id stops bind with an exception naming it, so
 * a binding returned by bind has every field set.
 */
package ru.mivevik.feature.checkout.suggestions.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import ru.mivevik.ui.components.MeizuTextInputEditText;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomFragmentAddressPickerBinding implements a_2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final TextView notificationTextView;

    @NonNull
    public final RecyclerView resultRecycler;

    @NonNull
    public final MeizuTextInputEditText searchAddress;

    @NonNull
    public final TextView title;

    /**
     * Takes the root and the five kept views; the four views that bind only checks for presence
     * are not passed in and cannot be reached through the binding.
     */
    public BottomFragmentAddressPickerBinding(@NonNull ConstraintLayout root, @NonNull ImageButton close,
                                              @NonNull TextView notificationTextView,
                                              @NonNull RecyclerView resultRecycler,
                                              @NonNull MeizuTextInputEditText searchAddress,
                                              @NonNull TextView title) {
        this.root = root;
        this.close = close;
        this.notificationTextView = notificationTextView;
        this.resultRecycler = resultRecycler;
        this.searchAddress = searchAddress;
        this.title = title;
    }

    @NonNull
    public static BottomFragmentAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomFragmentAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the result is the layout root itself; when attachToParent
        // is true it is added to parent by hand, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_fragment_address_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomFragmentAddressPickerBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.close;
        ImageButton close = ViewFinder.findChildViewById(rootView, R.id.close);
        if (close != null) {
            missingId = R.id.drag;
            // The cast only fixes the generic type of the lookup result; the drag view is checked
            // for presence and then discarded.
            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.drag) != null) {
                missingId = R.id.notification_layout;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(rootView, R.id.notification_layout) != null) {
                    missingId = R.id.notification_text_view;
                    TextView notificationTextView = ViewFinder.findChildViewById(rootView, R.id.notification_text_view);
                    if (notificationTextView != null) {
                        missingId = R.id.notification_text_view_subtitle;
                        if ((TextView) ViewFinder.findChildViewById(rootView,
                                R.id.notification_text_view_subtitle) != null) {
                            missingId = R.id.notification_text_view_title;
                            if ((TextView) ViewFinder.findChildViewById(rootView,
                                    R.id.notification_text_view_title) != null) {
                                // The root cast sits after six successful lookups, so with a wrong
                                // root type the error is the missing-view exception if any of
                                // those six is absent, and a ClassCastException otherwise.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                missingId = R.id.result_recycler;
                                RecyclerView resultRecycler = ViewFinder.findChildViewById(rootView,
                                        R.id.result_recycler);
                                if (resultRecycler != null) {
                                    missingId = R.id.search_address;
                                    MeizuTextInputEditText searchAddress = ViewFinder.findChildViewById(rootView,
                                            R.id.search_address);
                                    if (searchAddress != null) {
                                        missingId = R.id.title;
                                        TextView title = ViewFinder.findChildViewById(rootView, R.id.title);
                                        if (title != null) {
                                            // Example: with all nine ids present, the root plus
                                            // close, notificationTextView, resultRecycler,
                                            // searchAddress and title go into the binding; if only
                                            // search_address were absent, the throw below would
                                            // name R.id.search_address.
                                            return new BottomFragmentAddressPickerBinding(root, close,
                                                    notificationTextView, resultRecycler, searchAddress, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(missingId));
    }
}
