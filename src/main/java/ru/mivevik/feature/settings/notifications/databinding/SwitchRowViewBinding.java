/*
 * Binds the switch row layout's switch and title to typed fields, keeping whatever view was bound
 * as rootView. inflate merges R.layout.switch_row_view into the given parent and binds the parent
 * itself, so rootView becomes that parent, not a view created by inflation. bind looks up
 * filter_switch and then filter_title, breaking out on the first miss.
 */
package ru.mivevik.feature.settings.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class SwitchRowViewBinding implements a_2 {
  public final View rootView;

  public final SwitchCompat filterSwitch;

  public final TextView filterTitle;

  public SwitchRowViewBinding(View rootView, SwitchCompat filterSwitch,
      TextView filterTitle) {
    this.rootView = rootView;
    this.filterSwitch = filterSwitch;
    this.filterTitle = filterTitle;
  }

  /**
   * A null parent is rejected before inflation because the layout is added directly into it.
   */
  public static SwitchRowViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.switch_row_view, parent);
    return bind(parent);
  }

  /**
   * Because id is set before each lookup, a missing filter_title with a present filter_switch
   * produces a message naming filter_title. No cast is applied to rootView, so any View type is
   * accepted as the root.
   */
  public static SwitchRowViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.filter_switch;
      SwitchCompat filterSwitch = ViewFinder.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewFinder.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new SwitchRowViewBinding(rootView, filterSwitch, filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
