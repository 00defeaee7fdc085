/*
 * Validates a characteristic_square_color view with the same four IDs and types as the plain
 * characteristic square: blurred_layout, a CardView characteristic_container,
 * characteristic_image_view and characteristic_text_view. bind returns a binding that stores
 * nothing, or throws NullPointerException naming the first missing ID. inflate loads the color
 * layout and routes the result through bind.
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

public final class CharacteristicSquareColorBinding implements ViewBinding {

	public static CharacteristicSquareColorBinding bind(View rootView) {

		int id;
		missingId:
		{
			// id is set before each lookup so the error after the block reports exactly the view
			// that failed. For example, it reports R.id.characteristic_container when only the
			// card is absent.
			id = R.id.blurred_layout;
			if((ImageView) ViewFinder.find(rootView, R.id.blurred_layout) == null) {
				break missingId;
			}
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

			return new CharacteristicSquareColorBinding();
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Same as the three-argument form with no parent and no attaching.
	 */
	public static CharacteristicSquareColorBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CharacteristicSquareColorBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		View root = layoutInflater.inflate(R.layout.characteristic_square_color, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
