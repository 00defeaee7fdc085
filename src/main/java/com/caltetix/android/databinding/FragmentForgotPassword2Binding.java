/*
 * Checks that the forgot-password layout contains, in this order, its action bar, email field,
 * email input layout, prompt text and submit button, and that its root is a ConstraintLayout. The
 * returned binding holds no view references, so callers get only that confirmation. The inflate
 * overloads inflate fragment_forgot_password2 and run the same checks.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import binding.ViewBinding;

import ru.mivevik.ui.components.CustomActionbar;
import ru.mivevik.ui.components.MeizuTextInputEditText;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentForgotPassword2Binding implements ViewBinding {
  
  /**
   * A missing view breaks out with id still naming it, so the exception message reports the first
   * absent id in the order above.
   */
  public static FragmentForgotPassword2Binding bind(View view) {
    var id = R.id.action_bar;
    missingId: {
    if (((CustomActionbar) ViewFinder.findChild(view, R.id.action_bar)) == null) {
      break missingId;
    }

    id = R.id.email_field;
    if (((MeizuTextInputEditText) ViewFinder.findChild(view, R.id.email_field)) == null) {
      break missingId;
    }

    id = R.id.email_text_input_layout;
    if (((TextInputLayout) ViewFinder.findChild(view, R.id.email_text_input_layout)) == null) {
      break missingId;
    }

    id = R.id.forgot_password_prompt;
    if (((TextView) ViewFinder.findChild(view, R.id.forgot_password_prompt)) == null) {
      break missingId;
    }

    id = R.id.submit_button;
    if (((Button) ViewFinder.findChild(view, R.id.submit_button)) == null) {
      break missingId;
    }

    // Reached after all five lookups; this cast throws ClassCastException for a root of another
    // type.
    var rootView = ((ConstraintLayout) view);
    return new FragmentForgotPassword2Binding();
    }
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentForgotPassword2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static FragmentForgotPassword2Binding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_forgot_password2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
