/*
 * Binds a checkout_dropdown_list view to its ConstraintLayout root and six children: the chevron
 * and city_point images, the TextInputEditText chosen_content, a divider kept as a plain View, and
 * the error and hint TextViews. bind resolves them in order and stops at the first absent ID with
 * a NullPointerException naming it. The cl ConstraintLayout must be present but is not kept. The
 * root is cast only after every lookup succeeds, and inflate returns the result of bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CheckoutDropdownListBinding implements ViewBinding {

	public final ImageView chevron;

	public final TextInputEditText chosenContent;

	public final ImageView cityPoint;

	public final View divider;

	public final TextView error;

	public final TextView hint;

	public final ConstraintLayout rootView;

	/**
	 * Takes the root last, matching the call at the end of bind. Building a binding directly
	 * through this constructor performs no null checks.
	 */
	public CheckoutDropdownListBinding(
		ImageView chevron,
		TextInputEditText chosenContent,
		ImageView cityPoint,
		View divider,
		TextView error,
		TextView hint,
		ConstraintLayout rootView
	) {
		this.chevron = chevron;
		this.chosenContent = chosenContent;
		this.cityPoint = cityPoint;
		this.divider = divider;
		this.error = error;
		this.hint = hint;
		this.rootView = rootView;
	}

	public static CheckoutDropdownListBinding bind(View rootView) {

		int id;
		missingId:
		{
			id = R.id.chevron;
			ImageView chevron = (ImageView) ViewFinder.find(rootView, R.id.chevron);
			if(chevron == null) {
				break missingId;
			}

			id = R.id.chosen_content;
			TextInputEditText chosenContent = (TextInputEditText) ViewFinder.find(rootView, R.id.chosen_content);
			if(chosenContent == null) {
				break missingId;
			}

			id = R.id.city_point;
			ImageView cityPoint = (ImageView) ViewFinder.find(rootView, R.id.city_point);
			if(cityPoint == null) {
				break missingId;
			}

			// cl must exist for binding to succeed, but no field refers to it.
			id = R.id.cl;
			if((ConstraintLayout) ViewFinder.find(rootView, R.id.cl) == null) {
				break missingId;
			}

			id = R.id.divider;
			View divider = ViewFinder.find(rootView, R.id.divider);
			if(divider == null) {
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
			// Cast after all lookups, so a root of another type fails with ClassCastException only
			// once every child ID has been found.
			ConstraintLayout rootView2 = (ConstraintLayout) rootView;

			return new CheckoutDropdownListBinding(chevron, chosenContent, cityPoint, divider, error, hint, rootView2);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CheckoutDropdownListBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CheckoutDropdownListBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		// Inflated without attaching; b decides whether viewGroup receives the view afterwards.
		View root = layoutInflater.inflate(R.layout.checkout_dropdown_list, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
