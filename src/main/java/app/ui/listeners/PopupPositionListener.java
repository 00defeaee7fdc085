/*
 * Repositions the player view's popup window when the view it listens to changes size. On a layout
 * change whose width or height differs from before, and only while the popup is showing, it calls
 * the player view's q() and moves the popup with PopupWindow.update.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupPositionListener implements View.OnLayoutChangeListener {
    public final androidx.media3.ui.c_2 playerView;

    public PopupPositionListener(androidx.media3.ui.c_2 playerView) {
        this.playerView = playerView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        androidx.media3.ui.c_2 playerView = this.playerView;
        // Only reposition the popup when the view's size changed
        if (i3 - i != i7 - i5 || i4 - i2 != i8 - i6) {
            PopupWindow popupWindow = playerView.k;
            if (popupWindow.isShowing()) {
                playerView.q();
                int width = playerView.getWidth() - popupWindow.getWidth();
                int i9 = playerView.l;
                // x is the player width minus the popup width minus l, and y is minus the popup
                // height minus l. With 1080, 400, 300 and l = 24 that gives (656, -324). The -1
                // width and height keep the popup's current size.
                popupWindow.update(view, width - i9, -popupWindow.getHeight() - i9, -1, -1);
            }
        }
    }
}
