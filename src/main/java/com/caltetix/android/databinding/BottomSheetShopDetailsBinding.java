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

/**
 * Binding for bottom_sheet_shop_details. It holds no references; bind only confirms that twelve
 * views exist under a NestedScrollView root.
 */
public final class BottomSheetShopDetailsBinding implements ViewBinding {


    public static BottomSheetShopDetailsBinding bind(View view) {
        // Checks stop at the first missing view. Since id is reassigned before each lookup, a
        // layout lacking seller_since and shop_info reports seller_since.
        int id = R.Id.chevron_down;
        if ((ImageView) ViewFinder.find(view, R.Id.chevron_down) != null) {
            id = R.Id.contacts_container;
            if ((TableLayout) ViewFinder.find(view, R.Id.contacts_container) != null) {
                id = R.Id.contacts_help;
                if ((TextView) ViewFinder.find(view, R.Id.contacts_help) != null) {
                    id = R.Id.description;
                    if ((TextView) ViewFinder.find(view, R.Id.description) != null) {
                        id = R.Id.details_header;
                        if ((TextView) ViewFinder.find(view, R.Id.details_header) != null) {
                            id = R.Id.dialog_shop_title;
                            if ((TextView) ViewFinder.find(view, R.Id.dialog_shop_title) != null) {
                                id = R.Id.divider;
                                // divider and handle are checked without a cast, so any View type
                                // satisfies them. The other views throw ClassCastException if the
                                // found view has another type.
                                if (ViewFinder.find(view, R.Id.divider) != null) {
                                    id = R.Id.entity_info;
                                    if ((ExpandableLayout) ViewFinder.find(view, R.Id.entity_info) != null) {
                                        id = R.Id.expand;
                                        if ((ConstraintLayout) ViewFinder.find(view, R.Id.expand) != null) {
                                            id = R.Id.handle;
                                            if (ViewFinder.find(view, R.Id.handle) != null) {
                                                id = R.Id.seller_since;
                                                if ((TextView) ViewFinder.find(view, R.Id.seller_since) != null) {
                                                    id = R.Id.shop_info;
                                                    if ((TextView) ViewFinder.find(view, R.Id.shop_info) != null) {
                                                        // The root type is checked last. A
                                                        // non-NestedScrollView root fails with
                                                        // ClassCastException only after all twelve views are
                                                        // found.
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
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static BottomSheetShopDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetShopDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView below does the attaching, and needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.bottom_sheet_shop_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
