/*
 * Binds the main-page mobile action layout, a FrameLayout holding an icon, title and description.
 * bind walks four child IDs in a fixed order and throws NullPointerException naming the first one
 * it cannot find. inflate inflates the layout and defers to bind, attaching to the parent itself
 * when asked.
 */
package uz.uzum.feature.mainpage.mobileactions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class LayoutMainpageMobileActionBinding implements a_2 {
  public final FrameLayout rootView;

  public final TextView description;

  public final ImageView icon;

  public final TextView title;

  public LayoutMainpageMobileActionBinding(FrameLayout rootView, TextView description,
      ImageView icon, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  public static LayoutMainpageMobileActionBinding bind(View rootView) {
    int id;
    missingId: {
      // The chevron must be present even though the binding keeps no field for it. A layout
      // without it still makes bind fail, with id set to R.id.chevron.
      id = R.id.chevron;
      ImageView chevron = (ImageView) w0_2.o(rootView, R.id.chevron);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) w0_2.o(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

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

      // The root is cast to FrameLayout only after all four lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutMainpageMobileActionBinding((FrameLayout) rootView, description, icon, title);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + (name));
  }

  public static LayoutMainpageMobileActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainpageMobileActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mainpage_mobile_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
