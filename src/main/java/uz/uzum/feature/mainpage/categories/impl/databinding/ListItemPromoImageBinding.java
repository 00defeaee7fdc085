/*
 * Binds a promo list item, a LinearLayout root with an icon image and a title text. inflate builds
 * the view from its layout and passes it to bind, which fetches the icon, then the title, and
 * fails on the first one missing.
 */
package uz.uzum.feature.mainpage.categories.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ListItemPromoImageBinding implements a_2 {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public ListItemPromoImageBinding(LinearLayout rootView, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemPromoImageBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the exception after the block reports the missing view. With
    // the icon present and the title absent, it names R.id.title.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) w0_2.o(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) w0_2.o(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ListItemPromoImageBinding((LinearLayout) rootView, icon, title);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + (name));
  }

  public static ListItemPromoImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPromoImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_promo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
