/*
 * Collects the five child views of the address-selection screen, which is built around a map view
 * under a CoordinatorLayout root. inflate builds the view and hands it to bind. bind checks the
 * children in a fixed order and throws on the first one missing. The fields are final, so one
 * instance stays tied to the view tree it was bound from.
 */
package uz.uzum.feature.select.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import p7.a_2;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import wg.w0_2;

public final class FragmentSelectAddressBinding implements a_2 {
  public final CustomActionbar actionBar;

  public final ComposeView bottomSheet;

  public final FloatingActionButton currentLocationFab;

  public final MapView mapView;

  public final AppCompatImageView pinIcon;

  public FragmentSelectAddressBinding(CustomActionbar actionBar, ComposeView bottomSheet,
      FloatingActionButton currentLocationFab, MapView mapView, AppCompatImageView pinIcon) {
    this.actionBar = actionBar;
    this.bottomSheet = bottomSheet;
    this.currentLocationFab = currentLocationFab;
    this.mapView = mapView;
    this.pinIcon = pinIcon;
  }

  public static FragmentSelectAddressBinding bind(View rootView) {
    int id;
    // id tracks the view currently being looked up, and a break jumps past the return to the
    // throw. For example, if mapView is missing after the first three succeed, the message names
    // R.id.mapView and pinIcon is never tried.
    missingId: {
      id = R.id.action_bar;
      CustomActionbar actionBar = (CustomActionbar) w0_2.o(rootView, R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ComposeView bottomSheet = (ComposeView) w0_2.o(rootView, R.id.bottomSheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.currentLocationFab;
      FloatingActionButton currentLocationFab =
          (FloatingActionButton) w0_2.o(rootView, R.id.currentLocationFab);
      if (currentLocationFab == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) w0_2.o(rootView, R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      AppCompatImageView pinIcon = (AppCompatImageView) w0_2.o(rootView, R.id.pinIcon);
      if (pinIcon == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this throws ClassCastException. This check
      // runs only after all five children have been found.
      CoordinatorLayout root = (CoordinatorLayout) rootView;
      return new FragmentSelectAddressBinding(actionBar, bottomSheet, currentLocationFab, mapView,
          pinIcon);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + (name));
  }

  public static FragmentSelectAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout parameters here, and attaching happens below. If
    // attachToParent is true and the parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
