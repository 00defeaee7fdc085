package scope.fragment;

import androidx.fragment.app.FragmentFactory;

import app.categorytree.CategoryTreeFragment;
import app.navigation4.Converter;
import category.CategoryTreeNode;
import delegates.Property;

import app.model3.j_2;

/**
 * A {@link Converter} implementation that creates a new instance of
 * a {@link CategoryTreeFragment}.
 *
 * <p>This factory uses the provided {@link CategoryTreeNode} to
 * configure the created fragment.</p>
 */
public final class ScopeFragmentFactory implements Converter {

	public final ScopeScreen owner;
	public final CategoryTreeNode state;

	/**
	 * Constructs a new instance of this factory.
	 *
	 * @param o the owning {@link ScopeScreen}, which provides
	 *          the scope ID.
	 * @param s the {@link CategoryTreeNode} that will be passed
	 *          to newly created fragments.
	 */
	public ScopeFragmentFactory(ScopeScreen o, CategoryTreeNode s) {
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
	public final Object convert(Object input) {
		// The input only goes through this cast and never shapes the fragment; an input of the
		// wrong type throws ClassCastException.
		FragmentFactory argument = (FragmentFactory) input;
		ScopeScreen v = this.owner;
		j_2.i(v, "this$0");
		CategoryTreeNode s = this.state;
		j_2.i(s, "$state");

		CategoryTreeFragment.Companion.getClass();
		String scopeId = v.scopeId;
		j_2.i(scopeId, "scopeId");

		// Each call creates a new fragment, so no two screens ever share one fragment instance or
		// its values.
		CategoryTreeFragment f = new CategoryTreeFragment();

		// Each delegate setter takes its matching property descriptor: index 0 for the scope ID
		// and index 1 for the state. Swapping them would bind each value to the wrong property.
		Property<Object>[] p = CategoryTreeFragment.delegatedProperties;
		Property<Object> scopeProp = p[0];
		f.scopeIdDelegate.setValue(f, scopeId, scopeProp);

		Property<Object> stateProp = p[1];
		f.stateDelegate.setValue(f, s, stateProp);

		return f;
	}
}
