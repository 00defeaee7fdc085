/*
 * Verifies that an inflated return-product view contains its image and text children, then returns
 * a binding for it. Both inflate paths end in bind after an optional addView to the caller's
 * parent, so the checks run on every binding created here.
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

public final class ViewReturnProductBinding implements a_2 {

  public static ViewReturnProductBinding bind(View rootView) {
    int id;
    // If R.id.textView is missing but R.id.imageView is present, id has already moved on to
    // R.id.textView when the break happens, so the message names the text view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewFinder.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewFinder.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // Fails fast if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new ViewReturnProductBinding();
    }
    // The resource lookup can only run after a failed view check, because a successful pass
    // returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewReturnProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewReturnProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. Adding it depends only on
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
