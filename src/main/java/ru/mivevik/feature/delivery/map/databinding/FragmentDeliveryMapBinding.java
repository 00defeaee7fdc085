/*
 * Binds the fragment_delivery_map layout, exposing its action bar and three Compose host views for
 * the choose-from-list panel, the delivery point details and the map controls. inflate builds the
 * tree and passes it to bind, which finds the four children in order and throws on the first
 * missing one. No field holds the root view.
 */
package ru.mivevik.feature.delivery.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import p7.a_2;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentDeliveryMapBinding implements a_2 {

    @NonNull
    public final CustomActionbar actionBar;

    @NonNull
    public final ComposeView chooseFromList;

    @NonNull
    public final ComposeView deliveryPointDetails;

    @NonNull
    public final ComposeView mapControls;

    /**
     * Only the four children are stored; unlike the other bindings here, the root is not a
     * constructor argument.
     */
    public FragmentDeliveryMapBinding(@NonNull CustomActionbar actionBar,
                                      @NonNull ComposeView chooseFromList,
                                      @NonNull ComposeView deliveryPointDetails,
                                      @NonNull ComposeView mapControls) {
        this.actionBar = actionBar;
        this.chooseFromList = chooseFromList;
        this.deliveryPointDetails = deliveryPointDetails;
        this.mapControls = mapControls;
    }

    @NonNull
    public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it while
        // keeping the layout root as the returned view; attachToParent true then requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_delivery_map, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDeliveryMapBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.action_bar;
        CustomActionbar actionBar = ViewFinder.findChildViewById(view, R.id.action_bar);
        if (actionBar != null) {
            missingId = R.id.choose_from_list;
            ComposeView chooseFromList = ViewFinder.findChildViewById(view, R.id.choose_from_list);
            if (chooseFromList != null) {
                missingId = R.id.delivery_point_details;
                ComposeView deliveryPointDetails = ViewFinder.findChildViewById(view, R.id.delivery_point_details);
                if (deliveryPointDetails != null) {
                    missingId = R.id.map_controls;
                    ComposeView mapControls = ViewFinder.findChildViewById(view, R.id.map_controls);
                    if (mapControls != null) {
                        // the root is expected to be a CoordinatorLayout, though it is not kept
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        // Reaching this return means the cast above succeeded; a root of any other
                        // type makes bind fail with ClassCastException even when all four children
                        // were found.
                        return new FragmentDeliveryMapBinding(actionBar, chooseFromList,
                                deliveryPointDetails, mapControls);
                    }
                }
            }
        }
        // For example, a layout missing map_controls reaches this point with missingId equal to
        // R.id.map_controls, and the message shows that id's resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
