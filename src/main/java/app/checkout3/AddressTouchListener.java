package app.checkout3;

import checkout.CheckoutFragment;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.address.args.AddressSuggestionArgs;
import address.suggestion.AddressResultListener;
import address.suggestion.AddressSuggestionBottomFragment;
import app.keys.ArgumentKeys;
import app.model.city.City;
import app.util2.CoreUtils;

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName;
import com.telsatro.keanalytics.data_classes.EventTypes;
import com.caltetix.android.databinding.ActivityCheckoutBinding;
import com.caltetix.android.ui.custom_view.checkout_custom_views.BaseCheckoutDropDownList;

/**
 * Opens the address suggestion sheet on a finger lift, at most once per 200 ms, and logs the
 * address input activation.
 */
public final class AddressTouchListener implements View.OnTouchListener {
    public final ActivityCheckoutBinding binding;
    public final CheckoutFragment fragment;

    public AddressTouchListener(CheckoutFragment fragment, ActivityCheckoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Returns true for every event, so the view's own touch handling never runs, not even for
     * filtered-out touches.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CheckoutFragment.Companion companion = CheckoutFragment.companion;
        CheckoutFragment fragment = this.fragment;
        uq.j_2.i(fragment, "this$0");
        ActivityCheckoutBinding checkoutBinding = this.binding;
        uq.j_2.i(checkoutBinding, "$this_with");
        // Only ACTION_UP (1) counts, and only more than 200 ms after the last accepted lift.
        // Timing uses elapsedRealtime, so wall-clock changes do not affect it.
        if (SystemClock.elapsedRealtime() - fragment.saveTimer > 200 && motionEvent.getActionMasked() == 1) {
            BaseCheckoutDropDownList addressDropdown = checkoutBinding.addressDropdown;
            addressDropdown.setError(null);
            // The timer restarts before the sheet is built, so any lift within the next 200 ms is
            // ignored.
            fragment.saveTimer = SystemClock.elapsedRealtime();
            City city = ((CheckoutState) fragment.getViewModel().getState()).selectedCity;
            // With no city selected no sheet opens, but the activation event below is still
            // logged.
            if (city != null) {
                AddressSuggestionBottomFragment.Companion suggestionCompanion = AddressSuggestionBottomFragment.companion;
                FragmentManager childFragmentManager = fragment.O();
                uq.j_2.h(childFragmentManager, "childFragmentManager");
                // The sheet gets the selected city's coordinates, and the dropdown's current text
                // as the previously chosen address.
                AddressSuggestionArgs addressSuggestionArgs = new AddressSuggestionArgs(city.latitude, city.longitude);
                String previouslyChosenAddress = addressDropdown.getText();
                TextInputHandler textInputHandler = new TextInputHandler(fragment);
                suggestionCompanion.getClass();
                uq.j_2.i(previouslyChosenAddress, "previouslyChosenAddress");
                AddressSuggestionBottomFragment addressSuggestionBottomFragment = new AddressSuggestionBottomFragment();
                // Property 0 holds the suggestion args and property 1 the previously chosen
                // address. Each key joins the sheet class name with the property name.
                br.k_2<Object>[] properties = AddressSuggestionBottomFragment.delegatedProperties;
                br.c_2 argsProperty = properties[0];
                addressSuggestionBottomFragment.suggestionArgsDelegate.getClass();
                uq.j_2.i(argsProperty, "property");
                String argsKey = ArgumentKeys.create(AddressSuggestionBottomFragment.class.getName(), argsProperty.getName());
                Bundle arguments = addressSuggestionBottomFragment.g_4;
                // Creates the argument Bundle when the sheet has none yet, so both values land in
                // the same Bundle.
                if (arguments == null) {
                    arguments = new Bundle();
                    addressSuggestionBottomFragment.E0(arguments);
                }
                // Store the argument under the Bundle type that matches its runtime class
                if ((Object) addressSuggestionArgs instanceof String) {
                    arguments.putString(argsKey, (String) (Object) addressSuggestionArgs);
                } else if ((Object) addressSuggestionArgs instanceof Integer) {
                    arguments.putInt(argsKey, ((Number) (Object) addressSuggestionArgs).intValue());
                } else if ((Object) addressSuggestionArgs instanceof Short) {
                    arguments.putShort(argsKey, ((Number) (Object) addressSuggestionArgs).shortValue());
                } else if ((Object) addressSuggestionArgs instanceof Long) {
                    arguments.putLong(argsKey, ((Number) (Object) addressSuggestionArgs).longValue());
                } else if ((Object) addressSuggestionArgs instanceof Byte) {
                    arguments.putByte(argsKey, ((Number) (Object) addressSuggestionArgs).byteValue());
                } else if ((Object) addressSuggestionArgs instanceof byte[]) {
                    arguments.putByteArray(argsKey, (byte[]) (Object) addressSuggestionArgs);
                } else if ((Object) addressSuggestionArgs instanceof Character) {
                    arguments.putChar(argsKey, (Character) (Object) addressSuggestionArgs);
                } else if ((Object) addressSuggestionArgs instanceof char[]) {
                    arguments.putCharArray(argsKey, (char[]) (Object) addressSuggestionArgs);
                } else if ((Object) addressSuggestionArgs instanceof CharSequence) {
                    arguments.putCharSequence(argsKey, (CharSequence) (Object) addressSuggestionArgs);
                } else if ((Object) addressSuggestionArgs instanceof Float) {
                    arguments.putFloat(argsKey, ((Number) (Object) addressSuggestionArgs).floatValue());
                } else if ((Object) addressSuggestionArgs instanceof Bundle) {
                    arguments.putBundle(argsKey, (Bundle) (Object) addressSuggestionArgs);
                } else if ((Object) addressSuggestionArgs instanceof Binder) {
                    r3.e_2.b(arguments, argsKey, (IBinder) (Object) addressSuggestionArgs);
                } else {
                    // String, the boxed types and Bundle are final and arrays are not classes, so
                    // only the CharSequence, Binder or this Parcelable branch can match
                    // AddressSuggestionArgs.
                    arguments.putParcelable(argsKey, addressSuggestionArgs);
                }
                br.c_2 addressProperty = properties[1];
                addressSuggestionBottomFragment.previouslyChosenAddressDelegate.getClass();
                uq.j_2.i(addressProperty, "property");
                String addressKey = ArgumentKeys.create(AddressSuggestionBottomFragment.class.getName(), addressProperty.getName());
                Bundle addressArguments = addressSuggestionBottomFragment.g_4;
                if (addressArguments == null) {
                    addressArguments = new Bundle();
                    addressSuggestionBottomFragment.E0(addressArguments);
                }
                addressArguments.putString(addressKey, previouslyChosenAddress);
                // The result listener is set on the sheet right after it is shown. Results posted
                // under result go to TextInputHandler.
                addressSuggestionBottomFragment.O0(childFragmentManager, "address");
                CoreUtils.setFragmentResultListener(addressSuggestionBottomFragment, "result", new AddressResultListener(textInputHandler));
            }
            // Logged for every accepted lift, whether or not a sheet opened.
            CheckoutLogViewModel checkoutLogger = fragment.getCheckoutLogger();
            checkoutLogger.getClass();
            CheckoutWidgetName checkoutWidgetName = CheckoutWidgetName.DELIVERY_ADDRESS_STREET_BUILDING;
            checkoutLogger.logger.logCheckoutEvent(EventTypes.INPUT_ACTIVATED, checkoutWidgetName);
            return true;
        }
        return true;
    }
}
