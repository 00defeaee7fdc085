/*
 * Checks a characteristic_square view for a blurred_layout image, a CardView container, an image
 * view and a text view, in that order, and returns a binding with no fields once all are found.
 * Any absent ID stops the sequence and raises NullPointerException carrying that ID's resource
 * name. inflate builds the layout detached and attaches it to viewGroup only when asked, then
 * binds it.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CharacteristicSquareBinding implements ViewBinding {

	public static CharacteristicSquareBinding bind(View rootView) {

		int id;
		missingId:
		{
			id = R.id.blurred_layout;
			if((ImageView) ViewFinder.find(rootView, R.id.blurred_layout) == null) {
				break missingId;
			}
			// The root must be a ConstraintLayout. Otherwise ClassCastException is thrown, once
			// blurred_layout has been found.
			ConstraintLayout rootView2 = (ConstraintLayout) rootView;

			id = R.id.characteristic_container;
			if((CardView) ViewFinder.find(rootView, R.id.characteristic_container) == null) {
				break missingId;
			}

			id = R.id.characteristic_image_view;
			if((ImageView) ViewFinder.find(rootView, R.id.characteristic_image_view) == null) {
				break missingId;
			}

			id = R.id.characteristic_text_view;
			if((TextView) ViewFinder.find(rootView, R.id.characteristic_text_view) == null) {
				break missingId;
			}

			return new CharacteristicSquareBinding();
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CharacteristicSquareBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CharacteristicSquareBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		// Passing false here and calling addView separately means the inflater returns the item
		// view itself, never viewGroup.
		View root = layoutInflater.inflate(R.layout.characteristic_square, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
