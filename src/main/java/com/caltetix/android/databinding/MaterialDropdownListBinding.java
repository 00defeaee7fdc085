/*
 * Checks that an inflated material_dropdown_list layout has a MaterialTextInputEditText with ID
 * field, a MaterialTextInputLayout with ID layout, and a ConstraintLayout root. Neither child is
 * kept, so a returned binding only confirms the structure. Each inflate overload inflates the
 * layout, optionally adds it to a parent, and passes the root to bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.utils.custom_views.MaterialTextInputEditText;
import com.caltetix.android.utils.custom_views.MaterialTextInputLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class MaterialDropdownListBinding implements ViewBinding {

  @NonNull
  public static MaterialDropdownListBinding bind(@NonNull View rootView) {
    // field is checked before layout, so if both are missing the exception names field.
    MaterialTextInputEditText field = ViewFinder.findChildViewById(rootView, R.id.field);
    if (field == null) {
      String missingId = rootView.getResources().getResourceName(R.id.field);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The declared type only narrows the result; the lookup itself is by ID alone.
    MaterialTextInputLayout layout = ViewFinder.findChildViewById(rootView, R.id.layout);
    if (layout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a ConstraintLayout.
    ConstraintLayout dropdownRoot = (ConstraintLayout) rootView;
    // The root cast above must succeed before this line is reached, so a root of another type
    // throws ClassCastException even when both children exist.
    return new MaterialDropdownListBinding();
  }

  @NonNull
  public static MaterialDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects
    // to search.
    View root = inflater.inflate(R.layout.material_dropdown_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
