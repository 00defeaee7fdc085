/*
 * Binds a checkable_cart_item view to final, typed references to eighteen child views plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. bind resolves each ID in
 * a fixed order, keeping each result in a local when it becomes a field, and stops at the first
 * null with a NullPointerException naming that resource. amount_title must exist but is not kept.
 * inflate creates the layout, attaches it to a parent if asked, and passes it through bind, so
 * every binding bind returns has all fields non-null.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import ru.mivevik.ui.components.BadgeView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CheckableCartItemBinding implements ViewBinding {

	public final ImageButton amountPickerButton;

	public final BadgeView badges;

	public final ImageView cartImage;

	public final TextView cartItemAmount;

	public final LinearLayout cartItemAmountLayout;

	public final TextView cartItemFullPrice;

	public final TextView cartItemPrice;

	public final LinearLayout cartItemPriceLayout;

	public final ConstraintLayout cartItemTint;

	/**
	 * Holds the inflated root itself, the same object passed to bind, cast to ConstraintLayout.
	 */
	public final ConstraintLayout rootView;

	public final ImageButton cartMore;

	public final TextView cartTitle;

	public final TableLayout characteristicContainer;

	public final CheckBox checkbox;

	public final TextView costPerItem;

	public final LinearLayout divider;

	public final ConstraintLayout itemContainer;

	/**
	 * Held as a plain View. Its lookup has no cast, so a view of any type with this ID is
	 * accepted.
	 */
	public final View onTouchHandler;

	public final TextView zeroAmount;

	/**
	 * Stores the references as given without checking them; bind is the path that guarantees none
	 * is null. The parameter order must match the call at the end of bind.
	 */
	public CheckableCartItemBinding(
		ImageButton amountPickerButton,
		BadgeView badges,
		ImageView cartImage,
		TextView cartItemAmount,
		LinearLayout cartItemAmountLayout,
		TextView cartItemFullPrice,
		TextView cartItemPrice,
		LinearLayout cartItemPriceLayout,
		ConstraintLayout cartItemTint,
		ConstraintLayout rootView,
		ImageButton cartMore,
		TextView cartTitle,
		TableLayout characteristicContainer,
		CheckBox checkbox,
		TextView costPerItem,
		LinearLayout divider,
		ConstraintLayout itemContainer,
		View onTouchHandler,
		TextView zeroAmount
	) {
		this.amountPickerButton = amountPickerButton;
		this.badges = badges;
		this.cartImage = cartImage;
		this.cartItemAmount = cartItemAmount;
		this.cartItemAmountLayout = cartItemAmountLayout;
		this.cartItemFullPrice = cartItemFullPrice;
		this.cartItemPrice = cartItemPrice;
		this.cartItemPriceLayout = cartItemPriceLayout;
		this.cartItemTint = cartItemTint;
		this.rootView = rootView;
		this.cartMore = cartMore;
		this.cartTitle = cartTitle;
		this.characteristicContainer = characteristicContainer;
		this.checkbox = checkbox;
		this.costPerItem = costPerItem;
		this.divider = divider;
		this.itemContainer = itemContainer;
		this.onTouchHandler = onTouchHandler;
		this.zeroAmount = zeroAmount;
	}

	public static CheckableCartItemBinding bind(View rootView) {

		int id;
		missingId:
		{
			// This is the first ID checked. If several views are missing, only the earliest in
			// this sequence is reported.
			id = R.id.amount_picker_button;
			ImageButton amountPickerButton = (ImageButton) ViewFinder.find(rootView, R.id.amount_picker_button);
			if(amountPickerButton == null) {
				break missingId;
			}

			// Required for the layout to bind, but the found view is not kept in a field.
			id = R.id.amount_title;
			if((TextView) ViewFinder.find(rootView, R.id.amount_title) == null) {
				break missingId;
			}

			id = R.id.badges;
			BadgeView badges = (BadgeView) ViewFinder.find(rootView, R.id.badges);
			if(badges == null) {
				break missingId;
			}

			id = R.id.cart_image;
			ImageView cartImage = (ImageView) ViewFinder.find(rootView, R.id.cart_image);
			if(cartImage == null) {
				break missingId;
			}

			id = R.id.cart_item_amount;
			TextView cartItemAmount = (TextView) ViewFinder.find(rootView, R.id.cart_item_amount);
			if(cartItemAmount == null) {
				break missingId;
			}

			id = R.id.cart_item_amount_layout;
			LinearLayout cartItemAmountLayout = (LinearLayout) ViewFinder.find(rootView, R.id.cart_item_amount_layout);
			if(cartItemAmountLayout == null) {
				break missingId;
			}

			id = R.id.cart_item_full_price;
			TextView cartItemFullPrice = (TextView) ViewFinder.find(rootView, R.id.cart_item_full_price);
			if(cartItemFullPrice == null) {
				break missingId;
			}

			id = R.id.cart_item_price;
			TextView cartItemPrice = (TextView) ViewFinder.find(rootView, R.id.cart_item_price);
			if(cartItemPrice == null) {
				break missingId;
			}

			id = R.id.cart_item_price_layout;
			LinearLayout cartItemPriceLayout = (LinearLayout) ViewFinder.find(rootView, R.id.cart_item_price_layout);
			if(cartItemPriceLayout == null) {
				break missingId;
			}

			id = R.id.cart_item_tint;
			ConstraintLayout cartItemTint = (ConstraintLayout) ViewFinder.find(rootView, R.id.cart_item_tint);
			if(cartItemTint == null) {
				break missingId;
			}
			// The root cast happens partway through, after cart_item_tint. A root that is not a
			// ConstraintLayout but passes the earlier checks fails here with ClassCastException.
			ConstraintLayout rootView2 = (ConstraintLayout) rootView;

			id = R.id.cart_more;
			ImageButton cartMore = (ImageButton) ViewFinder.find(rootView, R.id.cart_more);
			if(cartMore == null) {
				break missingId;
			}

			id = R.id.cart_title;
			TextView cartTitle = (TextView) ViewFinder.find(rootView, R.id.cart_title);
			if(cartTitle == null) {
				break missingId;
			}

			// In this layout the characteristic_container ID is cast to TableLayout. The
			// characteristic square bindings cast the same ID to CardView or ConstraintLayout.
			id = R.id.characteristic_container;
			TableLayout characteristicContainer = (TableLayout) ViewFinder.find(rootView, R.id.characteristic_container);
			if(characteristicContainer == null) {
				break missingId;
			}

			id = R.id.checkbox;
			CheckBox checkbox = (CheckBox) ViewFinder.find(rootView, R.id.checkbox);
			if(checkbox == null) {
				break missingId;
			}

			id = R.id.cost_per_item;
			TextView costPerItem = (TextView) ViewFinder.find(rootView, R.id.cost_per_item);
			if(costPerItem == null) {
				break missingId;
			}

			id = R.id.divider;
			LinearLayout divider = (LinearLayout) ViewFinder.find(rootView, R.id.divider);
			if(divider == null) {
				break missingId;
			}

			id = R.id.item_container;
			ConstraintLayout itemContainer = (ConstraintLayout) ViewFinder.find(rootView, R.id.item_container);
			if(itemContainer == null) {
				break missingId;
			}

			id = R.id.on_touch_handler;
			View onTouchHandler = ViewFinder.find(rootView, R.id.on_touch_handler);
			if(onTouchHandler == null) {
				break missingId;
			}

			id = R.id.zero_amount;
			TextView zeroAmount = (TextView) ViewFinder.find(rootView, R.id.zero_amount);
			if(zeroAmount == null) {
				break missingId;
			}

			// The argument order mirrors the constructor's parameter list. rootView2 lands in the
			// rootView field, between cartItemTint and cartMore.
			return new CheckableCartItemBinding(amountPickerButton, badges, cartImage, cartItemAmount, cartItemAmountLayout, cartItemFullPrice, cartItemPrice, cartItemPriceLayout, cartItemTint, rootView2, cartMore, cartTitle, characteristicContainer, checkbox, costPerItem, divider, itemContainer, onTouchHandler, zeroAmount);
		}
		// Reached only through a break, with id holding the ID that was not found. For example, id
		// is R.id.checkbox if that lookup returned null while all earlier ones succeeded.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static CheckableCartItemBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static CheckableCartItemBinding inflate(
		LayoutInflater layoutInflater,
		ViewGroup viewGroup,
		boolean b
	) {
		// attachToRoot is false, so the inflater returns the item view itself and viewGroup only
		// supplies layout parameters.
		View root = layoutInflater.inflate(R.layout.checkable_cart_item, viewGroup, false);
		if(b) {
			viewGroup.addView(root);
		}
		return bind(root);
	}
}
