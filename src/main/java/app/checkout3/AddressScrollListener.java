/*
 * Reports to the checkout view model, on each scroll of the checkout scroll view, which of seven
 * sections are visible. For each section it asks CheckoutFragment.isViewVisible whether that view
 * shows within scrollView. It then passes the answer with the matching CheckoutSection to
 * onChangeViewIsShown. Visibility is worked out again from the current views on every callback,
 * and the scroll offsets are ignored. Reports go in a fixed order: city, DP, courier, district,
 * address comment, date-time and phone.
 */
package app.checkout3;

import checkout.CheckoutFragment;
import checkout.CheckoutViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.caltetix.android.ui.custom_view.checkout_custom_views.BaseCheckoutDropDownList;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText;

public final class AddressScrollListener implements View.OnScrollChangeListener {
    public final CheckoutFragment fragment;
    public final NestedScrollView scrollView;

    public AddressScrollListener(CheckoutFragment checkoutFragment, NestedScrollView nestedScrollView) {
        this.fragment = checkoutFragment;
        this.scrollView = nestedScrollView;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        CheckoutFragment fragment = this.fragment;
        uq.j_2.i(fragment, "this$0");
        NestedScrollView scrollView = this.scrollView;
        uq.j_2.i(scrollView, "$this_apply");
        // The binding is read only while the fragment has a view, is added and is not being
        // removed. A scroll event during teardown does nothing.
        if (fragment.getView() != null && fragment.isAdded() && !fragment.isRemoving()) {
            CheckoutViewModel viewModel = fragment.getViewModel();
            // The city section is measured by the spinner's text input, not by the whole spinner.
            boolean isViewVisible = CheckoutFragment.isViewVisible(scrollView, fragment.getBinding().citySpinner.getTextInput());
            CheckoutSection checkoutSection = CheckoutSection.CITY;
            viewModel.onChangeViewIsShown(isViewVisible, checkoutSection);
            // The view model is fetched again before each report. Every check uses the same
            // scrollView, so one scroll event yields seven reports.
            viewModel = fragment.getViewModel();
            ConstraintLayout constraintLayout = fragment.getBinding().manualDeliveryType.getBinding().rootView;
            uq.j_2.h(constraintLayout, "binding.manualDeliveryType.binding.root");
            // The manual delivery type block is measured by the root view of its inner binding and
            // reported under CheckoutSection.DP.
            viewModel.onChangeViewIsShown(CheckoutFragment.isViewVisible(scrollView, constraintLayout), CheckoutSection.DP);
            viewModel = fragment.getViewModel();
            ConstraintLayout constraintLayout2 = fragment.getBinding().courierDeliveryType.getBinding().rootView;
            uq.j_2.h(constraintLayout2, "binding.courierDeliveryType.binding.root");
            // The courier delivery block is measured the same way, by the root of its own inner
            // binding.
            viewModel.onChangeViewIsShown(CheckoutFragment.isViewVisible(scrollView, constraintLayout2), CheckoutSection.COURIER);
            viewModel = fragment.getViewModel();
            BaseCheckoutDropDownList baseCheckoutDropDownList = fragment.getBinding().districtDropdown;
            uq.j_2.h(baseCheckoutDropDownList, "binding.districtDropdown");
            viewModel.onChangeViewIsShown(CheckoutFragment.isViewVisible(scrollView, baseCheckoutDropDownList), CheckoutSection.DISTRICT);
            viewModel = fragment.getViewModel();
            CheckoutEditText checkoutEditText = fragment.getBinding().deliveryCommentEditText;
            uq.j_2.h(checkoutEditText, "binding.deliveryCommentEditText");
            viewModel.onChangeViewIsShown(CheckoutFragment.isViewVisible(scrollView, checkoutEditText), CheckoutSection.ADDRESS_COMMENT);
            viewModel = fragment.getViewModel();
            ConstraintLayout constraintLayout3 = fragment.getBinding().deliveryDateTime;
            uq.j_2.h(constraintLayout3, "binding.deliveryDateTime");
            viewModel.onChangeViewIsShown(CheckoutFragment.isViewVisible(scrollView, constraintLayout3), CheckoutSection.DATE_TIME);
            viewModel = fragment.getViewModel();
            CheckoutEditText checkoutEditText2 = fragment.getBinding().phoneCustomEt;
            uq.j_2.h(checkoutEditText2, "binding.phoneCustomEt");
            // The phone field is the last section reported. Any section added later needs its own
            // isViewVisible check and report here.
            viewModel.onChangeViewIsShown(CheckoutFragment.isViewVisible(scrollView, checkoutEditText2), CheckoutSection.PHONE);
        }
    }
}
