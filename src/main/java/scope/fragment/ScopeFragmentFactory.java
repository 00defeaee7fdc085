package scope.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.categorytree.CategoryTreeFragment;
import app.navigation4.Converter;
import category.CategoryTreeNode;
import filters.ui.FiltersFragment;

import app.model3.j_2;

/**
 * A {@link Converter} implementation that creates a new instance of
 * a {@link CategoryTreeFragment}.
 *
 * <p>This factory uses the provided {@link CategoryTreeNode} to
 * configure the created fragment.</p>
 */
public final class ScopeFragmentFactory implements Converter<FragmentFactory, Fragment> {

	public final FiltersFragment owner;
	public final CategoryTreeNode state;

	/**
	 * Constructs a new instance of this factory.
	 *
	 * @param o the owning {@link FiltersFragment}, which provides
	 *          the scope ID.
	 * @param s the {@link CategoryTreeNode} that will be passed
	 *          to newly created fragments.
	 */
	public ScopeFragmentFactory(FiltersFragment o, CategoryTreeNode s) {
		this.owner = o;
		this.state = s;
	}

	/**
	 * Creates a new {@link CategoryTreeFragment} for the given {@link FragmentFactory}.
	 *
	 * <p>This method is triggered through the {@link Converter}
	 * interface and will always return a fragment instance of type
	 * {@link CategoryTreeFragment}.
	 *
	 * @param input the {@link FragmentFactory} instance
	 * @return a new {@link CategoryTreeFragment} configured with
	 *         the scope ID and state from this factory
	 */
	@java.lang.Override
	public final Fragment convert(FragmentFactory input) {
		// The input never shapes the fragment.
		FiltersFragment v = this.owner;
		j_2.i(v, "this$0");
		CategoryTreeNode s = this.state;
		j_2.i(s, "$state");

		String scopeId = v.getScopeId();
		j_2.i(scopeId, "scopeId");

		// Each call creates a new fragment, so no two screens ever share one fragment instance or
		// its values.
		CategoryTreeFragment f = new CategoryTreeFragment();

		// Each property is written into the fragment's arguments, under its own key.
		f.setScopeId(scopeId);
		f.setSelectedCategory(s);

		return f;
	}
}
