/*
 * Binds the my-reviews screen layout: an action bar above a tab row and a ViewPager2 pager.
 * inflate builds the view, optionally adds it to the parent and passes it to bind. bind checks
 * four required children in order and stops at the first missing one with a NullPointerException
 * naming its id. The empty-reviews compose view and the root are checked or cast but not kept, so
 * the binding exposes only the action bar, tabs and pager.
 */
package uz.uzum.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import p7.a_2;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import wg.w0_2;

public final class FragmentMyReviewsBinding implements a_2 {
    public final CustomActionbar actionBar;
    public final TabLayout feedbackTabLayout;
    public final ViewPager2 viewPager;

    public FragmentMyReviewsBinding(CustomActionbar actionBar, TabLayout feedbackTabLayout,
                                    ViewPager2 viewPager) {
        this.actionBar = actionBar;
        this.feedbackTabLayout = feedbackTabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentMyReviewsBinding bind(View view) {
        CustomActionbar actionBar;
        ComposeView emptyReviews;
        TabLayout feedbackTabLayout;
        ViewPager2 viewPager;
        int id = R.id.action_bar;
        actionBar = (CustomActionbar) w0_2.o(view, id);
        if (actionBar != null) {
            id = R.id.empty_reviews;
            emptyReviews = (ComposeView) w0_2.o(view, id);
            if (emptyReviews != null) {
                id = R.id.feedback_tabLayout;
                feedbackTabLayout = (TabLayout) w0_2.o(view, id);
                if (feedbackTabLayout != null) {
                    id = R.id.viewPager;
                    viewPager = (ViewPager2) w0_2.o(view, id);
                    if (viewPager != null) {
                        // The root cast runs last, after all four lookups. A wrong root type
                        // therefore surfaces as ClassCastException only when every child exists.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        return new FragmentMyReviewsBinding(actionBar, feedbackTabLayout, viewPager);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FragmentMyReviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyReviewsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View statistics = inflater.inflate(R.layout.fragment_my_reviews, viewGroup, false);
        // When z is true, the view is added to viewGroup by hand; the inflate call itself never
        // attaches it.
        if (z) {
            viewGroup.addView(statistics);
        }
        return bind(statistics);
    }
}
