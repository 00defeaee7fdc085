/*
 * Like StompFrameHandler, maps several single-method callbacks onto one class whose int kind picks
 * a branch and whose untyped target each method casts to its own type. The largest path, apply
 * with kind 5, posts a gzip-compressed JSON batch over HTTP and reduces the outcome to a status,
 * an optional redirect URL and a wait before the next request. The remaining callbacks share only
 * this dispatch. They group cursor rows into metadata sets, forward events through a deferred
 * sink, open database transactions, route a filter to its selection screen, evaluate and clamp a
 * piecewise curve, and close STOMP or socket connections. Checked exceptions thrown inside apply
 * leave it unchecked through rethrow.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.l0_2;
import androidx.media3.common.y_2;

import app.filter2.Filter;
import app.filter2.MultipleChoiceFilter;
import app.navigation3.AppRouter;
import app.navigation4.FragmentScreen;

import backend.TransportBackend;

import callbacks.ScheduleCallback;

import checks.CoreSetup;

import collections.CollectionUtils2;
import collections.CollectionUtils3;

import com.google.firebase.encoders.EncodingException;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import connection.SocketConnection;

import deferred.DeferredSink;

import dispatch.MainViewModel;

import display.ReviewMenuHandler;

import encoding.JsonDataEncoder;

import events.EventHandle;
import events.EventSink;
import events.PendingSink;

import filters.ui.FiltersFragment;
import filters.ui.MultipleChoiceArgs;

import frames.LifecycleEvent;

import function.PairCallback;

import listeners.FilterDetailClickListener;

import logging.LogUtils;

import model.BatchedRequest;
import model.LogResponse;

import playback.PlayerEngine;

import ranges.RangeUtils;

import stomp.StompClient;

import store.EventStore;

import tasks.ResultAction;
import tasks.RunAction;

import transport.EventPriority;
import transport.EventTransport;
import transport.PayloadEncoding;
import transport.TransportEvent;

import util.ListenerRegistry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TransportDispatcher implements DoubleTransform, l0_2, ListenerRegistry.Event, EventStore.CursorFunction, EventSink, ResultAction, ReviewMenuHandler.PayloadListener, FilterDetailClickListener, RunAction {
    /**
     * Chooses the branch in apply (5, 7, default), invoke (3, default), evaluate (0, default) and
     * run (12, default); the other methods ignore it.
     */
    public final int kind;
    public final Object target;

    public TransportDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every event reaches the sink's current delegate, and while that delegate is still a
     * PendingSink it is also appended to bus.pending. Holding the bus monitor makes the type
     * check, the append and the forward a single step for other code that synchronizes on the same
     * bus.
     */
    @Override
    public final void dispatchEvent(EventHandle event) {
        DeferredSink bus = (DeferredSink) target;
        synchronized (bus) {
            if (bus.delegate instanceof PendingSink) {
                bus.pending.add(event);
            }
            bus.delegate.dispatchEvent(event);
        }
    }

    /**
     * Wrapping the whole body lets checked exceptions, such as IOException from openConnection or
     * getResponseCode, leave through rethrow unchanged.
     */
    @Override
    public final Object apply(Object o) {
        try {
            final int kind = this.kind;
            final Object target = this.target;
            switch (kind) {
                case 5:
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) o;
                    backend.getClass();
                    URL url = request.url;
                    String tag = LogUtils.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30000 ms, while the read timeout comes from the
                    // backend. Redirects are not followed, so 301, 302 and 307 reach the caller
                    // together with their Location.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // These headers match the GZIPOutputStream and JSON encoder below and accept a
                    // gzip-compressed reply.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Expanded try-with-resources: the gzip stream is closed first, which writes
                    // its trailer, and then the connection stream is closed. A close failure
                    // during an earlier error is added as suppressed instead of replacing it.
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            OutputStream gzip = new GZIPOutputStream(outputStream);
                            try {
                                JsonDataEncoder encoder = backend.dataEncoder;
                                BatchedRequest payload = request.payload;
                                encoder.encode(new BufferedWriter(new OutputStreamWriter(gzip)), payload);
                            } catch (Throwable th7) {
                                Throwable th8 = th7;
                                try {
                                    gzip.close();
                                } catch (Throwable th9) {
                                    th8.addSuppressed(th9);
                                }
                                throw th8;
                            }
                            gzip.close();
                        } catch (Throwable th10) {
                            Throwable th11 = th10;
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th12) {
                                    th11.addSuppressed(th12);
                                }
                            }
                            throw th11;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        LogUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        LogUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    // getResponseCode is outside that try, so its IOException goes to the outer
                    // catch and is rethrown.
                    int statusCode = connection.getResponseCode();
                    Integer code = statusCode;
                    String tag2 = LogUtils.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag2, 4)) {
                        Log.i(tag2, String.format("Status Code: %d", code));
                    }
                    LogUtils.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    LogUtils.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Example: 307 returns its Location URL with wait 0, 404 returns only its
                    // status, and only 200 reads the body.
                    if (statusCode != 302 && statusCode != 301 && statusCode != 307) {
                        if (statusCode != 200) {
                            return new TransportBackend.HttpResponse(statusCode, null, 0L);
                        }
                        InputStream inputStream = connection.getInputStream();
                        TransportBackend.HttpResponse response;
                        try {
                            InputStream responseStream;
                            // The body is decompressed only when the server labels it gzip;
                            // otherwise it is parsed as received.
                            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                responseStream = new GZIPInputStream(inputStream);
                            } else {
                                responseStream = inputStream;
                            }
                            try {
                                // Of the parsed LogResponse, only nextRequestWaitMillis is kept.
                                response = new TransportBackend.HttpResponse(statusCode, null, LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis);
                            } catch (Throwable th) {
                                Throwable th2 = th;
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable th3) {
                                        th2.addSuppressed(th3);
                                    }
                                }
                                throw th2;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        } catch (Throwable th4) {
                            Throwable th5 = th4;
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                            }
                            throw th5;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                    // Without a Location header, new URL throws MalformedURLException, which the
                    // outer catch rethrows.
                    String headerField = connection.getHeaderField("Location");
                    return new TransportBackend.HttpResponse(statusCode, new URL(headerField), 0L);
                case 7:
                    // kind 7 groups rows by the long in column 0, adding a MetadataEntry of
                    // columns 1 and 2 to that id's set. A set is created the first time an id
                    // appears, and sets already in the map are extended rather than replaced.
                    // Example: rows (4, a, x), (4, b, y), (9, c, z) leave 4 with two entries and 9
                    // with one.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) o;
                    PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                default:
                    // Returns the target content unchanged; the Boolean argument is not used.
                    CampaignProto$ThickContent content = (CampaignProto$ThickContent) target;
                    Boolean isImpression = (Boolean) o;
                    return content;
            }
        } catch (Throwable th13) {
            throw rethrow(th13);
        }
    }

    /**
     * Passes the arguments to the PairCallback in swapped order, string first; only the string is
     * null-checked, so a null bundle is forwarded as is.
     */
    @Override
    public final void b(Bundle bundle, String str) {
        final PairCallback tmp0 = (PairCallback) target;
        CoreSetup.checkParameterNotNull(tmp0, "$tmp0");
        CoreSetup.checkParameterNotNull(str, "p0");
        tmp0.invoke(str, bundle);
    }

    /**
     * Wraps the bytes in a default-priority TransportEvent and schedules it. The target must be a
     * MainViewModel, because the EventTransport cast is followed by a cast to that class.
     */
    public final void sendPayload(byte[] payload) {
        EventTransport sender = (EventTransport) target;
        TransportEvent event = new TransportEvent<>(payload, EventPriority.DEFAULT);
        MainViewModel model = (MainViewModel) sender;
        model.getClass();
        model.schedule(event, new ScheduleCallback(12));
    }

    /**
     * Opens the multiple-choice screen for one filter, preselecting only the chosen values that
     * belong to it. Example: with values chosen for filters 3 and 5 and a filter id of 3, only
     * filter 3's values are passed. A filter that is not a MultipleChoiceFilter makes the cast in
     * the screen arguments throw.
     */
    public final void applyFilter(Filter filter) {
        FiltersFragment this$0 = (FiltersFragment) target;
        FiltersFragment.Companion companion = FiltersFragment.Companion;
        CoreSetup.checkParameterNotNull(this$0, "this$0");
        CoreSetup.checkParameterNotNull(filter, "filter");
        ArrayList selected = CollectionUtils2.filterInstances(MultipleChoiceFilter.MultipleChoiceValue.class, this$0.getViewModel().state.selection.getSelectedValues());

        ArrayList destination = new ArrayList<>();
        for (Object o : selected) {
            if (((MultipleChoiceFilter.MultipleChoiceValue) o).getFilterId() == filter.getId()) {
                destination.add(o);
            }
        }
        Set selectedValues = CollectionUtils3.toSet(destination);
        ((AppRouter) this$0.routerLazy.getValue()).forward(new FragmentScreen("multipleChoice", new MultipleChoiceArgs(this$0.getRequestKey(), (MultipleChoiceFilter) filter, selectedValues)), false);
    }

    /**
     * Starts a transaction on the target database and returns null. Under SQLiteDatabase rules,
     * the same thread must later call endTransaction, after setTransactionSuccessful if the work
     * is to be committed.
     */
    public final Object beginDatabaseTransaction() {
        SQLiteDatabase db = (SQLiteDatabase) target;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        db.beginTransaction();
        return null;
    }

    /**
     * kind 3 passes the holder's owner's playerState to the listener's T; any other kind passes
     * the y_2 target to c.
     */
    @Override
    public final void invoke(Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 3:
                final PlayerEngine.ListenerHolder holder = (PlayerEngine.ListenerHolder) target;
                ((androidx.media3.common.p_2.c_2) o).T(holder.owner.playerState);
                return;
            default:
                final y_2 mediaItem = (y_2) target;
                ((androidx.media3.common.p_2.c_2) o).c(mediaItem);
                return;
        }
    }

    @Override
    public final double evaluate(double x) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                // kind 0 evaluates the ColorModel's own transform and passes the result, together
                // with its min and max, to RangeUtils.clamp.
                ColorModel this$0 = (ColorModel) target;
                CoreSetup.checkParameterNotNull(this$0, "this$0");
                return RangeUtils.clamp(this$0.transform.evaluate(x), this$0.min, this$0.max);
            default:
                TransferParams function = (TransferParams) target;
                CoreSetup.checkParameterNotNull(function, "$function");
                // At or above threshold the result is (scale·x + offset)^gamma + powerOffset;
                // below it, linearSlope·x + linearOffset. Example: with scale 1, offset 0, gamma 2
                // and powerOffset 0, x = 0.5 gives 0.25; with threshold 0.1, linearSlope 2 and
                // linearOffset 0, x = 0.05 gives 0.1.
                return x >= function.threshold ? Math.pow((function.scale * x) + function.offset, function.gamma) + function.powerOffset : (function.linearSlope * x) + function.linearOffset;
        }
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // kind 12 cancels both the lifecycle and heart-beat disposables before CLOSED is
            // emitted to lifecycle listeners; any other kind only disconnects the SocketConnection
            // target.
            case 12:
                StompClient client = (StompClient) target;
                int defaultId = StompClient.DEFAULT_ID;
                client.getClass();
                Log.d("e", "Stomp disconnected");
                client.getLifecycleDisposable().cancel();
                client.getHeartbeatDisposable().cancel();
                LifecycleEvent closed = new LifecycleEvent(LifecycleEvent.Type.CLOSED);
                client.lifecycleEvents.emit(closed);
                return;
            default:
                ((SocketConnection) target).disconnect();
                return;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is erased, so the original throwable propagates unchanged. T is inferred as
        // RuntimeException at call sites, and the RuntimeException return type lets callers write
        // throw rethrow(th) to end a branch.
        throw (T) th;
    }
}
