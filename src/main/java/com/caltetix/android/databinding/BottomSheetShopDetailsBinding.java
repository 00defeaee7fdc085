/*
 * Validates the shop-details bottom sheet by looking up twelve required children in a fixed order
 * and returns an empty binding once all are found. The inflate overloads inflate
 * bottom_sheet_shop_details and pass the result to bind, so inflation and validation always happen
 * together. The first missing child aborts the chain with an exception naming it.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BottomSheetShopDetailsBinding implements ViewBinding {


    public static BottomSheetShopDetailsBinding bind(View view) {
        // Order of checks: chevron_down, contacts_container, contacts_help, description,
        // details_header, dialog_shop_title, divider, entity_info, expand, handle, seller_since,
        // shop_info; id always tracks the one being checked, so a layout lacking only seller_since
        // fails with that name.
        int id = R.id.chevron_down;
        if ((ImageView) ViewFinder.find(view, R.id.chevron_down) != null) {
            id = R.id.contacts_container;
            if ((TableLayout) ViewFinder.find(view, R.id.contacts_container) != null) {
                id = R.id.contacts_help;
                if ((TextView) ViewFinder.find(view, R.id.contacts_help) != null) {
                    id = R.id.description;
                    if ((TextView) ViewFinder.find(view, R.id.description) != null) {
                        id = R.id.details_header;
                        if ((TextView) ViewFinder.find(view, R.id.details_header) != null) {
                            id = R.id.dialog_shop_title;
                            if ((TextView) ViewFinder.find(view, R.id.dialog_shop_title) != null) {
                                id = R.id.divider;
                                // divider is not cast, so any view type under this ID satisfies
                                // the check.
                                if (ViewFinder.find(view, R.id.divider) != null) {
                                    id = R.id.entity_info;
                                    // entity_info must be an ExpandableLayout from the net.cachapa
                                    // expandablelayout library, and expand a ConstraintLayout, for
                                    // the casts in these checks to succeed.
                                    if ((ExpandableLayout) ViewFinder.find(view, R.id.entity_info) != null) {
                                        id = R.id.expand;
                                        if ((ConstraintLayout) ViewFinder.find(view, R.id.expand) != null) {
                                            id = R.id.handle;
                                            // handle, like divider, is only checked for presence,
                                            // with no type cast.
                                            if (ViewFinder.find(view, R.id.handle) != null) {
                                                id = R.id.seller_since;
                                                if ((TextView) ViewFinder.find(view, R.id.seller_since) != null) {
                                                    id = R.id.shop_info;
                                                    if ((TextView) ViewFinder.find(view, R.id.shop_info) != null) {
                                                        NestedScrollView rootView = (NestedScrollView) view;
                                                        return new BottomSheetShopDetailsBinding();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception carries the full resource name of the last ID tried, which identifies the
        // missing child in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static BottomSheetShopDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetShopDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is attached manually after inflation only when attachToParent is true,
        // and parent must then be non-null.
        View view = inflater.inflate(R.layout.bottom_sheet_shop_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
