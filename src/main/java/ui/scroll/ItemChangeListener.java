package ui.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.model3.j_2;

/**
 * Listener that reacts to changes in scroll position.
 *
 * <p>This implementation forwards the current holder to
 * {@link ScrollPicker.ItemStyler#applySelection}
 * together with the owner's current selection.
 */
public final class ItemChangeListener implements DiscreteScrollView.b_2 {

	public final ScrollPicker owner;

	/**
	 * Creates a new listener for the given owner.
	 *
	 * @param o the owning instance whose state and helpers are used
	 */
	public ItemChangeListener(ScrollPicker o) {
		this.owner = o;
	}

	/**
	 * Called with the newly positioned view holder.
	 *
	 * @param viewHolder view holder at the new position
	 */
	@java.lang.Override
	public final void a(RecyclerView.d0_2 viewHolder) {
		// A holder of any other type throws ClassCastException here.
		ScrollPicker.ItemHolder holder = (ScrollPicker.ItemHolder) viewHolder;
		ScrollPicker o = this.owner;
		j_2.i(o, "this$0");
		int i = ScrollPicker.STABLE;
		// The selection is read from the owner at callback time, not captured at construction, so
		// the newly positioned holder always reflects the current choice.
		ScrollPicker.ItemStyler.applySelection(holder, o.selection);
	}
}
