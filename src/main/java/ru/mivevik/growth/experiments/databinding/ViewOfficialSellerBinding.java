/*
 * Creates a binding for the official-seller view once its image and text children are found. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and finish in bind, which does the lookup and the root type check.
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

public final class ViewOfficialSellerBinding implements a_2 {

  public static ViewOfficialSellerBinding bind(View rootView) {
    int id;
    // The lookups run in order: image first, then text. The first null result breaks out, and id
    // names that view in the thrown message.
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
      return new ViewOfficialSellerBinding();
    }
    // This line is reached only through a break, so id is always the ID of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewOfficialSellerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOfficialSellerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_official_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
