/*
 * Binds the add-promocode screen: a ConstraintLayout root, an action bar, a promocode input, its
 * TextInputLayout wrapper and a submit button, all exposed as final fields. The inflate overloads
 * build the view tree and delegate to bind. bind resolves each ID in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import binding.ViewBinding;

import ru.mivevik.ui.components.CustomActionbar;
import ru.mivevik.ui.components.MeizuTextInputEditText;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentAddPromocodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomActionbar actionBar;

  @NonNull
  public final MeizuTextInputEditText promocode;

  @NonNull
  public final TextInputLayout promocodeLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Parameter order differs from field order, with submitButton first and promocode last. The call
   * in bind matches this order, so changing one means changing the other.
   */
  public FragmentAddPromocodeBinding(@NonNull Button submitButton,
      @NonNull ConstraintLayout rootView, @NonNull TextInputLayout promocodeLayout,
      @NonNull CustomActionbar actionBar, @NonNull MeizuTextInputEditText promocode) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.promocode = promocode;
    this.promocodeLayout = promocodeLayout;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentAddPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPromocodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      CustomActionbar actionBar = ViewFinder.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.promocode;
      MeizuTextInputEditText promocode = ViewFinder.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.promocode_layout;
      TextInputLayout promocodeLayout = ViewFinder.findChildViewById(rootView, id);
      if (promocodeLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewFinder.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The title view must exist for bind to succeed even though no field holds it, so a layout
      // without it fails with its ID in the message.
      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type makes bind throw
      // ClassCastException after all five lookups succeed.
      return new FragmentAddPromocodeBinding(submitButton, (ConstraintLayout) rootView,
          promocodeLayout, actionBar, promocode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
