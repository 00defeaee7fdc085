/*
 * Binds the avatar-picker layout and requires three children: avatars_recycler, cancel_btn and
 * set_avatar_btn. All three are exposed on the returned binding so callers can fill the list and
 * handle the two buttons. The inflate overloads inflate cabinet_pick_avatar and finish in bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CabinetPickAvatarBinding implements ViewBinding {


    /**
     * List view found under R.id.avatars_recycler; non-null whenever the binding comes from bind.
     */
    public final RecyclerView avatarsRecycler;

    /**
     * Button found under R.id.cancel_btn.
     */
    public final AppCompatButton cancelButton;

    /**
     * Button found under R.id.set_avatar_btn.
     */
    public final AppCompatButton setAvatarButton;

    /**
     * Stores the views as given; the constructor itself does no null checks, which bind performs
     * before calling it.
     */
    public CabinetPickAvatarBinding(RecyclerView avatarsRecycler, AppCompatButton cancelButton, AppCompatButton setAvatarButton) {
        this.avatarsRecycler = avatarsRecycler;
        this.cancelButton = cancelButton;
        this.setAvatarButton = setAvatarButton;
    }

    public static CabinetPickAvatarBinding bind(View view) {
        // Lookups stop at the first missing view; if avatars_recycler and cancel_btn exist but
        // set_avatar_btn does not, the message names set_avatar_btn.
        int id = R.id.avatars_recycler;
        RecyclerView avatarsRecycler = (RecyclerView) ViewFinder.find(view, R.id.avatars_recycler);
        if (avatarsRecycler != null) {
            id = R.id.cancel_btn;
            AppCompatButton cancelButton = (AppCompatButton) ViewFinder.find(view, R.id.cancel_btn);
            if (cancelButton != null) {
                id = R.id.set_avatar_btn;
                AppCompatButton setAvatarButton = (AppCompatButton) ViewFinder.find(view, R.id.set_avatar_btn);
                if (setAvatarButton != null) {
                    LinearLayout rootLayout = (LinearLayout) view;
                    return new CabinetPickAvatarBinding(avatarsRecycler, cancelButton, setAvatarButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static CabinetPickAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CabinetPickAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only on request; parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.cabinet_pick_avatar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
