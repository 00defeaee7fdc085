/*
 * Binds the feedback item layout, keeping the children callers need as public fields. inflate
 * creates the views, and bind walks the required children in a fixed order. Each lookup result is
 * cast to its expected widget type, and the walk continues only while that result is non-null. The
 * first null falls through to a NullPointerException naming that id. Some required children, such
 * as the barriers, the rating and feedback layouts and the three review photos, are checked but
 * not kept. The nested reply block is bound through ReviewReplyLayoutBinding, so its own required
 * children are checked as well.
 */
package uz.uzum.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class FeedbackItemBinding implements a_2 {
    /**
     * The item's top-level view; bind fills it with the view passed in, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final TableLayout characteristicContainer;
    public final TextView date;
    public final TextView feedback;
    public final TextView feedbackDate;
    public final TextView seller;
    public final TextView title;
    public final ImageButton feedbackMore;
    public final TextView moderationStatus;
    public final ImageView orderItemImage;
    public final RatingBar productRating;

    public FeedbackItemBinding(ConstraintLayout root, TableLayout characteristicContainer, TextView date,
                               TextView feedback, TextView feedbackDate,
                               ImageButton feedbackMore, ConstraintLayout constraintLayout2,
                               TextView moderationStatus, ImageView orderItemImage,
                               RatingBar productRating, TextView seller, TextView title) {
        this.root = root;
        this.characteristicContainer = characteristicContainer;
        this.date = date;
        this.feedback = feedback;
        this.feedbackDate = feedbackDate;
        this.feedbackMore = feedbackMore;
        this.moderationStatus = moderationStatus;
        this.orderItemImage = orderItemImage;
        this.productRating = productRating;
        this.seller = seller;
        this.title = title;
    }

    public static FeedbackItemBinding bind(View view) {
        // id is reassigned before every lookup, so when a lookup fails it still holds the id of
        // the missing child for the error message.
        int id = R.id.characteristic_container;
        TableLayout characteristicContainer = (TableLayout) w0_2.o(view, id);
        if (characteristicContainer != null) {
            id = R.id.date;
            TextView date = (TextView) w0_2.o(view, id);
            if (date != null) {
                id = R.id.feedback;
                TextView feedback = (TextView) w0_2.o(view, id);
                if (feedback != null) {
                    id = R.id.feedback_date;
                    TextView feedbackDate = (TextView) w0_2.o(view, id);
                    if (feedbackDate != null) {
                        id = R.id.feedback_layout;
                        ConstraintLayout feedbackLayout = (ConstraintLayout) w0_2.o(view, id);
                        if (feedbackLayout != null) {
                            id = R.id.feedback_more;
                            ImageButton feedbackMore = (ImageButton) w0_2.o(view, id);
                            if (feedbackMore != null) {
                                // The root is cast here, in the middle of the chain. If view is
                                // not a ConstraintLayout, the ClassCastException occurs only after
                                // the first six children were found.
                                ConstraintLayout root = (ConstraintLayout) view;
                                id = R.id.moderation_status;
                                TextView moderationStatus = (TextView) w0_2.o(view, id);
                                if (moderationStatus != null) {
                                    id = R.id.order_item_image;
                                    ImageView orderItemImage = (ImageView) w0_2.o(view, id);
                                    if (orderItemImage != null) {
                                        id = R.id.product_rating;
                                        RatingBar productRating = (RatingBar) w0_2.o(view, id);
                                        if (productRating != null) {
                                            id = R.id.rating_barrier;
                                            Barrier ratingBarrier = (Barrier) w0_2.o(view, id);
                                            if (ratingBarrier != null) {
                                                id = R.id.rating_layout;
                                                LinearLayout ratingLayout = (LinearLayout) w0_2.o(view, id);
                                                if (ratingLayout != null) {
                                                    id = R.id.reply_layout;
                                                    View childViewById = w0_2.o(view, id);
                                                    if (childViewById != null) {
                                                        // The reply child is bound only for its checks. If
                                                        // one of its own required children is missing, the
                                                        // exception names that inner id rather than
                                                        // reply_layout.
                                                        ReviewReplyLayoutBinding.bind(childViewById);
                                                        id = R.id.review_photo1;
                                                        ImageView found = (ImageView) w0_2.o(view, id);
                                                        if (found != null) {
                                                            id = R.id.review_photo2;
                                                            ImageView found2 = (ImageView) w0_2.o(view, id);
                                                            if (found2 != null) {
                                                                id = R.id.review_photo3;
                                                                ImageView found3 = (ImageView) w0_2.o(view, id);
                                                                if (found3 != null) {
                                                                    id = R.id.review_reply_barrier;
                                                                    Barrier found4 = (Barrier) w0_2.o(view, id);
                                                                    if (found4 != null) {
                                                                        id = R.id.seller;
                                                                        TextView seller = (TextView) w0_2.o(view, id);
                                                                        if (seller != null) {
                                                                            id = R.id.title;
                                                                            TextView title = (TextView) w0_2.o(view, id);
                                                                            if (title != null) {
                                                                                // Reached only when all eighteen lookups returned a
                                                                                // non-null view.
                                                                                return new FeedbackItemBinding(root, characteristicContainer, date, feedback, feedbackDate, feedbackMore, root, moderationStatus, orderItemImage, productRating, seller, title);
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
                            }
                        }
                    }
                }
            }
        }
        // For example, if feedback_date is absent, id still holds R.id.feedback_date, and
        // getResourceName turns it into the full package:id/feedback_date form for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FeedbackItemBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FeedbackItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the item's own root rather than the
        // parent. Attaching is done by hand below when z is true.
        View statistics = inflater.inflate(R.layout.feedback_item, viewGroup, false);
        if (z) {
            // The view is added before bind runs, so a layout missing a required child is already
            // in the parent when the exception is thrown.
            viewGroup.addView(statistics);
        }
        return bind(statistics);
    }
}
