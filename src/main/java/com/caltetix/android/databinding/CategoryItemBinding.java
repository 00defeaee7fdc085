/*
 * Checks that an inflated category_item view contains its five required child views, then returns
 * a binding object that keeps no references to them. bind sets id before each lookup and walks the
 * IDs in a fixed order, so the NullPointerException names the first missing one. The inflate
 * overloads create the view from R.layout.category_item and pass it to bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caverock.androidsvg.SVGImageView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CategoryItemBinding implements ViewBinding {

	public static CategoryItemBinding bind(View rootView) {

		int id;
		// The labelled block is left by break on the first lookup that returns null. The code
		// after the block runs only in that case.
		missingId:
		{
			id = R.id.category_icon;
			if((SVGImageView) ViewFinder.find(rootView, R.id.category_icon) == null) {
				break missingId;
			}

			id = R.id.category_item_arrow;
			if((ImageView) ViewFinder.find(rootView, R.id.category_item_arrow) == null) {
				break missingId;
			}
			// This cast throws ClassCastException if the root is not a ConstraintLayout, after the
			// first two IDs have already been checked.
			ConstraintLayout rootView2 = (ConstraintLayout) rootView;

			id = R.id.category_title;
			if((TextView) ViewFinder.find(rootView, R.id.category_title) == null) {
				break missingId;
			}

			id = R.id.chevron;
			if((ImageView) ViewFinder.find(rootView, R.id.chevron) == null) {
				break missingId;
			}

			id = R.id.line;
			if((ConstraintLayout) ViewFinder.find(rootView, R.id.line) == null) {
				break missingId;
			}

			return new CategoryItemBinding();
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CategoryItemBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CategoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
		View root = layoutInflater.inflate(R.layout.category_item, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
