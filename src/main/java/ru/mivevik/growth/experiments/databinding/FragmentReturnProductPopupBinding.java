/*
 * Builds a binding for the return-product popup layout after confirming that the layout holds its
 * details, handle, close and title views. Both inflate overloads inflate the layout without
 * attaching it, attach it only on request, and then pass the root to bind. bind checks each view
 * in a fixed order and stops at the first one it cannot find.
 */
package ru.mivevik.growth.experiments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentReturnProductPopupBinding implements a_2 {

  public static FragmentReturnProductPopupBinding bind(View rootView) {
    int id;
    // A break anywhere in this block jumps straight to the throw below, and id still holds the ID
    // whose lookup failed. For example, if the handle view is absent, id equals R.id.handle when
    // the exception is built.
    missingId: {
      id = R.id.details;
      TextView details = ViewFinder.findChildViewById(rootView, R.id.details);
      if (details == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewFinder.findChildViewById(rootView, R.id.handle);
      if (handle == null) {
        break missingId;
      }

      id = R.id.return_product_popup_close;
      ImageView returnProductPopupClose = ViewFinder.findChildViewById(rootView, R.id.return_product_popup_close);
      if (returnProductPopupClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Fails fast if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new FragmentReturnProductPopupBinding();
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentReturnProductPopupBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static FragmentReturnProductPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while attachment is left to the explicit addView below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_return_product_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
