/*
 * Gives typed access to the views of the checkout activity layout, so callers can reach each one
 * without repeated lookups. inflate builds the view tree from R.layout.activity_checkout, can
 * attach it to a parent, and hands the root to bind. bind looks up each required id under that
 * root in a fixed order and wraps included sub-layouts in their own binding classes. It then
 * passes the results to the constructor, and every directly looked-up view has been checked
 * against null first. The first id not found ends the lookups with a NullPointerException naming
 * that id. The root field is filled in by bind after construction rather than through the
 * constructor.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.caltetix.android.ui.custom_view.checkout_custom_views.BaseCheckoutDropDownList;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutDropDownList;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CourierDeliveryTypeView;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomCheckoutLoginLayout;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput;
import com.caltetix.android.ui.custom_view.checkout_custom_views.ManualDeliveryTypeView;

import binding.ViewBinding;

import ru.mivevik.ui.components.CustomActionbar;

import util3.ViewFinder;

import uz.uzum.app.R;

/**
 * Instances come from inflate or bind. Each field refers to a view inside the tree rooted at
 * rootView, so a binding is only meaningful while that tree is alive.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. Unlike the view fields it is not final and is not a constructor
   * parameter. bind assigns it right after construction, so an instance built directly through the
   * constructor holds null here until something sets it.
   */
  public ConstraintLayout rootView;

  public final CustomActionbar actionBar;

  public final TextView addressCityName;

  public final BaseCheckoutDropDownList addressDropdown;

  public final CheckoutEditText apartmentEditText;

  /**
   * Holds the binding returned by GooglepayButtonBinding.bind for the included layout at
   * btn_google_pay, not that view itself; reach the included children through this object.
   */
  public final GooglepayButtonBinding btnGooglePay;

  public final LinearLayout buttons;

  public final CheckoutDropDownList citySpinner;

  public final ComposeView courierAddressDetails;

  public final CourierDeliveryTypeView courierDeliveryType;

  public final ComposeView deliveryAddressDetails;

  public final CheckoutEditText deliveryCommentEditText;

  public final BaseCheckoutDropDownList deliveryDateMaterialSpinner;

  public final ConstraintLayout deliveryDateTime;

  public final TableLayout deliveryPointContainer;

  public final TextView deliveryPointTitle;

  public final ConstraintLayout deliverySpinnerLayout;

  public final BaseCheckoutDropDownList deliveryTimeMaterialSpinner;

  public final BaseCheckoutDropDownList districtDropdown;

  /**
   * Binding for the include at divider_5. bind also looks up divider_1 through divider_4 and binds
   * them, but only this divider and productsPreviewDivider are kept in fields.
   */
  public final CheckoutDividerBinding divider5;

  public final Button dolyameBtn;

  public final CheckoutEditText entranceEditText;

  public final CheckoutEditText floorEditText;

  public final CheckoutEditText intercomEditText;

  public final CustomCheckoutLoginLayout loginLayout;

  public final ManualDeliveryTypeView manualDeliveryType;

  public final CheckoutEditText nameCustomEt;

  public final LinearLayout newDeliveryPointLayout;

  public final LinearLayout newDeliveryTypeLayout;

  /**
   * Binding for the include at order_info_layout, produced by OrderInfoLayoutBinding.bind on the
   * found view.
   */
  public final OrderInfoLayoutBinding orderInfoLayout;

  public final Button payByCard;

  public final Button payByCheckout;

  public final LinearLayoutCompat payByDolyame;

  public final Button payByCydato;

  public final Button payByUzcard;

  public final ComposeView paymentMethod;

  public final NestedScrollView paymentScrollview;

  public final TextView paymentTotal;

  public final CheckoutEditText phoneCustomEt;

  public final Button postPaymentButton;

  public final ComposeView productsPreview;

  /**
   * Same binding type as divider5, here for the include at products_preview_divider.
   */
  public final CheckoutDividerBinding productsPreviewDivider;

  /**
   * Typed as ConstraintLayout, not as a progress widget, because the view found at progress_bar is
   * cast to ConstraintLayout in bind.
   */
  public final ConstraintLayout progressBar;

  public final CustomPromocodeInput promoTextInputLayout;

  public final CheckoutEditText surnameCustomEt;

  public final TextView userAgreementTextView;

  public final LinearLayout userContacts;

  /**
   * Stores each argument in the field of the same name without checking it. The argument order in
   * bind must match this list exactly. Many parameters share a type, eight CheckoutEditText and
   * six Button among them, so two swapped arguments of the same type would still compile and
   * silently wire the wrong view to a field.
   */
  public ActivityCheckoutBinding(CustomActionbar actionBar,
      TextView addressCityName, BaseCheckoutDropDownList addressDropdown,
      CheckoutEditText apartmentEditText, GooglepayButtonBinding btnGooglePay,
      LinearLayout buttons, CheckoutDropDownList citySpinner,
      ComposeView courierAddressDetails, CourierDeliveryTypeView courierDeliveryType,
      ComposeView deliveryAddressDetails,
      CheckoutEditText deliveryCommentEditText,
      BaseCheckoutDropDownList deliveryDateMaterialSpinner,
      ConstraintLayout deliveryDateTime, TableLayout deliveryPointContainer,
      TextView deliveryPointTitle, ConstraintLayout deliverySpinnerLayout,
      BaseCheckoutDropDownList deliveryTimeMaterialSpinner,
      BaseCheckoutDropDownList districtDropdown, CheckoutDividerBinding divider5,
      Button dolyameBtn, CheckoutEditText entranceEditText,
      CheckoutEditText floorEditText, CheckoutEditText intercomEditText,
      CustomCheckoutLoginLayout loginLayout,
      ManualDeliveryTypeView manualDeliveryType, CheckoutEditText nameCustomEt,
      LinearLayout newDeliveryPointLayout, LinearLayout newDeliveryTypeLayout,
      OrderInfoLayoutBinding orderInfoLayout, Button payByCard,
      Button payByCheckout, LinearLayoutCompat payByDolyame,
      Button payByCydato, Button payByUzcard, ComposeView paymentMethod,
      NestedScrollView paymentScrollview, TextView paymentTotal,
      CheckoutEditText phoneCustomEt, Button postPaymentButton,
      ComposeView productsPreview, CheckoutDividerBinding productsPreviewDivider,
      ConstraintLayout progressBar, CustomPromocodeInput promoTextInputLayout,
      CheckoutEditText surnameCustomEt, TextView userAgreementTextView,
      LinearLayout userContacts) {
    this.actionBar = actionBar;
    this.addressCityName = addressCityName;
    this.addressDropdown = addressDropdown;
    this.apartmentEditText = apartmentEditText;
    this.btnGooglePay = btnGooglePay;
    this.buttons = buttons;
    this.citySpinner = citySpinner;
    this.courierAddressDetails = courierAddressDetails;
    this.courierDeliveryType = courierDeliveryType;
    this.deliveryAddressDetails = deliveryAddressDetails;
    this.deliveryCommentEditText = deliveryCommentEditText;
    this.deliveryDateMaterialSpinner = deliveryDateMaterialSpinner;
    this.deliveryDateTime = deliveryDateTime;
    this.deliveryPointContainer = deliveryPointContainer;
    this.deliveryPointTitle = deliveryPointTitle;
    this.deliverySpinnerLayout = deliverySpinnerLayout;
    this.deliveryTimeMaterialSpinner = deliveryTimeMaterialSpinner;
    this.districtDropdown = districtDropdown;
    this.divider5 = divider5;
    this.dolyameBtn = dolyameBtn;
    this.entranceEditText = entranceEditText;
    this.floorEditText = floorEditText;
    this.intercomEditText = intercomEditText;
    this.loginLayout = loginLayout;
    this.manualDeliveryType = manualDeliveryType;
    this.nameCustomEt = nameCustomEt;
    this.newDeliveryPointLayout = newDeliveryPointLayout;
    this.newDeliveryTypeLayout = newDeliveryTypeLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.payByCard = payByCard;
    this.payByCheckout = payByCheckout;
    this.payByDolyame = payByDolyame;
    this.payByCydato = payByCydato;
    this.payByUzcard = payByUzcard;
    this.paymentMethod = paymentMethod;
    this.paymentScrollview = paymentScrollview;
    this.paymentTotal = paymentTotal;
    this.phoneCustomEt = phoneCustomEt;
    this.postPaymentButton = postPaymentButton;
    this.productsPreview = productsPreview;
    this.productsPreviewDivider = productsPreviewDivider;
    this.progressBar = progressBar;
    this.promoTextInputLayout = promoTextInputLayout;
    this.surnameCustomEt = surnameCustomEt;
    this.userAgreementTextView = userAgreementTextView;
    this.userContacts = userContacts;
  }

  /**
   * Inflates with no parent and no attachment. Because attachToParent is false, the null parent is
   * never dereferenced. The inflated root then gets no layout params derived from a parent.
   */
  public static ActivityCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent may be null and only shapes the root's layout params.
   */
  public static ActivityCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. LayoutInflater then uses parent only to build
    // the root's layout params and returns the inflated root itself. Passing true would return
    // parent instead, which bind would wrongly treat as the checkout layout root.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      // Attachment happens before bind. If a required id is missing, the exception is thrown after
      // the view tree has already been added to parent.
      parent.addView(root);
    }
    // The caller receives the binding, whose rootView is the inflated root, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be a ConstraintLayout that
   * contains every required id. Lookups run in the order written, so the first missing id in that
   * order is the one reported, and no later id is examined.
   */
  public static ActivityCheckoutBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Labeled block. Every failed lookup breaks out of it, which skips the return and reaches the
    // throw below with id still holding the id that failed. For example, if address_dropdown is
    // missing, the four earlier lookups succeed, id equals R.id.address_dropdown at the break, and
    // the exception names that entry; ids after it are never looked up.
    missingId: {
      // This view is required to exist but is not passed to the constructor. The same holds for
      // addressCityHint, addressTitleTextView, deliveryDateTimeTitle, orderAddressTitle,
      // orderContactsTitle, payment, paymentDividerStart and sendNotificationTextView. Removing
      // any of them from the layout still makes bind throw.
      id = R.id.above_order_info_divider;
      LinearLayout aboveOrderInfoDivider = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (aboveOrderInfoDivider == null) {
        break missingId;
      }

      id = R.id.action_bar;
      CustomActionbar actionBar = (CustomActionbar) ViewFinder.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addressCityHint;
      TextView addressCityHint = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (addressCityHint == null) {
        break missingId;
      }

      id = R.id.addressCityNameTextView;
      TextView addressCityName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (addressCityName == null) {
        break missingId;
      }

      id = R.id.address_dropdown;
      BaseCheckoutDropDownList addressDropdown = (BaseCheckoutDropDownList) ViewFinder.findChildViewById(rootView, id);
      if (addressDropdown == null) {
        break missingId;
      }

      id = R.id.addressTitleTextView;
      TextView addressTitleTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      id = R.id.apartment_edit_text;
      CheckoutEditText apartmentEditText = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (apartmentEditText == null) {
        break missingId;
      }

      id = R.id.btn_google_pay;
      // Fetched as a plain View because it is the root of an included layout. The null check comes
      // before GooglepayButtonBinding.bind, so a missing include is reported under the
      // btn_google_pay id.
      View btnGooglePay = ViewFinder.findChildViewById(rootView, id);
      if (btnGooglePay == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw view found above.
      GooglepayButtonBinding binding_btnGooglePay = GooglepayButtonBinding.bind(btnGooglePay);

      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.city_material_spinner;
      CheckoutDropDownList citySpinner = (CheckoutDropDownList) ViewFinder.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.courier_address_details;
      ComposeView courierAddressDetails = (ComposeView) ViewFinder.findChildViewById(rootView, id);
      if (courierAddressDetails == null) {
        break missingId;
      }

      id = R.id.courier_delivery_type;
      CourierDeliveryTypeView courierDeliveryType = (CourierDeliveryTypeView) ViewFinder.findChildViewById(rootView, id);
      if (courierDeliveryType == null) {
        break missingId;
      }

      id = R.id.delivery_address_details;
      ComposeView deliveryAddressDetails = (ComposeView) ViewFinder.findChildViewById(rootView, id);
      if (deliveryAddressDetails == null) {
        break missingId;
      }

      id = R.id.delivery_comment_edit_text;
      CheckoutEditText deliveryCommentEditText = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (deliveryCommentEditText == null) {
        break missingId;
      }

      id = R.id.delivery_date_material_spinner;
      BaseCheckoutDropDownList deliveryDateMaterialSpinner = (BaseCheckoutDropDownList) ViewFinder.findChildViewById(rootView, id);
      if (deliveryDateMaterialSpinner == null) {
        break missingId;
      }

      id = R.id.delivery_date_time;
      ConstraintLayout deliveryDateTime = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (deliveryDateTime == null) {
        break missingId;
      }

      id = R.id.delivery_date_time_title;
      TextView deliveryDateTimeTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (deliveryDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.delivery_point_container;
      TableLayout deliveryPointContainer = (TableLayout) ViewFinder.findChildViewById(rootView, id);
      if (deliveryPointContainer == null) {
        break missingId;
      }

      id = R.id.delivery_point_title;
      TextView deliveryPointTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (deliveryPointTitle == null) {
        break missingId;
      }

      id = R.id.delivery_spinner_layout;
      ConstraintLayout deliverySpinnerLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (deliverySpinnerLayout == null) {
        break missingId;
      }

      id = R.id.delivery_time_material_spinner;
      BaseCheckoutDropDownList deliveryTimeMaterialSpinner = (BaseCheckoutDropDownList) ViewFinder.findChildViewById(rootView, id);
      if (deliveryTimeMaterialSpinner == null) {
        break missingId;
      }

      id = R.id.district_dropdown;
      BaseCheckoutDropDownList districtDropdown = (BaseCheckoutDropDownList) ViewFinder.findChildViewById(rootView, id);
      if (districtDropdown == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // divider_1 through divider_4 must each be present. Each found view is passed to
      // CheckoutDividerBinding.bind, and the returned binding is not stored, unlike the ones for
      // divider_5 and products_preview_divider.
      View divider1 = ViewFinder.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      CheckoutDividerBinding.bind(divider1);

      id = R.id.divider_2;
      View divider2 = ViewFinder.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      CheckoutDividerBinding.bind(divider2);

      id = R.id.divider_3;
      View divider3 = ViewFinder.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      CheckoutDividerBinding.bind(divider3);

      id = R.id.divider_4;
      View divider4 = ViewFinder.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }
      CheckoutDividerBinding.bind(divider4);

      id = R.id.divider_5;
      View divider5 = ViewFinder.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }
      // Kept in a local variable because it becomes the divider5 field, in contrast to the four
      // divider bindings above.
      CheckoutDividerBinding binding_divider5 = CheckoutDividerBinding.bind(divider5);

      id = R.id.dolyame_btn;
      Button dolyameBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (dolyameBtn == null) {
        break missingId;
      }

      id = R.id.entrance_edit_text;
      CheckoutEditText entranceEditText = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (entranceEditText == null) {
        break missingId;
      }

      id = R.id.floor_edit_text;
      CheckoutEditText floorEditText = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (floorEditText == null) {
        break missingId;
      }

      id = R.id.intercom_edit_text;
      CheckoutEditText intercomEditText = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (intercomEditText == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      CustomCheckoutLoginLayout loginLayout = (CustomCheckoutLoginLayout) ViewFinder.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.manual_delivery_type;
      ManualDeliveryTypeView manualDeliveryType = (ManualDeliveryTypeView) ViewFinder.findChildViewById(rootView, id);
      if (manualDeliveryType == null) {
        break missingId;
      }

      id = R.id.name_custom_et;
      CheckoutEditText nameCustomEt = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (nameCustomEt == null) {
        break missingId;
      }

      id = R.id.new_delivery_point_layout;
      LinearLayout newDeliveryPointLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (newDeliveryPointLayout == null) {
        break missingId;
      }

      id = R.id.new_delivery_type_layout;
      LinearLayout newDeliveryTypeLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (newDeliveryTypeLayout == null) {
        break missingId;
      }

      id = R.id.order_address_title;
      TextView orderAddressTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (orderAddressTitle == null) {
        break missingId;
      }

      id = R.id.order_contacts_title;
      TextView orderContactsTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (orderContactsTitle == null) {
        break missingId;
      }

      id = R.id.order_info_layout;
      View orderInfoLayout = ViewFinder.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }
      // Wraps the included order info view; the constructor stores this binding, not the view.
      OrderInfoLayoutBinding binding_orderInfoLayout = OrderInfoLayoutBinding.bind(orderInfoLayout);

      id = R.id.pay_by_card;
      Button payByCard = (Button) ViewFinder.findChildViewById(rootView, id);
      if (payByCard == null) {
        break missingId;
      }

      id = R.id.pay_by_checkout;
      Button payByCheckout = (Button) ViewFinder.findChildViewById(rootView, id);
      if (payByCheckout == null) {
        break missingId;
      }

      id = R.id.pay_by_dolyame;
      // The only LinearLayoutCompat lookup here; the cast must match the layout's tag, or this
      // line throws ClassCastException before any null check.
      LinearLayoutCompat payByDolyame = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (payByDolyame == null) {
        break missingId;
      }

      id = R.id.payByCydato;
      Button payByCydato = (Button) ViewFinder.findChildViewById(rootView, id);
      if (payByCydato == null) {
        break missingId;
      }

      id = R.id.pay_by_uzcard;
      Button payByUzcard = (Button) ViewFinder.findChildViewById(rootView, id);
      if (payByUzcard == null) {
        break missingId;
      }

      id = R.id.payment;
      ConstraintLayout payment = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_divider_start;
      LinearLayout paymentDividerStart = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (paymentDividerStart == null) {
        break missingId;
      }

      id = R.id.payment_method;
      ComposeView paymentMethod = (ComposeView) ViewFinder.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_scrollview;
      NestedScrollView paymentScrollview = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (paymentScrollview == null) {
        break missingId;
      }

      id = R.id.payment_total;
      TextView paymentTotal = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (paymentTotal == null) {
        break missingId;
      }

      id = R.id.phone_custom_et;
      CheckoutEditText phoneCustomEt = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (phoneCustomEt == null) {
        break missingId;
      }

      id = R.id.post_payment_button;
      Button postPaymentButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (postPaymentButton == null) {
        break missingId;
      }

      id = R.id.products_preview;
      ComposeView productsPreview = (ComposeView) ViewFinder.findChildViewById(rootView, id);
      if (productsPreview == null) {
        break missingId;
      }

      id = R.id.products_preview_divider;
      View productsPreviewDivider = ViewFinder.findChildViewById(rootView, id);
      if (productsPreviewDivider == null) {
        break missingId;
      }
      // Second CheckoutDividerBinding that reaches a field, passed to the constructor as
      // productsPreviewDivider.
      CheckoutDividerBinding binding_productsPreviewDivider = CheckoutDividerBinding.bind(productsPreviewDivider);

      id = R.id.progress_bar;
      ConstraintLayout progressBar = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_text_input_layout;
      CustomPromocodeInput promoTextInputLayout = (CustomPromocodeInput) ViewFinder.findChildViewById(rootView, id);
      if (promoTextInputLayout == null) {
        break missingId;
      }

      id = R.id.send_notification_text_view;
      TextView sendNotificationTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sendNotificationTextView == null) {
        break missingId;
      }

      id = R.id.surname_custom_et;
      CheckoutEditText surnameCustomEt = (CheckoutEditText) ViewFinder.findChildViewById(rootView, id);
      if (surnameCustomEt == null) {
        break missingId;
      }

      // The cast runs here, after the surname lookup. A root that is not a ConstraintLayout throws
      // ClassCastException only when every earlier id has been found. If an earlier id is missing,
      // the break is taken first and the NullPointerException is thrown instead.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.user_agreement_text_view;
      TextView userAgreementTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (userAgreementTextView == null) {
        break missingId;
      }

      id = R.id.user_contacts;
      LinearLayout userContacts = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (userContacts == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list. The three included layouts and
      // the products preview divider are passed as their nested bindings, while every other
      // argument is the view found above.
      ActivityCheckoutBinding binding = new ActivityCheckoutBinding(actionBar, addressCityName,
          addressDropdown, apartmentEditText, binding_btnGooglePay, buttons, citySpinner,
          courierAddressDetails, courierDeliveryType, deliveryAddressDetails,
          deliveryCommentEditText, deliveryDateMaterialSpinner, deliveryDateTime,
          deliveryPointContainer, deliveryPointTitle, deliverySpinnerLayout,
          deliveryTimeMaterialSpinner, districtDropdown, binding_divider5, dolyameBtn,
          entranceEditText, floorEditText, intercomEditText, loginLayout, manualDeliveryType,
          nameCustomEt, newDeliveryPointLayout, newDeliveryTypeLayout, binding_orderInfoLayout,
          payByCard, payByCheckout, payByDolyame, payByCydato, payByUzcard, paymentMethod,
          paymentScrollview, paymentTotal, phoneCustomEt, postPaymentButton, productsPreview,
          binding_productsPreviewDivider, progressBar, promoTextInputLayout, surnameCustomEt,
          userAgreementTextView, userContacts);
      // Assigned here because the constructor has no root parameter. A binding returned from bind
      // therefore always has rootView set to the cast root.
      binding.rootView = rootView1;
      return binding;
    }
    // Reached only through a break, so the resource name is looked up only on failure.
    // getResourceName returns a name of the form package:type/entry. A missing payment_total, for
    // instance, yields a message ending in id/payment_total preceded by the package.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause. A layout lacking any
    // required id therefore fails at bind time rather than with a null view later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
