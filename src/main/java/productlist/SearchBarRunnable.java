/*
 * Makes the product list's search info bar visible, then sets it expanded or collapsed from the
 * flag fixed at construction.
 */
package productlist;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchBarRunnable implements Runnable {
    public final ProductListFragment fragment;
    public final boolean expanded;

    public SearchBarRunnable(ProductListFragment fragment, boolean expanded) {
        this.fragment = fragment;
        this.expanded = expanded;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProductListFragment.Companion companion = ProductListFragment.Companion;
        ProductListFragment fragment = this.fragment;
        uq.j_2.i(fragment, "this$0");
        AppBarLayout appBarLayout = fragment.getBinding().searchInfoBar;
        uq.j_2.h(appBarLayout, "binding.searchInfoBar");
        // 0 is View.VISIBLE. The bar is shown before setExpanded, so the expand state is applied
        // to a bar that is already visible.
        appBarLayout.setVisibility(0);
        fragment.getBinding().searchInfoBar.setExpanded(expanded);
    }
}
