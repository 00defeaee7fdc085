/*
 * Adds the custom_checkout_login_layout content into a caller-supplied parent and binds the login
 * button, description and title. inflate requires a non-null parent and binds against the parent
 * itself. The binding keeps the three children but no root reference.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomCheckoutLoginLayoutBinding implements a_2 {
  public final Button loginButton;

  public final TextView loginDescription;

  public final TextView loginTitle;

  public CustomCheckoutLoginLayoutBinding(Button loginButton, TextView loginDescription,
      TextView loginTitle) {
    this.loginButton = loginButton;
    this.loginDescription = loginDescription;
    this.loginTitle = loginTitle;
  }

  public static CustomCheckoutLoginLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException labelled "parent", before the
    // inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why bind is then
    // given parent, not a separately inflated root.
    inflater.inflate(R.layout.custom_checkout_login_layout, parent);
    return bind(parent);
  }

  public static CustomCheckoutLoginLayoutBinding bind(View rootView) {
    int id;
    // These ids are camelCase, unlike the other layouts. If loginDescription is absent, the button
    // check passes, id is left at R.id.loginDescription and the message names it.
    missingId: {
      id = R.id.loginButton;
      Button loginButton = (Button) w0_2.o(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginDescription;
      TextView loginDescription = (TextView) w0_2.o(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = (TextView) w0_2.o(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor, and two of the three arguments are TextViews,
      // so swapping description and title would still compile.
      return new CustomCheckoutLoginLayoutBinding(loginButton, loginDescription, loginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
