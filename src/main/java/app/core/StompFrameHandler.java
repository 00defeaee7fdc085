/*
 * Adapts several single-method callback interfaces onto one class: each instance holds an int kind
 * and an untyped target, and every callback casts target to the type it needs. invoke and run
 * choose a branch by kind, while apply, evaluate and test ignore it, so the creator must pair each
 * interface use with a target of the matching type or the cast throws ClassCastException. The
 * paths mark event-store rows as dropped, hand player state to media listeners, evaluate a
 * piecewise power curve, log campaign impressions, and track STOMP heart-beats from incoming
 * frames.
 */
package app.core;

import android.database.Cursor;
import android.util.Log;

import androidx.media3.common.w_2;

import campaigns.BannerCampaign;
import campaigns.Campaign;
import campaigns.CardCampaign;
import campaigns.ImageCampaign;
import campaigns.ModalCampaign;

import checks.CoreSetup;

import com.caltetix.android.chat.ChatService;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import display.CallbackRegistry;
import display.DisplayController;
import display.ProductListHandler;
import display.ReviewMenuHandler;

import frames.StompFrame;

import kotlin.jvm.functions.Function0;

import metrics.DroppedEvents;

import playback.PlaybackState;
import playback.PlayerEngine;

import scheduling.SchedulerPool;

import stomp.HeartBeatTask;

import store.EventStore;

import tasks.FramePredicate;
import tasks.RunAction;

import text.CaptionGroup;

import transport.PayloadEncoding;

import util.ListenerRegistry;

import java.util.Collection;
import java.util.concurrent.ThreadPoolExecutor;

public final class StompFrameHandler implements DoubleTransform, ListenerRegistry.Event, androidx.media3.exoplayer.source.l_2.a_2, EventStore.CursorFunction, RunAction, MessagesListAdapter.d_2, FramePredicate, HeartBeatTask.Callback {
    /**
     * Used only by invoke (1, 2, otherwise default) and run (7, otherwise default).
     */
    public final int kind;
    public final Object target;

    public StompFrameHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the argument as a cursor of event rows and records each row's column-0 id as dropped
     * for reaching its retry limit, with column 1 passed as the extra string; returns null.
     */
    @Override public final Object apply(final Object o) {
        final EventStore store = (EventStore) target;
        final Cursor cursor = (Cursor) o;
        final PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;

        // getClass throws NullPointerException for a null store before any row is consumed.
        store.getClass();
        // moveToNext starts from the cursor's current position, so rows the caller already passed
        // are skipped; an empty cursor records nothing.
        while (cursor.moveToNext()) {
            final int eventId = cursor.getInt(0);
            final String str = cursor.getString(1);
            store.recordDroppedEvents(eventId, DroppedEvents.Reason.MAX_RETRIES_REACHED, str);
        }

        return null;
    }

    /**
     * Hands the target to the listener argument: kind 1 calls n and then E with the
     * PlaybackState's loading flag, kind 2 passes the w_2 item to V, and any other kind passes a
     * CaptionGroup to g.
     */
    @Override public final void invoke(final Object o) {
        final androidx.media3.common.p_2.c_2 listener;
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 1:
                final PlaybackState this$0 = (PlaybackState) target;
                listener = (androidx.media3.common.p_2.c_2) o;
                final int i = PlayerEngine.EVENT_ID;
                final boolean isLoading = this$0.isLoading;
                listener.n();
                listener.E(this$0.isLoading);
                return;
            case 2:
                final w_2 mediaItem = (w_2) target;
                listener = (androidx.media3.common.p_2.c_2) o;
                final int eventId = PlayerEngine.EVENT_ID;
                listener.V(mediaItem);
                return;
            default:
                final CaptionGroup captions = (CaptionGroup) target;
                listener = (androidx.media3.common.p_2.c_2) o;
                listener.g(captions);
                return;
        }
    }

    /**
     * Below threshold times linearSlope the input is divided by linearSlope; otherwise the result
     * is (x^(1/gamma) − offset) / scale. When linearOffset and powerOffset are zero, this undoes
     * the default branch of TransportDispatcher.evaluate. Example: threshold 0.1 and linearSlope 2
     * put the split at 0.2, so x = 0.1 gives 0.05; with gamma 2, offset 0 and scale 1, x = 0.25
     * gives 0.5.
     */
    @Override public final double evaluate(final double x) {
        TransferParams function = (TransferParams) target;
        CoreSetup.checkParameterNotNull(function, "$function");
        return x >= function.threshold * function.linearSlope ? (Math.pow(x, 1.0d / function.gamma) - function.offset) / function.scale : x / function.linearSlope;
    }

    /**
     * kind 7 handles a displayed campaign; any other kind runs the target Function0 through
     * ChatService.invokeCallback.
     */
    @Override public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 7:
                DisplayController controller = (DisplayController) target;
                ReviewMenuHandler handler = controller.handler;
                handler.getClass();
                Campaign message = controller.message;
                // Test messages skip the id lookup and impression logging but still reach the
                // listeners below.
                if (!message.metadata.isTestMessage) {
                    // ProductListHandler is attached as a success listener and is not awaited
                    // here.
                    handler.installations.getId().addSuccessListener(new ProductListHandler(handler, message));
                    // counted ends true only when every action the campaign type checks is
                    // present, for example false for a card with a primary action but no secondary
                    // one; unhandled types log an error and stay false.
                    boolean counted = true;
                    boolean missing;
                    switch (message.type) {
                        case CARD:
                            {
                                CardCampaign card = (CardCampaign) message;
                                boolean hasPrimary = !ReviewMenuHandler.isMissing(card.primaryAction);
                                boolean hasSecondary = !ReviewMenuHandler.isMissing(card.secondaryAction);
                                if (hasPrimary && hasSecondary) {
                                    break;
                                }
                                counted = false;
                                break;
                            }
                        case MODAL:
                            missing = ReviewMenuHandler.isMissing(((ModalCampaign) message).action);
                            counted = !missing;
                            break;
                        case BANNER:
                            missing = ReviewMenuHandler.isMissing(((BannerCampaign) message).action);
                            counted = !missing;
                            break;
                        case IMAGE_ONLY:
                            missing = ReviewMenuHandler.isMissing(((ImageCampaign) message).action);
                            counted = !missing;
                            break;
                        default:
                            {
                                Log.e("FIAM.Headless",
                                        "Unable to determine if impression should be counted as conversion.");
                                counted = false;
                                break;
                            }
                    }
                    handler.logEvent(message, "fiam_impression", counted);
                }
                // Each registered impression listener gets its own task carrying the message, run
                // on the shared CallbackRegistry.EXECUTOR pool rather than on this thread.
                for (CallbackRegistry.ImpressionEntry entry : (Collection<CallbackRegistry.ImpressionEntry>) handler.registry.listeners.values()) {
                    ThreadPoolExecutor executor = CallbackRegistry.EXECUTOR;
                    entry.getClass();
                    executor.execute(new androidx.lifecycle.e_2(entry, 11, message));
                }
                return;
            default:
                ChatService.invokeCallback((Function0) target);
                return;
        }
    }

    /**
     * Updates heart-beat state from each incoming frame and returns whether to pass it on; only an
     * UNKNOWN frame whose payload is exactly a newline returns false.
     */
    @Override public final boolean test(final Object frame) {
        HeartBeatTask client = (HeartBeatTask) target;
        StompFrame stompFrame = (StompFrame) frame;

        client.getClass();
        final String command = stompFrame.command;
        // A null command throws NullPointerException here, before the switch.
        command.getClass();
        boolean passThrough = true;
        switch (command) {
            case "CONNECTED":
                String headerValue = stompFrame.findHeader("heart-beat");
                if (null != headerValue) {
                    // Only the first comma-separated value is read, and a non-numeric one makes
                    // parseInt throw NumberFormatException. Example: clientHeartbeat 10000 and
                    // header "5000,20000" give max(10000, 5000) = 10000.
                    String[] values = headerValue.split(",");
                    // Use the larger of the client's and the server's heart-beat interval
                    if (client.clientHeartbeat > 0) {
                        client.serverHeartbeat = Math.max(client.clientHeartbeat, Integer.parseInt(values[0]));
                    }
                }

                // With no header, or a non-positive clientHeartbeat, serverHeartbeat keeps its
                // earlier value; monitoring starts only if it is positive.
                if (client.serverHeartbeat > 0) {
                    client.scheduler = SchedulerPool.DEFAULT;

                    if (client.serverHeartbeat > 0) {
                        String log = "Client will listen to server heart-beat every " + client.serverHeartbeat + " ms";
                        Log.d("a", log);
                        client.scheduleServerCheck();
                        client.lastServerHeartbeat = System.currentTimeMillis();
                    }
                }
                break;
            case "MESSAGE":
                client.onServerActivity();
                break;
            case "SEND":
                client.getClass();
                break;
            case "UNKNOWN":
                // A bare newline is a server heart-beat: it counts as server activity and is not
                // passed on.
                passThrough = !"\n".equals(stompFrame.payload);
                if (!passThrough) {
                    Log.d("a", "<<< PONG");
                    client.onServerActivity();
                }
                break;
        }

        return passThrough;
    }

}
