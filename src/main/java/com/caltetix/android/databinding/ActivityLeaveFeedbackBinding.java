/*
 * Binds the views of the activity_leave_feedback layout into twenty public final fields, inflating
 * the layout first when inflate is used. bind looks up twenty-three ids in a fixed order. The
 * three numbered sets of add-photo buttons, progress bars and remove buttons are each filled from
 * ids carrying the same number. A barrier, an item layout and a rating title must exist for bind
 * to succeed, but no field keeps them. The root is cast to ConstraintLayout and kept as root.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.ui.custom_view.CustomFeedbackActionBar;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityLeaveFeedbackBinding implements a_2 {
    /**
     * Holds the inflated root itself, set by bind's cast of rootView; a root of another type makes
     * bind throw ClassCastException before the constructor runs.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomFeedbackActionBar actionBar;

    /**
     * addPhotoButton1 to 3, progressBar1 to 3 and removeButton1 to 3 are filled from ids ending in
     * 1, 2 and 3, so the slot with number n always gets the widgets whose ids end in n.
     */
    @NonNull
    public final ImageButton addPhotoButton1;

    @NonNull
    public final ImageButton addPhotoButton2;

    @NonNull
    public final ImageButton addPhotoButton3;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView date;

    @NonNull
    public final EditText feedbackText;

    @NonNull
    public final TextView lowRating;

    @NonNull
    public final ImageView orderItemImage;

    @NonNull
    public final RatingBar productRating;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBar3;

    @NonNull
    public final Button publishButton;

    @NonNull
    public final ImageButton removeButton1;

    @NonNull
    public final ImageButton removeButton2;

    @NonNull
    public final ImageButton removeButton3;

    @NonNull
    public final TextView seller;

    /**
     * Filled from the id title_v, not from an id named title_view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Parameter order is positional and every slot except the first and eighth takes a view type
     * shared with others: ImageButton six times, TextView five times and ProgressBar three times.
     * Swapping two arguments of the same type in bind would compile and bind the wrong widget.
     */
    public ActivityLeaveFeedbackBinding(@NonNull ConstraintLayout root,
            @NonNull CustomFeedbackActionBar actionBar, @NonNull ImageButton addPhotoButton1,
            @NonNull ImageButton addPhotoButton2, @NonNull ImageButton addPhotoButton3,
            @NonNull CheckBox checkBox, @NonNull TextView date, @NonNull EditText feedbackText,
            @NonNull TextView lowRating, @NonNull ImageView orderItemImage,
            @NonNull RatingBar productRating, @NonNull ProgressBar progressBar1,
            @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
            @NonNull Button publishButton, @NonNull ImageButton removeButton1,
            @NonNull ImageButton removeButton2, @NonNull ImageButton removeButton3,
            @NonNull TextView seller, @NonNull TextView titleView) {
        this.root = root;
        this.actionBar = actionBar;
        this.addPhotoButton1 = addPhotoButton1;
        this.addPhotoButton2 = addPhotoButton2;
        this.addPhotoButton3 = addPhotoButton3;
        this.checkBox = checkBox;
        this.date = date;
        this.feedbackText = feedbackText;
        this.lowRating = lowRating;
        this.orderItemImage = orderItemImage;
        this.productRating = productRating;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.publishButton = publishButton;
        this.removeButton1 = removeButton1;
        this.removeButton2 = removeButton2;
        this.removeButton3 = removeButton3;
        this.seller = seller;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; when attachToParent is
        // true, addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_leave_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeaveFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out with id holding that lookup's id; falling
        // through all twenty-three checks reaches the return.
        missingId: {
            id = R.id.action_bar;
            CustomFeedbackActionBar actionBar =
                    (CustomFeedbackActionBar) ViewFinder.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.add_photo_button1;
            ImageButton addPhotoButton1 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (addPhotoButton1 == null) {
                break missingId;
            }

            id = R.id.add_photo_button2;
            ImageButton addPhotoButton2 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (addPhotoButton2 == null) {
                break missingId;
            }

            id = R.id.add_photo_button3;
            ImageButton addPhotoButton3 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (addPhotoButton3 == null) {
                break missingId;
            }

            id = R.id.barrier;
            // The barrier must be present for bind to succeed, although no field keeps it.
            Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.feedback_text;
            EditText feedbackText = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.item_layout;
            // item_layout is checked for presence and type only; the binding keeps no reference to
            // it.
            ConstraintLayout itemLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.low_rating;
            TextView lowRating = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (lowRating == null) {
                break missingId;
            }

            id = R.id.order_item_image;
            ImageView orderItemImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (orderItemImage == null) {
                break missingId;
            }

            id = R.id.product_rating;
            RatingBar productRating = (RatingBar) ViewFinder.findChildViewById(rootView, id);
            if (productRating == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.progressBar3;
            ProgressBar progressBar3 = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar3 == null) {
                break missingId;
            }

            id = R.id.publish_button;
            Button publishButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (publishButton == null) {
                break missingId;
            }

            id = R.id.rating_title;
            // rating_title is required like the others but is dropped after the check; the field
            // named titleView comes from title_v further down.
            TextView ratingTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }

            id = R.id.remove_button1;
            ImageButton removeButton1 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (removeButton1 == null) {
                break missingId;
            }

            id = R.id.remove_button2;
            ImageButton removeButton2 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (removeButton2 == null) {
                break missingId;
            }

            id = R.id.remove_button3;
            ImageButton removeButton3 = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (removeButton3 == null) {
                break missingId;
            }

            id = R.id.seller;
            TextView seller = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (seller == null) {
                break missingId;
            }

            id = R.id.title_v;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast here makes a root that is not a ConstraintLayout fail with
            // ClassCastException only after all twenty-three lookups have passed.
            return new ActivityLeaveFeedbackBinding((ConstraintLayout) rootView, actionBar,
                    addPhotoButton1, addPhotoButton2, addPhotoButton3, checkBox, date, feedbackText,
                    lowRating, orderItemImage, productRating, progressBar1, progressBar2,
                    progressBar3, publishButton, removeButton1, removeButton2, removeButton3,
                    seller, titleView);
        }
        // Example: if everything up to product_rating is found but progressBar1 is missing, id is
        // R.id.progressBar1 and the message names that id; views later in the order are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
