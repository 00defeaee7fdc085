/*
 * Binds the contacts bottom sheet and requires three children: close, contact_us and header. Only
 * the close text view and the contact_us ComposeView are kept on the returned binding; header is
 * checked but not stored. The inflate overloads inflate bottom_sheet_contacts and finish in bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomSheetContactsBinding implements ViewBinding {


    /**
     * Text view found under R.id.close; bind only constructs the binding after confirming it is
     * non-null.
     */
    public final TextView close;

    /**
     * Compose host found under R.id.contact_us, likewise guaranteed non-null when obtained through
     * bind.
     */
    public final ComposeView contactUs;

    public BottomSheetContactsBinding(TextView close, ComposeView contactUs) {
        this.close = close;
        this.contactUs = contactUs;
    }

    public static BottomSheetContactsBinding bind(View view) {
        // Each step overwrites id before its lookup, so if close and contact_us are present but
        // header is not, the exception names header.
        int id = R.id.close;
        TextView close = (TextView) ViewFinder.find(view, R.id.close);
        if (close != null) {
            id = R.id.contact_us;
            ComposeView contactUs = (ComposeView) ViewFinder.find(view, R.id.contact_us);
            if (contactUs != null) {
                id = R.id.header;
                if ((TextView) ViewFinder.find(view, R.id.header) != null) {
                    LinearLayout rootLayout = (LinearLayout) view;
                    return new BottomSheetContactsBinding(close, contactUs);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static BottomSheetContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the root can be added explicitly below only when
        // requested.
        View view = inflater.inflate(R.layout.bottom_sheet_contacts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
