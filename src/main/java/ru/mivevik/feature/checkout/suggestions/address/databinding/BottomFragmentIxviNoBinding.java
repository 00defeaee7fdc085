/*
 * Binds the bottom_fragment_district_picker layout into typed references: a ConstraintLayout root,
 * a close button, a drag handle, a notification text, a result list and a title. It checks the
 * same ids as BottomFragmentAddressPickerBinding except the search field, which it does not look
 * for, and unlike that binding it keeps the drag handle as a field. inflate builds the tree, and
 * bind verifies eight ids in sequence, throwing on the first missing one.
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

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomFragmentIxviNoBinding implements a_2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final ImageView drag;

    @NonNull
    public final TextView notificationTextView;

    @NonNull
    public final RecyclerView resultRecycler;

    @NonNull
    public final TextView title;

    /**
     * Stores the six references unchecked; their presence is guaranteed only when the object comes
     * from bind.
     */
    public BottomFragmentIxviNoBinding(@NonNull ConstraintLayout root, @NonNull ImageButton close,
                                               @NonNull ImageView drag, @NonNull TextView notificationTextView,
                                               @NonNull RecyclerView resultRecycler, @NonNull TextView title) {
        this.root = root;
        this.close = close;
        this.drag = drag;
        this.notificationTextView = notificationTextView;
        this.resultRecycler = resultRecycler;
        this.title = title;
    }

    @NonNull
    public static BottomFragmentIxviNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomFragmentIxviNoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView call below rather than the inflater, so the view
        // passed to bind is the layout root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_fragment_district_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomFragmentIxviNoBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.close;
        ImageButton close = ViewFinder.findChildViewById(rootView, R.id.close);
        if (close != null) {
            missingId = R.id.drag;
            ImageView drag = ViewFinder.findChildViewById(rootView, R.id.drag);
            if (drag != null) {
                missingId = R.id.notification_layout;
                // The notification container and the notification title and subtitle are required,
                // but they are only tested for presence and nothing keeps them.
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
                                // The cast comes after six lookups, so a root that is not a
                                // ConstraintLayout yields ClassCastException only when all of
                                // those lookups succeed.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                missingId = R.id.result_recycler;
                                RecyclerView resultRecycler = ViewFinder.findChildViewById(rootView,
                                        R.id.result_recycler);
                                if (resultRecycler != null) {
                                    missingId = R.id.title;
                                    TextView title = ViewFinder.findChildViewById(rootView, R.id.title);
                                    if (title != null) {
                                        // Example: if result_recycler is absent, missingId is
                                        // already R.id.result_recycler and title is never looked
                                        // up, so the message names result_recycler even if title
                                        // is missing too.
                                        return new BottomFragmentIxviNoBinding(root, close, drag,
                                                notificationTextView, resultRecycler, title);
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
