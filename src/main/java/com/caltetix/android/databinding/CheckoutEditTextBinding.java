/*
 * Binds a checkout_edit_text view to a FocusableEditText, error and hint TextViews, and a
 * separator View. bind first requires the cl ConstraintLayout, then each stored child, throwing
 * NullPointerException with the first missing ID's resource name. The root must be a LinearLayout
 * and is cast last. The binding holds only the four children, not the root.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.ui.custom_view.checkout_custom_views.FocusableEditText;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CheckoutEditTextBinding implements ViewBinding {

	public final FocusableEditText editText;

	public final TextView error;

	public final TextView hint;

	public final View separator;

	/**
	 * Holds exactly the four children. No root reference is stored, unlike most bindings with
	 * fields here.
	 */
	public CheckoutEditTextBinding(
		FocusableEditText editText,
		TextView error,
		TextView hint,
		View separator
	) {
		this.editText = editText;
		this.error = error;
		this.hint = hint;
		this.separator = separator;
	}

	public static CheckoutEditTextBinding bind(View rootView) {

		int id;
		missingId:
		{
			// Checked first, for presence only; the view is not stored.
			id = R.id.cl;
			if((ConstraintLayout) ViewFinder.find(rootView, R.id.cl) == null) {
				break missingId;
			}

			id = R.id.edit_text;
			FocusableEditText editText = (FocusableEditText) ViewFinder.find(rootView, R.id.edit_text);
			if(editText == null) {
				break missingId;
			}

			id = R.id.error;
			TextView error = (TextView) ViewFinder.find(rootView, R.id.error);
			if(error == null) {
				break missingId;
			}

			id = R.id.hint;
			TextView hint = (TextView) ViewFinder.find(rootView, R.id.hint);
			if(hint == null) {
				break missingId;
			}

			id = R.id.separator;
			// Found without a cast, so separator can be any View type.
			View separator = ViewFinder.find(rootView, R.id.separator);
			if(separator == null) {
				break missingId;
			}
			// Cast last, after every child lookup. A root that is not a LinearLayout throws
			// ClassCastException here.
			LinearLayout rootView2 = (LinearLayout) rootView;

			return new CheckoutEditTextBinding(editText, error, hint, separator);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CheckoutEditTextBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CheckoutEditTextBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		// Follows the same sequence as the other bindings: inflate detached, add to viewGroup only
		// when b is true, then bind.
		View root = layoutInflater.inflate(R.layout.checkout_edit_text, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
