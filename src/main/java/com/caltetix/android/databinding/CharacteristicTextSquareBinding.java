/*
 * Confirms that a characteristic_text_square view has four required children and a
 * ConstraintLayout root, returning a binding with no fields. Unlike the other characteristic
 * squares, characteristic_container is cast to ConstraintLayout rather than CardView, so a
 * CardView with that ID would fail with ClassCastException. The lookup order and the
 * NullPointerException naming the first missing ID follow the same pattern.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CharacteristicTextSquareBinding implements ViewBinding {

	public static CharacteristicTextSquareBinding bind(View rootView) {

		int id;
		missingId:
		{
			id = R.id.blurred_layout;
			if((ImageView) ViewFinder.find(rootView, R.id.blurred_layout) == null) {
				break missingId;
			}
			ConstraintLayout rootView2 = (ConstraintLayout) rootView;

			id = R.id.characteristic_container;
			if((ConstraintLayout) ViewFinder.find(rootView, R.id.characteristic_container) == null) {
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

			return new CharacteristicTextSquareBinding();
		}
		// Only reached through a break, so id still holds the ID whose lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CharacteristicTextSquareBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CharacteristicTextSquareBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		// When b is true, viewGroup must be non-null, since addView is called on it directly.
		View root = layoutInflater.inflate(R.layout.characteristic_text_square, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
