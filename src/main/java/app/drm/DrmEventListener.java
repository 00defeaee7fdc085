/*
 * Turns each platform MediaDrm event into a message on a Handler. onEvent takes the Handler from
 * the enclosing object of the stored listener and sends the event code as the message's what and
 * the session id as its obj.
 */
package app.drm;

import android.media.MediaDrm;
import android.os.Handler;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final androidx.media3.exoplayer.drm.g_2 sessionManager;
    public final androidx.media3.exoplayer.drm.f_2.b_2 listener;

    public DrmEventListener(androidx.media3.exoplayer.drm.g_2 sessionManager, DefaultDrmSessionManager.a_2 listener) {
        this.sessionManager = sessionManager;
        this.listener = listener;
    }

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        androidx.media3.exoplayer.drm.g_2 sessionManager = this.sessionManager;
        androidx.media3.exoplayer.drm.f_2.b_2 listener = this.listener;
        // Each getClass call throws NullPointerException at once if its reference is null. The
        // extra and data arguments are not forwarded.
        sessionManager.getClass();
        // A listener of any other b_2 type fails here with ClassCastException.
        Handler handler = ((DefaultDrmSessionManager.a_2) listener).this$0.y;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
