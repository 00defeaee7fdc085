/*
 * Binds the account cabinet screen. bind searches the fragment_cabinet view tree for thirty-four
 * IDs, and thirty-one of the found views go to the constructor and are kept as final fields.
 * inflate creates the tree and passes its root to bind. bind walks the IDs in a fixed order, stops
 * at the first one missing and throws NullPointerException with its resource name. Once every ID
 * is found, it casts the root to CoordinatorLayout. The root view itself is not stored in a field.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentCabinetBinding implements ViewBinding {
  /**
   * Field order matches the constructor parameter order one for one, and bind supplies the
   * arguments in that same order.
   */
  @NonNull
  public final TextView appVersionTextView;

  /**
   * The lookup result is assigned to a CircleImageView local in bind, so a view of another class
   * under avatar_image_view makes bind fail with ClassCastException rather than the missing-ID
   * error.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView changeCabinetAvatar;

  @NonNull
  public final TextView chatsTextView;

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

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView feedbacksTextView;

  @NonNull
  public final TextView helpOptionTextView;

  /**
   * A DiscreteScrollView from an external library, bound under in_scroll; its scrolling behavior
   * comes from that library, not from this class.
   */
  @NonNull
  public final DiscreteScrollView inScroll;

  @NonNull
  public final TextView languageHintTextView;

  @NonNull
  public final AppBarLayout mainAppbar;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view under
   * main_toolbar must be that class or a subclass.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final View cydatoLimitDivider;

  @NonNull
  public final TextView cydatoLimitTextView;

  @NonNull
  public final TextView notificationsTextView;

  @NonNull
  public final TextView ordersTextView;

  @NonNull
  public final TextView profileSettingsTextView;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final TextView promocodesTextView;

  /**
   * Both red-dot views are bound as TextView, so the layout must use TextView or a subclass under
   * red_dot_chats and red_dot_orders.
   */
  @NonNull
  public final TextView redDotChats;

  @NonNull
  public final TextView redDotOrders;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  /**
   * The birthday entry is split into a LinearLayout container, a divider View and a TextView, each
   * bound under its own ID and kept in its own field.
   */
  @NonNull
  public final LinearLayout uzumBirthdayContainer;

  @NonNull
  public final View uzumBirthdayDivider;

  @NonNull
  public final TextView uzumBirthdayTextView;

  /**
   * Stores each argument in the field of the same name without checks. The 31 parameters are
   * positional and most share the TextView type, so a swapped pair of arguments in bind would
   * still compile and put views in the wrong fields.
   */
  public FragmentCabinetBinding(@NonNull TextView appVersionTextView,
      @NonNull CircleImageView avatarImageView,
      @NonNull TextView changeCabinetAvatar, @NonNull TextView chatsTextView,
      @NonNull TextView choosingCityOptionTextView,
      @NonNull TextView choosingLanguageOptionTextView, @NonNull TextView choosingPvzOptionTextView,
      @NonNull TextView cityHintTextView, @NonNull TextView contactUsOptionTextView,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView feedbacksTextView,
      @NonNull TextView helpOptionTextView,
      @NonNull DiscreteScrollView inScroll, @NonNull TextView languageHintTextView,
      @NonNull AppBarLayout mainAppbar, @NonNull Toolbar mainToolbar,
      @NonNull View cydatoLimitDivider, @NonNull TextView cydatoLimitTextView,
      @NonNull TextView notificationsTextView, @NonNull TextView ordersTextView,
      @NonNull TextView profileSettingsTextView, @NonNull TextView profileTextView,
      @NonNull TextView promocodesTextView, @NonNull TextView redDotChats,
      @NonNull TextView redDotOrders, @NonNull Button signOutButton, @NonNull TextView userName,
      @NonNull TextView userNumber, @NonNull LinearLayout uzumBirthdayContainer,
      @NonNull View uzumBirthdayDivider, @NonNull TextView uzumBirthdayTextView) {
    this.appVersionTextView = appVersionTextView;
    this.avatarImageView = avatarImageView;
    this.changeCabinetAvatar = changeCabinetAvatar;
    this.chatsTextView = chatsTextView;
    this.choosingCityOptionTextView = choosingCityOptionTextView;
    this.choosingLanguageOptionTextView = choosingLanguageOptionTextView;
    this.choosingPvzOptionTextView = choosingPvzOptionTextView;
    this.cityHintTextView = cityHintTextView;
    this.contactUsOptionTextView = contactUsOptionTextView;
    this.contentScrollView = contentScrollView;
    this.feedbacksTextView = feedbacksTextView;
    this.helpOptionTextView = helpOptionTextView;
    this.inScroll = inScroll;
    this.languageHintTextView = languageHintTextView;
    this.mainAppbar = mainAppbar;
    this.mainToolbar = mainToolbar;
    this.cydatoLimitDivider = cydatoLimitDivider;
    this.cydatoLimitTextView = cydatoLimitTextView;
    this.notificationsTextView = notificationsTextView;
    this.ordersTextView = ordersTextView;
    this.profileSettingsTextView = profileSettingsTextView;
    this.profileTextView = profileTextView;
    this.promocodesTextView = promocodesTextView;
    this.redDotChats = redDotChats;
    this.redDotOrders = redDotOrders;
    this.signOutButton = signOutButton;
    this.userName = userName;
    this.userNumber = userNumber;
    this.uzumBirthdayContainer = uzumBirthdayContainer;
    this.uzumBirthdayDivider = uzumBirthdayDivider;
    this.uzumBirthdayTextView = uzumBirthdayTextView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build LayoutParams from.
   */
  @NonNull
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when the caller asked to attach; the root is added by addView
    // below instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves IDs in the fixed order written below, and the first miss decides which ID the error
   * names. For example, a layout lacking both gaid and main_toolbar reports gaid, because gaid is
   * checked earlier.
   */
  @NonNull
  public static FragmentCabinetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all thirty-four lookups one exit: a break skips the constructor call
    // and lands on the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.app_version_text_view;
      TextView appVersionTextView = ViewFinder.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      CircleImageView avatarImageView = ViewFinder.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.change_cabinet_avatar;
      TextView changeCabinetAvatar = ViewFinder.findChildViewById(rootView, id);
      if (changeCabinetAvatar == null) {
        break missingId;
      }

      id = R.id.chats_text_view;
      TextView chatsTextView = ViewFinder.findChildViewById(rootView, id);
      if (chatsTextView == null) {
        break missingId;
      }

      id = R.id.choosing_city_option_text_view;
      TextView choosingCityOptionTextView = ViewFinder.findChildViewById(rootView, id);
      if (choosingCityOptionTextView == null) {
        break missingId;
      }

      id = R.id.choosing_language_option_text_view;
      TextView choosingLanguageOptionTextView = ViewFinder.findChildViewById(rootView, id);
      if (choosingLanguageOptionTextView == null) {
        break missingId;
      }

      // The resource name has a double underscore, choosing_pvz__option_text_view, while the field
      // is choosingPvzOptionTextView. Renaming the ID in the layout needs this reference changed
      // too.
      id = R.id.choosing_pvz__option_text_view;
      TextView choosingPvzOptionTextView = ViewFinder.findChildViewById(rootView, id);
      if (choosingPvzOptionTextView == null) {
        break missingId;
      }

      id = R.id.city_hint_text_view;
      TextView cityHintTextView = ViewFinder.findChildViewById(rootView, id);
      if (cityHintTextView == null) {
        break missingId;
      }

      id = R.id.contact_us_option_text_view;
      TextView contactUsOptionTextView = ViewFinder.findChildViewById(rootView, id);
      if (contactUsOptionTextView == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewFinder.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.feedbacks_text_view;
      TextView feedbacksTextView = ViewFinder.findChildViewById(rootView, id);
      if (feedbacksTextView == null) {
        break missingId;
      }

      // gaid must be present as a TextView for bind to succeed, but it is not among the
      // constructor arguments.
      id = R.id.gaid;
      TextView gaid = ViewFinder.findChildViewById(rootView, id);
      if (gaid == null) {
        break missingId;
      }

      id = R.id.help_option_text_view;
      TextView helpOptionTextView = ViewFinder.findChildViewById(rootView, id);
      if (helpOptionTextView == null) {
        break missingId;
      }

      id = R.id.in_scroll;
      DiscreteScrollView inScroll = ViewFinder.findChildViewById(rootView, id);
      if (inScroll == null) {
        break missingId;
      }

      id = R.id.language_hint_text_view;
      TextView languageHintTextView = ViewFinder.findChildViewById(rootView, id);
      if (languageHintTextView == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewFinder.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      // main_collapsing and main_linearlayout_title, like gaid, must exist with these types but
      // are not among the constructor arguments.
      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewFinder.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.main_linearlayout_title;
      LinearLayout mainLinearlayoutTitle = ViewFinder.findChildViewById(rootView, id);
      if (mainLinearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewFinder.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // Both dividers, cydato_limit_divider and uzum_birthday_divider, are bound as plain View, so
      // any view type with these IDs is accepted.
      id = R.id.cydato_limit_divider;
      View cydatoLimitDivider = ViewFinder.findChildViewById(rootView, id);
      if (cydatoLimitDivider == null) {
        break missingId;
      }

      id = R.id.cydato_limit_text_view;
      TextView cydatoLimitTextView = ViewFinder.findChildViewById(rootView, id);
      if (cydatoLimitTextView == null) {
        break missingId;
      }

      id = R.id.notifications_text_view;
      TextView notificationsTextView = ViewFinder.findChildViewById(rootView, id);
      if (notificationsTextView == null) {
        break missingId;
      }

      id = R.id.orders_text_view;
      TextView ordersTextView = ViewFinder.findChildViewById(rootView, id);
      if (ordersTextView == null) {
        break missingId;
      }

      id = R.id.profile_settings_text_view;
      TextView profileSettingsTextView = ViewFinder.findChildViewById(rootView, id);
      if (profileSettingsTextView == null) {
        break missingId;
      }

      id = R.id.profile_text_view;
      TextView profileTextView = ViewFinder.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.promocodes_text_view;
      TextView promocodesTextView = ViewFinder.findChildViewById(rootView, id);
      if (promocodesTextView == null) {
        break missingId;
      }

      id = R.id.red_dot_chats;
      TextView redDotChats = ViewFinder.findChildViewById(rootView, id);
      if (redDotChats == null) {
        break missingId;
      }

      id = R.id.red_dot_orders;
      TextView redDotOrders = ViewFinder.findChildViewById(rootView, id);
      if (redDotOrders == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      Button signOutButton = ViewFinder.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewFinder.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_number;
      TextView userNumber = ViewFinder.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      id = R.id.uzum_birthday_container;
      LinearLayout uzumBirthdayContainer = ViewFinder.findChildViewById(rootView, id);
      if (uzumBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.uzum_birthday_divider;
      View uzumBirthdayDivider = ViewFinder.findChildViewById(rootView, id);
      if (uzumBirthdayDivider == null) {
        break missingId;
      }

      id = R.id.uzum_birthday_text_view;
      TextView uzumBirthdayTextView = ViewFinder.findChildViewById(rootView, id);
      if (uzumBirthdayTextView == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;
      // The CoordinatorLayout cast on the line above runs only after every lookup has succeeded,
      // so a wrong root type surfaces as ClassCastException rather than as the missing-ID error.
      // The arguments here follow the constructor's parameter order exactly.
      return new FragmentCabinetBinding(appVersionTextView,
          avatarImageView, changeCabinetAvatar, chatsTextView, choosingCityOptionTextView,
          choosingLanguageOptionTextView, choosingPvzOptionTextView, cityHintTextView,
          contactUsOptionTextView, contentScrollView, feedbacksTextView, helpOptionTextView,
          inScroll, languageHintTextView, mainAppbar,
          mainToolbar, cydatoLimitDivider, cydatoLimitTextView, notificationsTextView,
          ordersTextView, profileSettingsTextView, profileTextView, promocodesTextView, redDotChats,
          redDotOrders, signOutButton, userName, userNumber, uzumBirthdayContainer,
          uzumBirthdayDivider, uzumBirthdayTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. This
    // line is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
