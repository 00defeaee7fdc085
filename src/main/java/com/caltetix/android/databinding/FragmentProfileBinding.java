/*
 * Binds the profile form layout. inflate builds the tree from its layout resource and passes it to
 * bind, which checks seventeen child IDs in a fixed order. bind keeps twelve of those views, plus
 * the root, in final fields. The other five are the three order_*_field editors,
 * patronymic_name_field and section_divider. They must still exist, so removing any of them from
 * the layout makes binding fail even though no field refers to them. The first absent ID stops the
 * lookups and is the one named in the exception.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.utils.custom_views.MaterialDropdownList;
import com.caltetix.android.utils.custom_views.MaterialTextInputEditText;
import com.caltetix.android.utils.custom_views.MaterialTextInputLayout;

import binding.LayoutBinding;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentProfileBinding implements LayoutBinding {
  /**
   * Set from the root view passed to bind, cast to ConstraintLayout, not from a lookup.
   */
  public final ConstraintLayout root;

  public final CustomActionbar actionBar;

  public final MaterialDropdownList birthdateSpinner;

  public final LinearLayout btnContainer;

  public final MaterialDropdownList genderSpinner;

  public final MaterialTextInputLayout nameInputLayout;

  public final LinearLayout parentLayout;

  public final MaterialTextInputLayout patronymicInputLayout;

  public final MaterialTextInputLayout phoneInputLayout;

  public final ScrollView profileScrollView;

  public final ProgressBar progressBar;

  public final Button submitButton;

  public final MaterialTextInputLayout surnameInputLayout;

  /**
   * Stores the arguments as given, with no null checks. bind passes only views whose lookup
   * returned non-null.
   */
  public FragmentProfileBinding(ConstraintLayout root, CustomActionbar actionBar,
      MaterialDropdownList birthdateSpinner, LinearLayout btnContainer, MaterialDropdownList genderSpinner,
      MaterialTextInputLayout nameInputLayout, LinearLayout parentLayout,
      MaterialTextInputLayout patronymicInputLayout, MaterialTextInputLayout phoneInputLayout,
      ScrollView profileScrollView, ProgressBar progressBar, Button submitButton,
      MaterialTextInputLayout surnameInputLayout) {
    this.root = root;
    this.actionBar = actionBar;
    this.birthdateSpinner = birthdateSpinner;
    this.btnContainer = btnContainer;
    this.genderSpinner = genderSpinner;
    this.nameInputLayout = nameInputLayout;
    this.parentLayout = parentLayout;
    this.patronymicInputLayout = patronymicInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.profileScrollView = profileScrollView;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.surnameInputLayout = surnameInputLayout;
  }

  public static FragmentProfileBinding bind(View rootView) {
    int id;
    // id always holds the ID currently being tried. For example, if action_bar and
    // birthdate_material_spinner are found but btnContainer is not, the break leaves id equal to
    // R.id.btnContainer, and none of the fourteen later lookups run.
    missingId: {
      id = R.id.action_bar;
      CustomActionbar actionBar = (CustomActionbar) ViewFinder.findViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.birthdate_material_spinner;
      MaterialDropdownList birthdateSpinner =
          (MaterialDropdownList) ViewFinder.findViewById(rootView, id);
      if (birthdateSpinner == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout btnContainer = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.gender_material_spinner;
      MaterialDropdownList genderSpinner =
          (MaterialDropdownList) ViewFinder.findViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.name_text_input_layout;
      MaterialTextInputLayout nameInputLayout =
          (MaterialTextInputLayout) ViewFinder.findViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // This editor and the two after it are looked up only to require their presence. None of
      // them is passed to the constructor, yet a null here still aborts binding with this ID.
      id = R.id.order_name_field;
      MaterialTextInputEditText orderNameField =
          (MaterialTextInputEditText) ViewFinder.findViewById(rootView, id);
      if (orderNameField == null) {
        break missingId;
      }

      id = R.id.order_phone_field;
      MaterialTextInputEditText orderPhoneField =
          (MaterialTextInputEditText) ViewFinder.findViewById(rootView, id);
      if (orderPhoneField == null) {
        break missingId;
      }

      id = R.id.order_surname_field;
      MaterialTextInputEditText orderSurnameField =
          (MaterialTextInputEditText) ViewFinder.findViewById(rootView, id);
      if (orderSurnameField == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Required but not stored, like the order_*_field editors. It is checked before
      // patronymic_text_input_layout, so if both are missing the exception names
      // patronymic_name_field.
      id = R.id.patronymic_name_field;
      MaterialTextInputEditText patronymicNameField =
          (MaterialTextInputEditText) ViewFinder.findViewById(rootView, id);
      if (patronymicNameField == null) {
        break missingId;
      }

      id = R.id.patronymic_text_input_layout;
      MaterialTextInputLayout patronymicInputLayout =
          (MaterialTextInputLayout) ViewFinder.findViewById(rootView, id);
      if (patronymicInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_text_input_layout;
      MaterialTextInputLayout phoneInputLayout =
          (MaterialTextInputLayout) ViewFinder.findViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_scrollview;
      ScrollView profileScrollView = (ScrollView) ViewFinder.findViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, so a view of any type with this ID passes the
      // check. It is required but not kept.
      id = R.id.section_divider;
      View sectionDivider = ViewFinder.findViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewFinder.findViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.surname_text_input_layout;
      MaterialTextInputLayout surnameInputLayout =
          (MaterialTextInputLayout) ViewFinder.findViewById(rootView, id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      // The root cast happens only after all seventeen lookups pass. A root that is not a
      // ConstraintLayout then fails with ClassCastException instead of the missing-ID exception.
      return new FragmentProfileBinding((ConstraintLayout) rootView, actionBar, birthdateSpinner,
          btnContainer, genderSpinner, nameInputLayout, parentLayout, patronymicInputLayout, phoneInputLayout,
          profileScrollView, progressBar, submitButton, surnameInputLayout);
    }
    // For example, a layout without submit_button yields a message ending in that ID's resource
    // name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach the view; the optional addView below does. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
