/*
 * Inflates barcode_bottom_dialog and exposes three of its views: an ImageView for the barcode, and
 * TextViews for the code and order text. bind looks up barcode, code_text and order_text in turn
 * and stops at the first null with a NullPointerException naming that ID. Only after that does it
 * check that the root is a LinearLayout, which is not stored.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BarcodeBottomDialogBinding implements ViewBinding {
  /**
   * This field takes the view found under the barcode ID, so its name does not match the ID it
   * comes from.
   */
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView orderText;

  /**
   * Parameter order matches the call in bind. codeText and orderText are both TextView, so
   * swapping them would compile and show each text in the other's view.
   */
  public BarcodeBottomDialogBinding(@NonNull ImageView barcodeImage, @NonNull TextView codeText,
      @NonNull TextView orderText) {
    this.barcodeImage = barcodeImage;
    this.codeText = codeText;
    this.orderText = orderText;
  }

  @NonNull
  public static BarcodeBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.barcode_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewFinder.findChildView(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewFinder.findChildView(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewFinder.findChildView(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new BarcodeBottomDialogBinding(barcode, codeText, orderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
