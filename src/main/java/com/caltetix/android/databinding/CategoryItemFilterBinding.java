/*
 * Validates a category_item_filter view: bind looks up four required child views by ID in order
 * and, if all exist, returns a binding that keeps no references. Otherwise it throws
 * NullPointerException naming the resource of the first absent ID. Each inflate call builds the
 * view from the layout and routes it through bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CategoryItemFilterBinding implements ViewBinding {

	public static CategoryItemFilterBinding bind(View rootView) {

		int id;
		missingId:
		{
			id = R.id.category_icon;
			if((SVGImageView) ViewFinder.find(rootView, R.id.category_icon) == null) {
				break missingId;
			}

			id = R.id.category_item_arrow;
			if((ImageButton) ViewFinder.find(rootView, R.id.category_item_arrow) == null) {
				break missingId;
			}
			// Runs after the icon and arrow are found. A root that is not a LinearLayout fails
			// here with ClassCastException instead of the missing-view error.
			LinearLayout rootView2 = (LinearLayout) rootView;

			id = R.id.category_title;
			if((TextView) ViewFinder.find(rootView, R.id.category_title) == null) {
				break missingId;
			}

			id = R.id.chevron;
			if((ImageView) ViewFinder.find(rootView, R.id.chevron) == null) {
				break missingId;
			}

			return new CategoryItemFilterBinding();
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CategoryItemFilterBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	/**
	 * The view is inflated with attachToRoot false and added by hand when b is true. Calling with
	 * b true and a null viewGroup therefore throws NullPointerException from addView.
	 */
	public static CategoryItemFilterBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		View root = layoutInflater.inflate(R.layout.category_item_filter, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
