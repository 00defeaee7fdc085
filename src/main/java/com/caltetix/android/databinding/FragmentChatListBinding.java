/*
 * Binds the chat list screen. bind finds the action bar, a banner subtree, the dialogs list and a
 * progress bar, and stops with a NullPointerException naming the first missing id. The inflate
 * overloads feed fragment_chat_list through it.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.stfalcon.chatkit.dialogs.DialogsList;

import binding.ViewBinding;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentChatListBinding implements ViewBinding {
  public final CustomActionbar actionBar;

  /**
   * A nested binding rather than a view, built from the banner_contact_us subtree.
   */
  public final BannerContactUsBinding bannerContactUs;

  public final DialogsList dialogsList;

  public final ProgressBar progressBar;

  public FragmentChatListBinding(
      CustomActionbar actionBar,
      BannerContactUsBinding bannerContactUs,
      DialogsList dialogsList,
      ProgressBar progressBar) {
    this.actionBar = actionBar;
    this.bannerContactUs = bannerContactUs;
    this.dialogsList = dialogsList;
    this.progressBar = progressBar;
  }

  public static FragmentChatListBinding bind(View view) {
    var id = R.id.action_bar;
    missingId: {
    var actionBar = (CustomActionbar) ViewFinder.findChild(view, R.id.action_bar);
    if (actionBar == null) {
      break missingId;
    }

    id = R.id.banner_contact_us;
    var childView = ViewFinder.findChild(view, R.id.banner_contact_us);
    if (childView == null) {
      break missingId;
    }

    // Only the presence of banner_contact_us is checked here; what lies inside it is left to
    // BannerContactUsBinding.bind, called on that child.
    var bannerContactUs = BannerContactUsBinding.bind(childView);
    // The root cast sits between the banner and dialogsList lookups, so a root that is not a
    // ConstraintLayout fails before those two are checked.
    var rootView = ((ConstraintLayout) view);

    id = R.id.dialogsList;
    var dialogsList = (DialogsList) ViewFinder.findChild(view, R.id.dialogsList);
    if (dialogsList == null) {
      break missingId;
    }

    // The progress bar is found under id progressBar1.
    id = R.id.progressBar1;
    var progressBar = (ProgressBar) ViewFinder.findChild(view, R.id.progressBar1);
    if (progressBar == null) {
      break missingId;
    }

    return new FragmentChatListBinding(actionBar, bannerContactUs, dialogsList, progressBar);
    }
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentChatListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  public static FragmentChatListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
