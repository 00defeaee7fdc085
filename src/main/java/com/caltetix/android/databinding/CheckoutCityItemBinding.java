/*
 * Binds a checkout_city_item view to its LinearLayout root and two TextViews, region and title.
 * bind casts the root first, then looks up each text view and throws NullPointerException naming
 * the first missing ID. inflate creates the view and hands it to bind.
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

public final class CheckoutCityItemBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final TextView region;

	public final TextView title;

	public CheckoutCityItemBinding(LinearLayout rootView,
			TextView region,
			TextView title) {
		this.rootView = rootView;
		this.region = region;
		this.title = title;
	}

	public static CheckoutCityItemBinding bind(View rootView) {
		// The root is cast before any lookup, so a wrong root type fails with ClassCastException
		// before any missing-view check. Bindings that cast partway through behave differently.
		LinearLayout rootView2 = (LinearLayout) rootView;

		int id;
		missingId:
		{
			id = R.id.region;
			TextView region = (TextView) ViewFinder.find(rootView, R.id.region);
			if(region == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = (TextView) ViewFinder.find(rootView, R.id.title);
			if(title == null) {
				break missingId;
			}

			// region and title are non-null here; the constructor itself accepts whatever it is
			// given.
			return new CheckoutCityItemBinding(rootView2, region, title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CheckoutCityItemBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CheckoutCityItemBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		View root = layoutInflater.inflate(R.layout.checkout_city_item, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
