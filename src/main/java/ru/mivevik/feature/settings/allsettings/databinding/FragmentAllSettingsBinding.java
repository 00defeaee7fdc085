/*
 * Binds the all-settings screen, whose root must be a LinearLayout, to its centered toolbar and
 * its notifications settings text view. Both inflate overloads inflate
 * R.layout.fragment_all_settings without attaching, optionally add the result to parent, and pass
 * the new root to bind. bind uses explicit break statements instead of nested ifs, but keeps the
 * same rule: id is set before each lookup and any null result exits to the shared error path.
 */
package ru.mivevik.feature.settings.allsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import p7.a_2;

import ru.mivevik.ui.components.CenteredTitleToolbar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentAllSettingsBinding implements a_2 {
  public final LinearLayout rootView;

  public final CenteredTitleToolbar toolbar;

  public final TextView notificationsSettingsTextView;

  public FragmentAllSettingsBinding(LinearLayout rootView,
      CenteredTitleToolbar toolbar, TextView notificationsSettingsTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationsSettingsTextView = notificationsSettingsTextView;
  }

  public static FragmentAllSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, which lets the one-argument overload
   * pass null.
   */
  public static FragmentAllSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar is found under R.id.centered_toolbar, and the text view is looked up only once the
   * toolbar exists. The root is cast to LinearLayout only after both children are found, so a
   * wrong root type surfaces as a ClassCastException rather than as the missing-view
   * NullPointerException.
   */
  public static FragmentAllSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.centered_toolbar;
      CenteredTitleToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.notifications_settings_text_view;
      TextView notificationsSettingsTextView = ViewFinder.findChildViewById(rootView, id);
      if (notificationsSettingsTextView == null) {
        break missingId;
      }

      return new FragmentAllSettingsBinding((LinearLayout) rootView, toolbar,
          notificationsSettingsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
