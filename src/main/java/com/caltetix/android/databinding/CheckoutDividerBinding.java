/*
 * Wraps a checkout_divider view that has no children to look up: bind only rejects a null root and
 * stores it as a plain View.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.ViewBinding;

import uz.uzum.app.R;

public final class CheckoutDividerBinding implements ViewBinding {

	public final View rootView;

	public CheckoutDividerBinding(
		View rootView
	) {
		this.rootView = rootView;
	}

	public static CheckoutDividerBinding bind(View rootView) {
		// This is the only check bind makes. Any non-null View is accepted, whatever its type or
		// layout.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		return new CheckoutDividerBinding(rootView);
	}

	public static CheckoutDividerBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	/**
	 * When b is true the view is added to viewGroup, which then must not be null.
	 */
	public static CheckoutDividerBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		View root = layoutInflater.inflate(R.layout.checkout_divider, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
