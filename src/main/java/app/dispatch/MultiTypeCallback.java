/*
 * Bundles many unrelated callback interfaces into one final class, and the integer type passed to
 * the constructor chooses how an instance behaves. The methods apply, onToggle and d switch on
 * type to pick a branch. The other methods ignore type and behave the same for every instance.
 * Each instance must be built with the type that matches the role its caller uses it for, because
 * a value with no case falls to the default or else branch of each switch. The class holds no
 * state besides the final type field.
 */
package app.dispatch;

import mediautil.BundleCreator;
import mediautil.BundleUtils;
import mediautil.TimeOffset;

import features.ListenerHost;
import features.WorkerPool;

import images.Marker;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.widget.ImageView;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.common.collect.m0_2;
import com.google.common.collect.t_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.perf.metrics.Trace;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.caltetix.android.chat.ChatService;

import app.anr.AnrDetector;
import app.anr.AnrReportSender;
import app.crash.CrashGuard;

import checks.Preconditions;

import auth.session.Optional;

import crashreport.FrameList;
import crashreport.ThreadInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;

import sdkcore.DebugFlags;
import sdkcore.ExecutorHolder;

import performance.PerformanceTracer;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import rxobservable.ObservableFromIterable;

import reportjson.FrameJson;
import encoding.JsonCodec;

import analytics.AnalyticsParams;
import pairs.Pair;
import reflection.Property;
import screens.ScreenFragment;
import strings.Strings;
import transforms.ImageTransform;
import requestoptions.BaseRequestOptions;
import requestoptions.RequestOptions;
import devices.DeviceInfo;
import text.Cue;
import text.CueGroup;
import primitives.Ints;
import transport.CueList;
import transport.ExtractorWrapper;
import reporting.ReporterTask;
import reporting.ReportingHolder;
import metadata.Dispatcher;
import persistence.SqlHelper;
import codecs.Logger;
import logging.Log;
import rxinternal.Absent;
import registrars.Mapper;
import rxfunctions.Action;
import rxfunctions.Function;

/**
 * Each implemented interface contributes one or more methods below, and whether a given method is
 * meaningful for an instance depends on its type.
 */
public final class MultiTypeCallback implements Bundleable.Creator, BundleCreator, MediaCodecUtil.e_2, ExtractorsFactory, Dispatcher.Listener, ListenerHost.Callback, SqlHelper.Listener, Marker, FrameJson.Listener, Function, Continuation, SuccessContinuation, Mapper, Action {
    /**
     * Read by apply, onToggle and d; because it is final, the branch an instance takes never
     * changes after construction.
     */
    public final int type;

    public MultiTypeCallback(int i) {
        this.type = i;
    }

    /**
     * Ignores type and passes control to the argument's a method, so any argument not of that
     * nested DRM type fails with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((androidx.media3.exoplayer.drm.b_2.a_2) obj).a();
    }

    @Override
    public final Object apply(Object obj) {
        // Type 19 reads a cursor, 22 wraps a list, and every other value, including those with no
        // case, treats the input as in-app messaging content.
        switch (this.type) {
            case 19:
                Cursor cursor = (Cursor) obj;
                Logger logger = SqlHelper.LOGGER;
                // Only the first row is read; an empty cursor yields null rather than throwing, so
                // callers must handle a missing value.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            default:
                CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) obj;
                // The four visual layouts are passed on wrapped in Optional; any other message
                // details case is logged and mapped to the Absent singleton.
                switch (campaignProto$ThickContent.getContent().getMessageDetailsCase()) {
                    case BANNER:
                    case IMAGE_ONLY:
                    case MODAL:
                    case CARD:
                        return Optional.of(campaignProto$ThickContent);
                    default:
                        Log.debug("Filtering non-displayable message");
                        return Absent.INSTANCE;
                }
            // Reachable only when type is 22, because the default branch above returns before
            // control could fall through to it.
            case 22:
                Iterable iterable = (List) obj;
                // A null list is rejected with the same message whichever caller supplied it,
                // before any observable is created.
                if (iterable == null) {
                    throw new NullPointerException("source is null");
                }
                return new ObservableFromIterable(iterable);
        }
    }

    @Override
    public final List components(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object decode(JsonReader jsonReader) throws IOException {
        JsonCodec encoder = FrameJson.ENCODER;
        jsonReader.beginObject();
        Integer num = null;
        FrameList frameList = null;
        String str = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "frames":
                    // Every array element is parsed by FrameJson.parseFrame in order, so frames
                    // keep their report order inside the FrameList.
                    ArrayList arrayList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        arrayList.add(FrameJson.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    frameList = new FrameList(arrayList);
                    break;
                case "importance":
                    num = Integer.valueOf(jsonReader.nextInt());
                    break;
                case "name":
                    // A null name is rejected at once, while a missing name key is caught by the
                    // check after the loop.
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        str = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Gathers the names of all missing fields into one message; for example, an object holding
        // only a name yields "Missing required properties: importance frames".
        String str2 = "";
        if (str == null) {
            str2 = " name";
        }
        if (num == null) {
            str2 = str2.concat(" importance");
        }
        if (frameList == null) {
            str2 = Strings.concat(str2, " frames");
        }
        // Unboxing num cannot throw here, because an empty str2 means all three fields were set.
        if (str2.isEmpty()) {
            return new ThreadInfo(str, num.intValue(), frameList);
        }
        throw new IllegalStateException("Missing required properties:".concat(str2));
    }

    @Override
    public final int c(Object obj) {
        Pattern pattern = MediaCodecUtil.a;
        return ((androidx.media3.exoplayer.mediacodec.d_2) obj).a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final boolean isFlagged(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override
    public final void onToggle(boolean z) {
        // Type 16 sets the executor feature flag, type 17 starts a reporting task, and every other
        // type starts ANR reporting; in all three branches a false argument changes nothing.
        int i = this.type;
        if (i != 16) {
            if (i != 17) {
                if (z) {
                    AtomicBoolean atomicBoolean = AnrReportSender.started;
                    // The class lock together with getAndSet lets the start-up below run at most
                    // once, even when toggled on repeatedly or from several threads.
                    synchronized (AnrReportSender.class) {
                        if (!CrashGuard.isDisabled(AnrReportSender.class)) {
                            try {
                                if (!AnrReportSender.started.getAndSet(true)) {
                                    ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                                    // Pending reports are sent immediately only when debug flags
                                    // are enabled; the sampler is scheduled either way.
                                    if (DebugFlags.isEnabled()) {
                                        AnrReportSender.sendReports();
                                    }
                                    int threshold = AnrDetector.threshold;
                                    if (!CrashGuard.isDisabled(AnrDetector.class)) {
                                        try {
                                            // Samples every 500 ms starting at once; a scheduling
                                            // failure is reported to CrashGuard, and because
                                            // started is already true, a later toggle does not
                                            // retry.
                                            AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.sampler, 0L, 500L, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            CrashGuard.report(AnrDetector.class, th);
                                        }
                                    }
                                }
                            } catch (Throwable th2) {
                                // Any failure during start-up is routed to CrashGuard instead of
                                // reaching the toggle caller.
                                CrashGuard.report(AnrReportSender.class, th2);
                            }
                        }
                    }
                }
            } else if (z) {
                ReportingHolder reportingHolder = ReportingHolder.INSTANCE;
                // While CrashGuard has disabled ReportingHolder, enabling does nothing.
                if (CrashGuard.isDisabled(ReportingHolder.class)) {
                    return;
                }
                try {
                    ReporterTask reporterTask = new ReporterTask(0);
                    WorkerPool workerPool = WorkerPool.INSTANCE;
                    try {
                        // A rejected task is dropped, so enabling never throws when the executor
                        // refuses work.
                        ExecutorHolder.getExecutor().execute(reporterTask);
                    } catch (Exception unused) {
                        // a rejected task is ignored
                    }
                } catch (Throwable th) {
                    CrashGuard.report(ReportingHolder.class, th);
                }
            }
        } else if (z) {
            // Disabling leaves featureEnabled unchanged; only enabling writes it.
            ExecutorHolder.featureEnabled = true;
        } else {
            ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
        }
    }

    @Override
    public final void loadImage(ImageView imageView, String url) {
        Property<Object>[] properties = ScreenFragment.$$delegatedProperties;
        List list = AnalyticsParams.of("SCREEN", ScreenFragment.class.getName());
        Trace trace = PerformanceTracer.newTrace("load_image");
        // Attributes are copied before start so they are attached for the whole trace.
        if (!((Collection) list).isEmpty()) {
            for (Pair pair : (List<Pair>) list) {
                trace.putAttribute((String) pair.first, (String) pair.second);
            }
        }
        // Starting before the request is built lets the trace cover the full load, and the trace
        // is then handed to ScreenFragment.ImageTraceListener.
        trace.start();
        RequestBuilder<Drawable> requestBuilder = Glide.e(imageView).o(url);
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.B(new ImageTransform());
        requestBuilder.H_2(options).M(new ScreenFragment.ImageTraceListener(trace)).K(imageView);
    }

    @Override
    public final Bundleable d(Bundle bundle) {
        boolean z = true;
        switch (this.type) {
            case 1:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.i);
                // A missing list yields zero ad groups; otherwise the array is sized to the list
                // so each entry can be filled by index.
                AdPlaybackState.AdGroup[] adGroupArr = parcelableArrayList == null ? new AdPlaybackState.AdGroup[0] : new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                if (parcelableArrayList != null) {
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        adGroupArr[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.q.d((Bundle) parcelableArrayList.get(i));
                    }
                }
                return new AdPlaybackState(null, adGroupArr, bundle.getLong(AdPlaybackState.j, 0L), bundle.getLong(AdPlaybackState.k, -9223372036854775807L), bundle.getInt(AdPlaybackState.l, 0));
            case 2:
                // Each missing color field reads as -1, and a missing byte array stays null.
                int i2 = bundle.getInt(ColorInfo.g, -1);
                int i3 = bundle.getInt(ColorInfo.h, -1);
                int i4 = bundle.getInt(ColorInfo.i, -1);
                byte[] byteArray = bundle.getByteArray(ColorInfo.j);
                return new ColorInfo(i2, i3, i4, byteArray);
            case 3:
                String string = bundle.getString(MediaItem.h, "");
                // getClass acts as a null check; a key stored with a null value throws here.
                string.getClass();
                Bundle bundle2 = bundle.getBundle(MediaItem.i);
                // Each nested bundle that is absent falls back to that type's shared default, so
                // only the media id must be present.
                MediaItem.LiveConfiguration liveConfiguration = bundle2 == null ? MediaItem.LiveConfiguration.f : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.l.d(bundle2);
                Bundle bundle3 = bundle.getBundle(MediaItem.j);
                MediaMetadata mediaMetadata = bundle3 == null ? MediaMetadata.I : (MediaMetadata) MediaMetadata.R0.d(bundle3);
                Bundle bundle4 = bundle.getBundle(MediaItem.k);
                MediaItem.ClippingProperties clippingProperties = bundle4 == null ? MediaItem.ClippingProperties.m : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.l.d(bundle4);
                Bundle bundle5 = bundle.getBundle(MediaItem.l);
                MediaItem.RequestMetadata requestMetadata = bundle5 == null ? MediaItem.RequestMetadata.d : (MediaItem.RequestMetadata) MediaItem.RequestMetadata.h.d(bundle5);
                Bundle bundle6 = bundle.getBundle(MediaItem.m);
                // Unlike the other parts, an absent local configuration stays null rather than
                // taking a default.
                return new MediaItem(string, clippingProperties, bundle6 == null ? null : (MediaItem.LocalConfiguration) MediaItem.LocalConfiguration.p.d(bundle6), liveConfiguration, mediaMetadata, requestMetadata);
            case 4:
                return new DeviceInfo(bundle.getInt(DeviceInfo.d, 0), bundle.getInt(DeviceInfo.e, 0), bundle.getInt(DeviceInfo.f, 0));
            case 6:
                String ratingKey = StarRating.e;
                // The stored rating type must be 2, or Preconditions.checkArgument fails; this
                // includes a missing key, which reads as -1.
                if (bundle.getInt(Rating.a, -1) != 2) {
                    z = false;
                }
                Preconditions.checkArgument(z);
                // A missing star count means 5; a missing rating reads as -1.0 and selects the
                // unrated constructor.
                int i5 = bundle.getInt(StarRating.e, 5);
                float f = bundle.getFloat(StarRating.f, -1.0f);
                return f == -1.0f ? new StarRating(i5) : new StarRating(i5, f);
            case 7:
                Bundle bundle7 = bundle.getBundle(TrackSelectionOverride.c);
                // The nested track group bundle is mandatory, and a missing one throws
                // NullPointerException.
                bundle7.getClass();
                TrackGroup trackGroup = (TrackGroup) TrackGroup.h.d(bundle7);
                int[] intArray = bundle.getIntArray(TrackSelectionOverride.d);
                intArray.getClass();
                // An empty index array maps to the shared empty list; otherwise the ints are
                // wrapped over the whole array.
                return new TrackSelectionOverride(trackGroup, intArray.length == 0 ? Collections.emptyList() : new Ints.IntArrayAsList(0, intArray.length, intArray));
            default:
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(CueGroup.d);
                long j = bundle.getLong(CueGroup.e);
                // A missing cue list falls back to m0_2.e; otherwise each bundle is converted by
                // BundleUtils.fromBundleList.
                return new CueGroup(parcelableArrayList2 == null ? m0_2.e : BundleUtils.fromBundleList(Cue.J, parcelableArrayList2), j);
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Builds a fresh one-element array on each call, holding an ExtractorWrapper with a zero
     * TimeOffset and a CueList built from m0_2.e.
     */
    public final Extractor[] createExtractors() {
        Extractor[] extractors = new Extractor[1];
        TimeOffset timeOffset = new TimeOffset(0L);
        t_2.b_2 emptyIterator = t_2.b;
        m0_2 emptyList = m0_2.e;
        CueList cueList = new CueList(emptyList);
        extractors[0] = new ExtractorWrapper(timeOffset, cueList);
        return extractors;
    }

    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(Task task) {
        Object messagingState = com.google.firebase.messaging.m_2.c;
        return 403;
    }

    @Override
    public final void run() {
        ChatService.launch();
    }
}
