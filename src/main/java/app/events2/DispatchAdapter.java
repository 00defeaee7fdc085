/*
 * Implements many unrelated single-method callback interfaces in one class; every instance carries
 * an int kind and an Object target fixed by the constructor. Each callback casts target to the
 * type it needs and acts on it. Of these, apply, handle and invoke also branch on kind to choose
 * between behaviours, while the other callbacks ignore kind. A caller must pair each kind with a
 * target of the matching type, because a mismatch fails with ClassCastException only when the
 * callback runs. Both fields are final, so an instance holds no changing state of its own.
 */
package app.events2;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.Fragment;

import actions.ActionDispatcher;
import analytics.AnalyticsDeferredProxy;
import analytics.AnalyticsListener;
import app.core.RealFunction;
import app.deeplink.DeeplinkHandler;
import app.layout.MiscHelpers;
import breadcrumbs.BreadcrumbHandler;
import callbacks.TaggedCallback;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.caltetix.android.MainActivity;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import connector.AnalyticsConnector;
import deferred.DeferredProvider;
import deferred.Supplier;
import exoplayer.PlaybackInfo;
import feed.EventFeed;
import functions.Selector;
import functions.Transform;
import inappmessaging.CampaignCacheClient;
import inappmessaging.ProviderHolder;
import input.CommitContentListener;
import input.InputContent;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import log.Logger;
import logging.BlockingEventLogger;
import media.Consumer;
import media.ListenerSet;
import media.MediaLog;
import models.ListModel;
import persistence.EventStore;
import relay.BreadcrumbRelay;
import reports.ReportWithSession;
import reviews.ReviewsFragment;
import streams.Condition;
import tasks.Continuation;
import tasks.Task;
import text.Strings;
import uz.uzum.app.R;
import video.VideoFrameReleaseHelper;
import view.ContentPayload;
import view.ViewHelpers;

public final class DispatchAdapter implements RealFunction, CommitContentListener, ListenerSet.Event, Consumer, VideoFrameReleaseHelper.DisplayHelper.Listener, EventStore.Function, DeferredProvider.Handler, Continuation, Transform, Selector, Condition, DeepLinkListener, MessagesListAdapter.b_2, EventFeed.Listener, ActionDispatcher.Handler, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch in apply, handle and invoke; any value without its own case falls to that
     * method's default branch.
     */
    public final int kind;
    /**
     * Receiver the callbacks act on; its runtime type must match what the invoked method casts it
     * to.
     */
    public final Object target;

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onEntry(ListModel.Entry entry) {
        // Nothing to do for this entry.
    }

    /**
     * Hands the Exception held in target to the given object's e method; target must be an
     * Exception.
     */
    @Override
    public void accept(Object obj) {
        Exception exc = (Exception) this.target;
        ((androidx.media3.exoplayer.drm.b_2.a_2) obj).e(exc);
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // With kind 6 the argument is an open database: every row of log_event_dropped is
            // deleted first, then last_metrics_upload_ms is set to the store clock's current time,
            // and null is returned.
            case 6: {
                EventStore eventStore = (EventStore) obj2;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                // The time is a long concatenated straight into the SQL text, so it needs no
                // quoting; e.g. a clock value of 5000 gives "...last_metrics_upload_ms=5000".
                sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                return null;
            }
            // Every other kind ignores the argument and returns the stored content object
            // unchanged, so the function acts as a constant.
            default: {
                CampaignProto$ThickContent content = (CampaignProto$ThickContent) obj2;
                return content;
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        String string;
        Fragment fragment = (ReviewsFragment) this.target;
        // Position 0 gets the awaiting-feedback title; every other position gets the left-reviews
        // title.
        if (i == 0) {
            string = fragment.getResources().getString(R.string.awaiting_feedback);
        } else {
            string = fragment.getResources().getString(R.string.left_reviews);
        }
        tab.setText(string);
    }

    /**
     * Returns true when the view consumed the content, and false when the permission request fails
     * or the view returns leftover content.
     */
    public boolean commitContent(InputContent inputContent, int i, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean z = true;
        // On API 25 and above with flag bit 0 set, read permission for the content is requested
        // first, and a failure returns false at once. The content info is then put into a copy of
        // the extras, or a new bundle when none was passed, so the caller's bundle is left
        // unchanged.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.impl.getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent.Impl impl;
        // The clip holds exactly one item, the content URI, under the content's description.
        ClipData clipData = new ClipData(inputContent.impl.getDescription(), new ClipData.Item((impl = inputContent.impl).getContentUri()));
        ContentPayload.Builder builder;
        // API 31 and above use the platform-backed payload builder and older versions the legacy
        // one; both are built with source 2.
        if (sdkInt >= 31) {
            builder = new ContentPayload.PlatformBuilder(clipData, 2);
        } else {
            builder = new ContentPayload.LegacyBuilder(clipData, 2);
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        // A non-null result means part of the payload was not consumed, which is reported as
        // false.
        if (ViewHelpers.performReceiveContent(view, builder.build()) != null) {
            z = false;
        }
        return z;
    }

    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.target;
        if (display != null) {
            // The frame interval is one second in nanoseconds divided by the refresh rate: at 60
            // Hz, 1e9 / 60 truncates to 16666666 ns, and the offset is 80% of it by integer
            // division, 16666666 * 80 / 100 = 13333332 ns.
            long refreshIntervalNs = (long) (1.0E9d / display.getRefreshRate());
            videoFrameReleaseHelper.vsyncDurationNs = refreshIntervalNs;
            videoFrameReleaseHelper.vsyncOffsetNs = (refreshIntervalNs * 80) / 100;
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both fields get the same value, Long.MIN_VALUE + 1, in place of a measured interval.
            videoFrameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
            videoFrameReleaseHelper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public void handle(Supplier supplier) {
        switch (this.kind) {
            // Kind 7 runs once the connector can be obtained: it registers a listener under an
            // empty origin first and, if that returns null, tries again under the crash origin.
            case 7: {
                AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
                MiscHelpers miscHelpers = MiscHelpers.identityInstance;
                miscHelpers.logDebug("AnalyticsConnector now available.");
                AnalyticsConnector analyticsConnector = (AnalyticsConnector) supplier.get();
                TaggedCallback callback = new TaggedCallback(9, analyticsConnector);
                AnalyticsListener analyticsListener = new AnalyticsListener();
                AnalyticsConnector.Registration registration = analyticsConnector.registerListener("", analyticsListener);
                if (registration == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    registration = analyticsConnector.registerListener("crash", analyticsListener);
                    if (registration != null) {
                        // This warning is logged only when the empty origin failed but the crash
                        // origin succeeded.
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }
                // With a registration, a breadcrumb relay and a blocking event logger are built
                // and wired into both the new listener and the proxy.
                if (registration != null) {
                    miscHelpers.logDebug("Registered Firebase Analytics listener.");
                    BreadcrumbRelay breadcrumbRelay = new BreadcrumbRelay(6);
                    BlockingEventLogger blockingEventLogger = new BlockingEventLogger(callback, TimeUnit.MILLISECONDS);
                    // Copying the pending handlers and swapping the proxy's fields happen under
                    // one lock on the proxy, so code synchronizing on it sees either none or all
                    // of these changes.
                    synchronized (proxy) {
                        for (BreadcrumbHandler breadcrumbHandler : (ArrayList<BreadcrumbHandler>) proxy.pendingHandlers) {
                            breadcrumbRelay.register(breadcrumbHandler);
                        }
                        analyticsListener.breadcrumbSource = breadcrumbRelay;
                        analyticsListener.eventLogger = blockingEventLogger;
                        proxy.breadcrumbSource = breadcrumbRelay;
                        proxy.eventLogger = blockingEventLogger;
                    }
                } else {
                    // When both attempts return null, nothing is wired and the proxy keeps
                    // whatever fields it had before.
                    miscHelpers.logWarning("Could not register Firebase Analytics listener; a listener is already registered.", null);
                }
                return;
            }
            default: {
                // Every other kind only stores the supplied value in the holder.
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                providerHolder.value = supplier.get();
                return;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            // Kind 2 passes the playback parameters of the stored playback info to the listener's
            // P; every other kind passes the stored object itself to T.
            case 2: {
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                androidx.media3.common.p_2.c_2 listener = (androidx.media3.common.p_2.c_2) obj;
                listener.P(playbackInfo.playbackParameters);
                return;
            }
            default: {
                androidx.media3.common.l_2 update = (androidx.media3.common.l_2) this.target;
                androidx.media3.common.p_2.c_2 listener2 = (androidx.media3.common.p_2.c_2) obj;
                listener2.T(update);
                return;
            }
        }
    }

    @Override
    public double evaluate(double d) {
        ColorSpace colorSpace = (ColorSpace) this.target;
        // Target must be an RGB color space, since only that type exposes a transfer function; the
        // input value is run through its EOTF and the result returned.
        return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(d);
    }

    @Override
    public Object then(Task task) {
        boolean z;
        // A successful task logs the session id, deletes the report file and returns true even
        // when the delete fails, in which case it only logs a warning. A failed task logs its
        // exception and returns false.
        if (task.isSuccessful()) {
            ReportWithSession reportWithSession = (ReportWithSession) task.getResult();
            MiscHelpers miscHelpers = MiscHelpers.identityInstance;
            miscHelpers.logDebug("Crashlytics report successfully enqueued to DataTransport: " + reportWithSession.getSessionId());
            File reportFile = reportWithSession.getReportFile();
            if (reportFile.delete()) {
                miscHelpers.logDebug("Deleted report file: " + reportFile.getPath());
            } else {
                miscHelpers.logWarning("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return z;
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        MainActivity mainActivity = (MainActivity) this.target;
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        switch (status) {
            // Only FOUND with a non-null deep link and value does anything; the value is trimmed
            // before use.
            case FOUND: {
                DeepLink deepLink = deepLinkResult.getDeepLink();
                if (deepLink != null) {
                    String deepLinkValue = deepLink.getDeepLinkValue();
                    if (deepLinkValue != null) {
                        String obj = Strings.trim(deepLinkValue).toString();
                        if (obj == null) {
                            break;
                        }
                        // Once onboarding is completed the link is parsed and handled at once;
                        // otherwise the trimmed value is stored in preferences under
                        // appsflyer_deeplink_value.
                        if (mainActivity.getViewModel().appPreferences.preferences.getBoolean("onboarding_completed", false)) {
                            DeeplinkHandler deeplinkHandler = mainActivity.getDeeplinkHandler();
                            Uri parse = Uri.parse(obj);
                            deeplinkHandler.handleDeeplink(parse, null);
                            break;
                        }
                        SharedPreferences.Editor edit = mainActivity.getPreferences().edit();
                        if (edit != null) {
                            SharedPreferences.Editor edit2 = edit.putString("appsflyer_deeplink_value", obj);
                            if (edit2 != null) {
                                edit2.apply();
                            }
                        }
                    }
                }
                break;
            }
            // ERROR and NOT_FOUND only log the whole result, and every other status is ignored.
            case ERROR:
            case NOT_FOUND:
                Logger.INSTANCE.debug("Error processing Appsflyer onelink:\n" + deepLinkResult);
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether the cached campaign response is still fresh.
     */
    @Override
    public boolean test(Object obj) {
        CampaignCacheClient cacheClient = (CampaignCacheClient) this.target;
        FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
        long expirationEpochTimestampMillis = fetchEligibleCampaignsResponse.getExpirationEpochTimestampMillis();
        long now = cacheClient.clock.now();
        File file = new File(cacheClient.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // A non-zero expiration decides alone: the response is fresh only while now is before it.
        // With a zero expiration the cache file's age decides instead: fresh until one day
        // (86400000 ms) after its last change, so a file changed at 1000 ms is stale from 86401000
        // ms on. A zero expiration with no file counts as fresh.
        if (expirationEpochTimestampMillis != 0) {
            if (now >= expirationEpochTimestampMillis) {
                return false;
            }
        } else if (file.exists()) {
            long lastModified = file.lastModified();
            if (now >= TimeUnit.DAYS.toMillis(1L) + lastModified) {
                return false;
            }
        }
        return true;
    }
}
