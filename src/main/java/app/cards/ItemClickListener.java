/*
 * Looks up the image string at the captured position and hands it to the adapter's image-click
 * callback. A position outside the list makes get() throw IndexOutOfBoundsException.
 */
package app.cards;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final AttachmentAdapter adapter;
    public final int position;

    public ItemClickListener(AttachmentAdapter attachmentAdapter, int position) {
        this.adapter = attachmentAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AttachmentAdapter this$0 = this.adapter;
        String image = this$0.getImages().get(this.position);
        this$0.getOnImageClick().invoke(image);
    }
}
