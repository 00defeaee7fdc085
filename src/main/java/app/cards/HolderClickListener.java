/*
 * Forwards a tap on a characteristic row to the adapter's toggleSelection, passing the holder and
 * position captured when the listener was created. The third argument is always false from this
 * path.
 */
package app.cards;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final CharacteristicAdapter adapter;
    public final CharacteristicAdapter.ViewHolder holder;
    public final int position;

    public HolderClickListener(CharacteristicAdapter characteristicAdapter, CharacteristicAdapter.ViewHolder viewHolder, int position) {
        this.adapter = characteristicAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CharacteristicAdapter this$0 = this.adapter;
        CharacteristicAdapter.ViewHolder holder = this.holder;
        this$0.toggleSelection(holder, this.position, false);
    }
}
