/*
 * Handles a tap on a category row. A tap within 500 ms of the fragment's last recorded click is
 * dropped. Otherwise every child of the fragment's layout is hidden except the one at the tapped
 * node's position. An expanded node is then collapsed through toggleNode. A collapsed one has its
 * row slide up while a coroutine in the fragment's lifecycle scope updates the node.
 */
package app.catalog;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;

import app.lifecycle.LifecycleUtils;

import app.ui.animation.SwitchedAnimatorUpdateListener;

import app.util2.CoreUtils;

import collections.CollectionUtils;

import tree.TreeNode;

import java.util.Iterator;
import java.util.List;

/** Listener for category item click events. */
public final class CategoryItemClickListener implements View.OnClickListener{
    private final CategoryFragment fragment;
    private final TreeNode node;
    private final TreeNode tree;
    private final View view;

    public CategoryItemClickListener(CategoryFragment fragment, TreeNode node, TreeNode tree, View view) {
        this.fragment = fragment;
        this.node = node;
        this.tree = tree;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        CategoryFragment.Companion companion = CategoryFragment.COMPANION;

        // Ignore clicks that follow the previous one within 500 ms.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime > 500) {
            fragment.lastClickTime = SystemClock.elapsedRealtime();

            // The header count offsets child indexes, so child i is compared with position i -
            // size among the tree's children.
            List list = (List) CollectionUtils.getValue(fragment.getCategoryViewModel().headers.snapshot());
            int size = list != null ? list.size() : 0;
            int count = fragment.getBinding().ll.getChildCount();
            for (int i = 0; i < count; i++) {
                int i2 = i - size;
                Number number = node.id;
                long longValue = number.longValue();

                // Finds the tapped node's index among the tree's children by id, and uses 0 if no
                // child matches. Example: with two headers and the node at index 1, only child 3
                // stays visible.
                Iterator it = tree.children.iterator();
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i3 = 0;
                        break;
                    } else {
                        Long id = ((TreeNode) it.next()).id;
                        if (id != null && longValue == id.longValue()) {
                            break;
                        }
                        i3++;
                    }
                }
                if (i2 != i3) {

                    View childAt = fragment.getBinding().ll.getChildAt(i);
                    // Visibility 4 is View.INVISIBLE, so hidden rows keep their space in the
                    // layout.
                    childAt.setVisibility(4);
                }
            }
            // The hiding loop above runs before this check, so an expanded node is collapsed after
            // the other rows are already hidden.
            if (node.isExpanded()) {
                fragment.toggleNode(node);
                return;
            }
            // Animates from the view's current Y to 40 dp plus the recycler's vertical scroll
            // offset, over 250 ms.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(view.getY(), ((float) CoreUtils.dpToPx(fragment.K0(), 40)) + ((float) fragment.getBinding().recycler.computeVerticalScrollOffset()));
            ofFloat.setDuration(250L);
            ofFloat.addUpdateListener(new SwitchedAnimatorUpdateListener(ofFloat, 1, view));
            ofFloat.start();
            LifecycleUtils.getLifecycleScope(fragment).launch(new CategoryFragment.UpdateNodeSuspend(fragment, node, null));
        }
    }
}
