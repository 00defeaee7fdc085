/*
 * Binds the reply block shown under a review, used both on its own and nested inside the feedback
 * item. bind checks six children in order: content, date, header layout and three photos. It keeps
 * the root and the photos, while the text views and header are required but not stored. A missing
 * child ends the chain with a NullPointerException naming its id. inflate builds the view,
 * optionally adds it to the parent, and binds it.
 */
package uz.uzum.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ReviewReplyLayoutBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final ImageView replyPhoto1;
    public final ImageView replyPhoto2;
    public final ImageView replyPhoto3;

    public ReviewReplyLayoutBinding(ConstraintLayout rootView, ImageView replyPhoto1, ImageView replyPhoto2, ImageView replyPhoto3) {
        this.rootView = rootView;
        this.replyPhoto1 = replyPhoto1;
        this.replyPhoto2 = replyPhoto2;
        this.replyPhoto3 = replyPhoto3;
    }

    public static ReviewReplyLayoutBinding bind(View view) {
        TextView replyContent;
        TextView replyDate;
        ConstraintLayout replyHeaderLayout;
        ImageView replyPhoto1;
        ImageView replyPhoto2;
        ImageView replyPhoto3;
        // id tracks the current lookup, so the error names exactly the child that failed, for
        // example R.id.reply_photo2 when the second photo is absent.
        int id = R.id.reply_content;
        replyContent = (TextView) w0_2.o(view, id);
        if (replyContent != null) {
            id = R.id.reply_date;
            replyDate = (TextView) w0_2.o(view, id);
            if (replyDate != null) {
                id = R.id.reply_header_layout;
                replyHeaderLayout = (ConstraintLayout) w0_2.o(view, id);
                if (replyHeaderLayout != null) {
                    // The root is cast after the header checks but before the photo lookups, so a
                    // root that is not a ConstraintLayout fails here with ClassCastException.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    id = R.id.reply_photo1;
                    replyPhoto1 = (ImageView) w0_2.o(view, id);
                    if (replyPhoto1 != null) {
                        id = R.id.reply_photo2;
                        replyPhoto2 = (ImageView) w0_2.o(view, id);
                        if (replyPhoto2 != null) {
                            id = R.id.reply_photo3;
                            replyPhoto3 = (ImageView) w0_2.o(view, id);
                            if (replyPhoto3 != null) {
                                return new ReviewReplyLayoutBinding(rootView, replyPhoto1, replyPhoto2, replyPhoto3);
                            }
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ReviewReplyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReviewReplyLayoutBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the reply root itself is the view returned and bound.
        View statistics = inflater.inflate(R.layout.review_reply_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(statistics);
        }
        return bind(statistics);
    }
}
