/*
 * Opens MainActivity from the product card when a category is tapped, passing the category id
 * given at construction.
 */
package app.productcard2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.caltetix.android.MainActivity;

public final class ProductCategoryClickListener implements View.OnClickListener {
    public final ProductCardFragment fragment;
    public final long categoryId;

    public ProductCategoryClickListener(ProductCardFragment productCardFragment, long categoryId) {
        this.fragment = productCardFragment;
        this.categoryId = categoryId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductCardFragment.Companion companion = ProductCardFragment.Companion;
        Fragment fragment = this.fragment;
        uq.j_2.i(fragment, "this$0");
        int defaultCode = MainActivity.DEFAULT_CODE;
        Context context = fragment.requireContext();
        // The intent carries category_id as a long and to_category set to true. requireContext
        // throws if the fragment is no longer attached, so the click fails instead of starting the
        // activity.
        Intent intent = new Intent(context, (Class<?>) MainActivity.class).putExtra("category_id", this.categoryId).putExtra("to_category", true);
        uq.j_2.h(intent, "Intent(context, MainActi…NT_TO_CATEGORY_KEY, true)");
        fragment.startActivity(intent);
    }
}
