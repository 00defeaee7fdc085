/*
 * Confirms that an inflated category_item_show_more view has its show_more_title TextView and a
 * LinearLayout root, returning a binding with no fields. The inflate overloads produce the view
 * and delegate to bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CategoryItemShowMoreBinding implements ViewBinding {

	public static CategoryItemShowMoreBinding bind(View rootView) {

		int id;
		missingId:
		{
			id = R.id.show_more_title;
			if((TextView) ViewFinder.find(rootView, R.id.show_more_title) == null) {
				break missingId;
			}
			LinearLayout rootView2 = (LinearLayout) rootView;

			return new CategoryItemShowMoreBinding();
		}
		// Reached only when show_more_title is absent. getResourceName turns the integer ID into
		// its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * With no parent, the view is inflated detached and nothing is attached.
	 */
	public static CategoryItemShowMoreBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CategoryItemShowMoreBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		View root = layoutInflater.inflate(R.layout.category_item_show_more, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
