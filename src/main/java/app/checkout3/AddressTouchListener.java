/*
 * Handles touches on the checkout address field. On a tap it opens an address suggestion bottom
 * sheet built from the selected city's coordinates, so the field does not take input directly.
 * Taps are debounced with the fragment's saveTimer. The field's error is cleared, and the sheet
 * gets the current text as the earlier choice. The sheet's result goes to a TextInputHandler
 * through AddressResultListener. Every touch event is consumed, and each accepted tap logs an
 * input activation event.
 */
package app.checkout3;

import checkout.CheckoutFragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import models.AddressSuggestionArgs;
import address.suggestion.AddressResultListener;
import address.suggestion.AddressSuggestionBottomFragment;
import model.city.City;
import app.util2.CoreUtils;

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName;
import com.telsatro.keanalytics.data_classes.EventTypes;
import com.caltetix.android.databinding.ActivityCheckoutBinding;
import com.caltetix.android.ui.custom_view.checkout_custom_views.BaseCheckoutDropDownList;

public final class AddressTouchListener implements View.OnTouchListener {
    public final ActivityCheckoutBinding binding;
    public final CheckoutFragment fragment;

    public AddressTouchListener(CheckoutFragment fragment, ActivityCheckoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        CheckoutFragment fragment = this.fragment;
        uq.j_2.i(fragment, "this$0");
        ActivityCheckoutBinding checkoutBinding = this.binding;
        uq.j_2.i(checkoutBinding, "$this_with");
        // The handler acts only on ACTION_UP (1) more than 200 ms after the last accepted tap. For
        // example, two releases 150 ms apart open the sheet once.
        if (SystemClock.elapsedRealtime() - fragment.getSaveTimer() > 200 && motionEvent.getActionMasked() == 1) {
            BaseCheckoutDropDownList addressDropdown = checkoutBinding.addressDropdown;
            addressDropdown.setError(null);
            // The timer is reset before the sheet opens, so another release within 200 ms is
            // dropped even if no city is selected.
            fragment.setSaveTimer(SystemClock.elapsedRealtime());
            City city = fragment.getViewModel().getState().getSelectedCity();
            // Without a selected city no sheet is shown, but the error is still cleared and the
            // activation is still logged.
            if (city != null) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                uq.j_2.h(childFragmentManager, "childFragmentManager");
                AddressSuggestionArgs addressSuggestionArgs = new AddressSuggestionArgs(city.getLatitude(), city.getLongitude());
                String previouslyChosenAddress = addressDropdown.getText();
                TextInputHandler textInputHandler = new TextInputHandler(fragment);
                uq.j_2.i(previouslyChosenAddress, "previouslyChosenAddress");
                AddressSuggestionBottomFragment addressSuggestionBottomFragment =
                        AddressSuggestionBottomFragment.newInstance(addressSuggestionArgs, previouslyChosenAddress);
                addressSuggestionBottomFragment.show(childFragmentManager, "address");
                // The result listener sits on the sheet itself under key result. It hands the
                // chosen address to a TextInputHandler bound to this fragment.
                CoreUtils.INSTANCE.setFragmentResultListener(addressSuggestionBottomFragment, "result", new AddressResultListener(textInputHandler));
            }
            CheckoutLogViewModel checkoutLogger = fragment.getCheckoutLogger();
            CheckoutWidgetName checkoutWidgetName = CheckoutWidgetName.DELIVERY_ADDRESS_STREET_BUILDING;
            checkoutLogger.getLogger().logCheckoutEvent(EventTypes.INPUT_ACTIVATED, checkoutWidgetName);
            return true;
        }
        // Down, move and too-early up events also return true, so the field never handles touches
        // by itself.
        return true;
    }
}
