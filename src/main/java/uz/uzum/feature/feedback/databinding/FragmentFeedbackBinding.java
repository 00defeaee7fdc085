/*
 * Binds the feedback screen layout: an action bar, a compose view for the empty state, the
 * feedback list and a progress bar. inflate creates the view without attaching it, optionally adds
 * it to the parent, then hands it to bind. bind checks the four children in order. It either
 * returns a binding holding all of them plus the root, or throws a NullPointerException naming the
 * first missing id.
 */
package uz.uzum.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import wg.w0_2;

public final class FragmentFeedbackBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final CustomActionbar actionBar;
    public final ComposeView emptyReviewsContent;
    public final RecyclerView feedbackRecycler;
    public final ProgressBar progressBar;

    public FragmentFeedbackBinding(ConstraintLayout rootView, CustomActionbar actionBar, ComposeView emptyReviewsContent, RecyclerView feedbackRecycler, ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.emptyReviewsContent = emptyReviewsContent;
        this.feedbackRecycler = feedbackRecycler;
        this.progressBar = progressBar;
    }

    public static FragmentFeedbackBinding bind(View view) {
        CustomActionbar actionBar;
        ComposeView composeView;
        RecyclerView recyclerView;
        ProgressBar progressBar;
        // id follows the lookup in progress. For example, if feedback_recycler is missing, the
        // chain stops with id equal to R.id.feedback_recycler.
        int id = R.id.action_bar;
        actionBar = (CustomActionbar) w0_2.o(view, id);
        if (actionBar != null) {
            id = R.id.empty_reviews_content;
            composeView = (ComposeView) w0_2.o(view, id);
            if (composeView != null) {
                id = R.id.feedback_recycler;
                recyclerView = (RecyclerView) w0_2.o(view, id);
                if (recyclerView != null) {
                    id = R.id.progressBar1;
                    progressBar = (ProgressBar) w0_2.o(view, id);
                    if (progressBar != null) {
                        // The root is cast only after every child was found, so a root of another
                        // type fails with ClassCastException rather than the missing-view message.
                        return new FragmentFeedbackBinding((ConstraintLayout) view, actionBar, composeView, recyclerView, progressBar);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is this layout's root even when a parent is
        // given.
        View statistics = inflater.inflate(R.layout.fragment_feedback, viewGroup, false);
        if (z) {
            viewGroup.addView(statistics);
        }
        return bind(statistics);
    }
}
