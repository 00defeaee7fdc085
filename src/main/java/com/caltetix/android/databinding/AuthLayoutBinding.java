/*
 * Inflates the auth_layout screen, whose root is a NestedScrollView, and returns a binding holding
 * the option, hint, button and current-orders views. Both inflate overloads route through bind, so
 * a binding exists only when all twenty lookups succeeded and the root cast held. A null lookup
 * throws a NullPointerException naming the resource, and a root of another type throws
 * ClassCastException. No field is reassigned after the constructor, so a binding keeps pointing at
 * the views of the tree it was built from.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

/**
 * Exposes the sixteen auth_layout views that callers use. The description, avatar button, cabinet
 * and gaid views are still required by bind but are not kept.
 */
public final class AuthLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final TextView avatarHintTextView;

  @NonNull
  public final TextView choosingCityOptionTextView;

  @NonNull
  public final TextView choosingLanguageOptionTextView;

  @NonNull
  public final TextView choosingPvzOptionTextView;

  @NonNull
  public final TextView cityHintTextView;

  @NonNull
  public final TextView contactUsOptionTextView;

  /**
   * The current-orders group is three separate views, a Button, an ImageView and a TextView, each
   * found by its own ID.
   */
  @NonNull
  public final Button currentOrdersButton;

  @NonNull
  public final ImageView currentOrdersIcon;

  @NonNull
  public final TextView currentOrdersTitle;

  @NonNull
  public final TextView helpOptionTextView;

  @NonNull
  public final TextView languageHintTextView;

  @NonNull
  public final TextView notificationsAuthOptionTextView;

  /**
   * Three Buttons follow: profile, register and sign-in. If any of them is missing from the
   * layout, bind throws instead of leaving a field empty.
   */
  @NonNull
  public final Button profileButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button signInButton;

  /**
   * Parameters follow the field order, which is alphabetical, and bind passes its arguments in
   * that same order. Most parameters are TextView, so swapping two neighbours would still compile
   * and wire the wrong views.
   */
  public AuthLayoutBinding(@NonNull TextView appVersionTextView,
      @NonNull TextView avatarHintTextView,
      @NonNull TextView choosingCityOptionTextView,
      @NonNull TextView choosingLanguageOptionTextView,
      @NonNull TextView choosingPvzOptionTextView, @NonNull TextView cityHintTextView,
      @NonNull TextView contactUsOptionTextView, @NonNull Button currentOrdersButton,
      @NonNull ImageView currentOrdersIcon, @NonNull TextView currentOrdersTitle,
      @NonNull TextView helpOptionTextView,
      @NonNull TextView languageHintTextView, @NonNull TextView notificationsAuthOptionTextView,
      @NonNull Button profileButton, @NonNull Button registerButton,
      @NonNull Button signInButton) {
    this.appVersionTextView = appVersionTextView;
    this.avatarHintTextView = avatarHintTextView;
    this.choosingCityOptionTextView = choosingCityOptionTextView;
    this.choosingLanguageOptionTextView = choosingLanguageOptionTextView;
    this.choosingPvzOptionTextView = choosingPvzOptionTextView;
    this.cityHintTextView = cityHintTextView;
    this.contactUsOptionTextView = contactUsOptionTextView;
    this.currentOrdersButton = currentOrdersButton;
    this.currentOrdersIcon = currentOrdersIcon;
    this.currentOrdersTitle = currentOrdersTitle;
    this.helpOptionTextView = helpOptionTextView;
    this.languageHintTextView = languageHintTextView;
    this.notificationsAuthOptionTextView = notificationsAuthOptionTextView;
    this.profileButton = profileButton;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root is neither attached nor given
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the NestedScrollView itself rather than the
    // parent; that view is what bind must receive.
    View root = inflater.inflate(R.layout.auth_layout, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, since addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty lookups run in declaration order, and the first missing ID is the one named in the
   * exception. Reordering them changes which ID a broken layout reports.
   */
  @NonNull
  public static AuthLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.app_version_text_view;
      TextView appVersionTextView = ViewFinder.findChildView(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.auth_description_text_view;
      TextView authDescriptionTextView = ViewFinder.findChildView(rootView, id);
      if (authDescriptionTextView == null) {
        break missingId;
      }

      // avatar_button is looked up as an ImageView, not a Button, and the binding has no avatar
      // field; only avatarHintTextView is kept.
      id = R.id.avatar_button;
      ImageView avatarButton = ViewFinder.findChildView(rootView, id);
      if (avatarButton == null) {
        break missingId;
      }

      id = R.id.avatar_hint_text_view;
      TextView avatarHintTextView = ViewFinder.findChildView(rootView, id);
      if (avatarHintTextView == null) {
        break missingId;
      }

      id = R.id.cabinet_text_view;
      TextView cabinetTextView = ViewFinder.findChildView(rootView, id);
      if (cabinetTextView == null) {
        break missingId;
      }

      id = R.id.choosing_city_option_text_view;
      TextView choosingCityOptionTextView = ViewFinder.findChildView(rootView, id);
      if (choosingCityOptionTextView == null) {
        break missingId;
      }

      id = R.id.choosing_language_option_text_view;
      TextView choosingLanguageOptionTextView = ViewFinder.findChildView(rootView, id);
      if (choosingLanguageOptionTextView == null) {
        break missingId;
      }

      // The resource name here has a doubled underscore, and the layout must spell the ID the same
      // way for this lookup to find the view.
      id = R.id.choosing_pvz__option_text_view;
      TextView choosingPvzOptionTextView = ViewFinder.findChildView(rootView, id);
      if (choosingPvzOptionTextView == null) {
        break missingId;
      }

      id = R.id.city_hint_text_view;
      TextView cityHintTextView = ViewFinder.findChildView(rootView, id);
      if (cityHintTextView == null) {
        break missingId;
      }

      id = R.id.contact_us_option_text_view;
      TextView contactUsOptionTextView = ViewFinder.findChildView(rootView, id);
      if (contactUsOptionTextView == null) {
        break missingId;
      }

      id = R.id.current_orders_button;
      Button currentOrdersButton = ViewFinder.findChildView(rootView, id);
      if (currentOrdersButton == null) {
        break missingId;
      }

      id = R.id.current_orders_icon;
      ImageView currentOrdersIcon = ViewFinder.findChildView(rootView, id);
      if (currentOrdersIcon == null) {
        break missingId;
      }

      id = R.id.current_orders_title;
      TextView currentOrdersTitle = ViewFinder.findChildView(rootView, id);
      if (currentOrdersTitle == null) {
        break missingId;
      }

      id = R.id.gaid;
      TextView gaid = ViewFinder.findChildView(rootView, id);
      if (gaid == null) {
        break missingId;
      }

      id = R.id.help_option_text_view;
      TextView helpOptionTextView = ViewFinder.findChildView(rootView, id);
      if (helpOptionTextView == null) {
        break missingId;
      }

      id = R.id.language_hint_text_view;
      TextView languageHintTextView = ViewFinder.findChildView(rootView, id);
      if (languageHintTextView == null) {
        break missingId;
      }

      id = R.id.notifications_auth_option_text_view;
      TextView notificationsAuthOptionTextView = ViewFinder.findChildView(rootView, id);
      if (notificationsAuthOptionTextView == null) {
        break missingId;
      }

      id = R.id.profile_button;
      Button profileButton = ViewFinder.findChildView(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewFinder.findChildView(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewFinder.findChildView(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The cast checks the root type only after every child was found; the resulting
      // NestedScrollView is not stored in the binding.
      NestedScrollView root = (NestedScrollView) rootView;
      // The sixteen arguments must keep the constructor's order. The four views found only for
      // checking are left out of the call.
      return new AuthLayoutBinding(appVersionTextView, avatarHintTextView,
          choosingCityOptionTextView, choosingLanguageOptionTextView, choosingPvzOptionTextView,
          cityHintTextView, contactUsOptionTextView, currentOrdersButton, currentOrdersIcon,
          currentOrdersTitle, helpOptionTextView, languageHintTextView,
          notificationsAuthOptionTextView, profileButton, registerButton, signInButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
