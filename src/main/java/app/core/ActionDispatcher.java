/*
 * Bundles many small callbacks into one class: the constructor stores an integer type and a
 * captured target, and each interface method casts target to the class it expects before acting.
 * Only invoke, runTask and onComplete branch on type. The other methods ignore type and assume
 * target has one fixed class. The largest path, apply, assembles a lazy reactive chain that checks
 * a campaign id against stored impressions and emits the campaign content only when the chain's
 * filter passes. No state changes after construction, so one instance can be reused as long as
 * each call matches its target's class.
 */
package app.core;

import abt.ExperimentReporter;

import android.util.Log;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import binders.ContentMapper;

import app.home.blocks.DorraNoBlockModel;

import callbacks.SelectorFunction;

import checks.ArgumentChecks;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.abt.AbtException;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import components.LazyValue;
import components.Supplier;

import config.RemoteConfigSource;

import configstore.CacheSnapshot;
import configstore.CachedConfig;

import crashreport.NativeComponent;
import crashreport.NativeComponentHolder;

import decoding.DecodeHelper;

import executors.TaskExecutors;

import extractor.BinarySeeker;
import extractor.StreamMetadata;

import functions.FunctionUtils;

import fusion.ScalarSupplier;
import fusion.StreamFusible;

import jobs.Job;

import mainpage.MainPageFragment;

import mapping.FlatMapper;

import maybeops.FilteredMaybe;
import maybeops.MappedMaybe;
import maybeops.MaybeToStream;

import media.ListenerGroup;
import media.MediaUtil;

import messaging.CampaignStreamManager;
import messaging.MainViewModel;
import messaging.StatusLogger;
import messaging.ThrottledCardHandler;

import player.PlaybackSnapshot;
import player.PlayerImpl;

import auth.session.BufferedFlow;
import auth.session.MaybeValue;
import auth.session.ValueStream;

import rxfunctions.MapFunction;
import rxfunctions.SimpleAction;

import scheduling.UploadScheduler;
import scheduling.WorkInitializer;

import singleops.JustSingle;
import singleops.PeekedSingle;
import singleops.ResumingSingle;
import singleops.SuccessPeekSingle;

import streamops.AnyMatch;
import streamops.EmptyStream;
import streamops.FlatMapStream;
import streamops.MappedStream;
import streamops.ScalarStreams;

import support.NullChecks;

import sync.CriticalGuard;

import transport.DeliveryContext;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import jf.ResultContinuation;
import jf.Task;
import jf.TaskContinuation;
import jf.TaskFactory;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shared callback implementation; {@link #type} selects the behaviour and {@link #target} holds the captured object.
 */
public final class ActionDispatcher implements RealFunction, ListenerGroup.Event, MediaCodecUtil.e_2, BinarySeeker.TimeConverter, DecodeHelper.Listener, CriticalGuard.Section, LazyValue.Handler, TaskContinuation, MapFunction, ResultContinuation, okhttp3.b_2.b_3, com.google.android.material.tabs.d_2.b_2, SimpleAction {
    /**
     * Chooses the branch in the methods that switch on it: invoke uses 1, runTask uses 7 and 8,
     * onComplete uses 11, and any other value falls to that switch's default branch.
     */
    public final int type;
    /**
     * Every method casts this without checking, so a target of the wrong class throws
     * ClassCastException at the first use.
     */
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final long usToSampleIndex(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) this.target;
        // Multiplies by the sample rate before dividing by one million, then clamps to the range 0
        // to totalSamples - 1. Example: 1,500,000 us at 44100 gives 66150, and a time past the end
        // is clamped to the last index. A very large timeUs times the rate can exceed the long
        // range before the division.
        return MediaUtil.clamp((timeUs * metadata.sampleRate) / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    /**
     * Maps a campaign to a Maybe that yields that same content or nothing. Nothing is read or
     * subscribed here; the chain is only assembled and does its work when a caller subscribes.
     */
    @Override
    public final Object apply(Object item) {
        try {
            CampaignStreamManager manager = (CampaignStreamManager) this.target;
            CampaignProto$ThickContent content = (CampaignProto$ThickContent) item;
            MaybeValue result;
            // Test campaigns skip the impression lookup and are always emitted.
            if (content.getIsTestCampaign()) {
                result = MaybeValue.of(content);
            } else {
                MainViewModel mainViewModel = manager.mainViewModel;
                String id;
                String id2;
                // The campaign id comes from whichever payload case is set; any case other than
                // the vanilla payload is read as experimental.
                if (content.getPayloadCase().equals(CampaignProto$ThickContent.c_2.VANILLA_PAYLOAD)) {
                    id2 = content.getVanillaPayload().getCampaignId();
                    id = id2;
                } else {
                    id2 = content.getExperimentalPayload().getCampaignId();
                    id = id2;
                }

                MaybeValue impressionStorageFlowable = mainViewModel.getImpressions();
                ValueMapper valueMapper = new ValueMapper(24);
                MappedMaybe storageKeyMappedFlowable = new MappedMaybe<>(impressionStorageFlowable, valueMapper);
                FlatMapper flatMapper = new FlatMapper(22);
                ValueStream stream;
                // A Maybe that supports fusion is turned into a stream directly; any other Maybe
                // is wrapped in a generic adapter.
                if ((Object) storageKeyMappedFlowable instanceof StreamFusible) {
                    stream = ((StreamFusible) (Object) storageKeyMappedFlowable).toStream();
                } else {
                    stream = new MaybeToStream<>(storageKeyMappedFlowable);
                }
                int bufferSize = BufferedFlow.defaultBufferSize;
                // Both checks throw on values that are not positive; maxConcurrency is left
                // unbounded.
                ArgumentChecks.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
                ValueStream flattened;
                // A scalar source is resolved at assembly time: a null value gives an empty
                // stream, and a non-null value is mapped in place without a full flat-map
                // operator.
                if (stream instanceof ScalarSupplier) {
                    Object value = ((ScalarSupplier) stream).call();
                    if (value == null) {
                        flattened = EmptyStream.instance;
                    } else {
                        flattened = new ScalarStreams.ScalarMapStream<>(flatMapper, value);
                    }
                } else {
                    flattened = new FlatMapStream<>(stream, flatMapper, bufferSize);
                }
                SelectorFunction selector = new SelectorFunction(17);
                MappedStream mapped = new MappedStream<>(flattened, selector);
                // A null id fails now with NullPointerException, before any subscription.
                if (id == null) {
                    throw new NullPointerException("element is null");
                }
                // Looks for this campaign id among the mapped impressions.
                FunctionUtils.EqualsPredicate matchesId = new FunctionUtils.EqualsPredicate<>(id);
                AnyMatch anyMatch = new AnyMatch<>(mapped, matchesId);
                StatusLogger logger = new StatusLogger(1);
                PeekedSingle logged = new PeekedSingle<>(anyMatch, logger);
                Boolean fallback = Boolean.FALSE;
                if (fallback == null) {
                    throw new NullPointerException("value is null");
                }
                JustSingle fallbackSingle = new JustSingle<>(fallback);
                FunctionUtils.ConstantFunction fallbackFunction = new FunctionUtils.ConstantFunction<>(fallbackSingle);
                // If the match check errors, the chain resumes with false, so a failed impression
                // lookup is treated as no match rather than an error.
                ResumingSingle resumed = new ResumingSingle<>(logged, fallbackFunction);
                ThrottledCardHandler handler = new ThrottledCardHandler(0, content);
                // The handler sees the boolean result on success, before the filter runs.
                SuccessPeekSingle peeked = new SuccessPeekSingle<>(resumed, handler);
                SelectorFunction predicate = new SelectorFunction(19);
                // If the predicate rejects the boolean, the Maybe completes empty. Otherwise the
                // value is replaced by the content mapper's output.
                FilteredMaybe filtered = new FilteredMaybe<>(peeked, predicate);
                ContentMapper contentMapper = new ContentMapper(10, content);
                result = new MappedMaybe<>(filtered, contentMapper);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets each tab's text to the title of the offer at the same position, so offers must hold at
     * least as many entries as there are tabs or get throws.
     */
    @Override
    public final void b(TabLayout.g_2 tab, int position) {
        DorraNoBlockModel dorraNoBlockModel = (DorraNoBlockModel) this.target;
        MainPageFragment.Companion companion = MainPageFragment.Companion;
        NullChecks.checkParameter(dorraNoBlockModel, "$model");
        tab.b(dorraNoBlockModel.offers.get(position).title);
    }

    @Override
    public final int c(Object obj) {
        androidx.media3.common.i_2 format = (androidx.media3.common.i_2) this.target;
        androidx.media3.exoplayer.mediacodec.d_2 codecInfo = (androidx.media3.exoplayer.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        // Scores 1 only when the codec's b field equals either format.l or the value
        // MediaCodecUtil.b derives from the format, and codecInfo.c(format, false) also holds. Any
        // other codec scores 0.
        return (codecInfo.b.equals(format.l) || codecInfo.b.equals(MediaCodecUtil.b(format))) && codecInfo.c(format, false) ? 1 : 0;
    }

    @Override
    public final void onCrashlyticsAvailable(Supplier supplier) {
        NativeComponentHolder holder = (NativeComponentHolder) this.target;
        // The debug line depends only on the log level; the component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent component = (NativeComponent) supplier.get();
        // Publishes the component through the holder's shared component field, replacing any
        // earlier value.
        holder.component.set(component);
    }

    @Override
    public final Task fetchConfigs(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        CachedConfig cachedConfig = (CachedConfig) value;
        int[] states = com.google.firebase.remoteconfig.internal.a_2.j;
        // The incoming cached config is ignored; the returned task is already complete with the
        // captured response.
        return TaskFactory.completed(response);
    }

    @Override
    public final void invoke(Object obj) {
        // Type 1 hands the snapshot's playback state and play-when-ready flag to the listener's
        // e0. Every other type passes the captured value to c0.
        switch (this.type) {
            case 1: {
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                androidx.media3.common.p_2.c_2 listener = (androidx.media3.common.p_2.c_2) obj;
                int i = PlayerImpl.counter;
                listener.e0(snapshot.playbackState, snapshot.playWhenReady);
                return;
            }
            default: {
                androidx.media3.common.f_2 value = (androidx.media3.common.f_2) this.target;
                ((androidx.media3.common.p_2.c_2) obj).c0(value);
                return;
            }
        }
    }

    /**
     * Inputs at or above threshold * linearSlope take the power branch: subtract powerOffset, take
     * the gamma root, then undo offset and scale. Lower inputs undo a linear segment. Example with
     * zero offsets, linearSlope 2 and threshold 0.5: input 0.4 is below 1.0 and gives (0.4 - 0) /
     * 2 = 0.2.
     */
    @Override
    public final double evaluate(double d) {
        PiecewiseFunction piecewiseFunction = (PiecewiseFunction) this.target;
        NullChecks.checkParameter(piecewiseFunction, "$function");
        if (d >= piecewiseFunction.threshold * piecewiseFunction.linearSlope) {
            return (Math.pow(d - piecewiseFunction.powerOffset, 1.0d / piecewiseFunction.gamma) - piecewiseFunction.offset) / piecewiseFunction.scale;
        }
        return (d - piecewiseFunction.linearOffset) / piecewiseFunction.linearSlope;
    }

    /**
     * Type 7 returns the captured task's result. Type 8 triggers the scheduler and returns null.
     * Any other type loads every delivery context from the event store and schedules each one,
     * passing 1, then returns null.
     */
    @Override
    public final Object runTask() {
        switch (this.type) {
            case 7:
                return ((persistence.EventStoreTask) this.target).execute();
            case 8:
                ((UploadScheduler) this.target).scheduler.schedule();
                return null;
            default: {
                WorkInitializer initializer = (WorkInitializer) this.target;
                for (DeliveryContext context : initializer.eventStore.loadContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    /**
     * Type 11 counts the latch down whatever the task's outcome, so a thread waiting on it resumes
     * even after a failure.
     */
    @Override
    public final Object onComplete(Task task) {
        switch (this.type) {
            case 11: {
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executorService = TaskExecutors.executor;
                latch.countDown();
                return null;
            }
            default: {
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.target;
                boolean activated = false;
                // Only a successful task activates. The cached task is replaced with a completed
                // null task under the snapshot's lock, then storage is cleared. The result stays
                // true even when the written configs are null or the experiment update fails.
                if (task.p()) {
                    CacheSnapshot cacheSnapshot = remoteConfigSource.activatedConfigs;
                    synchronized (cacheSnapshot) {
                        cacheSnapshot.cachedTask = TaskFactory.completed(null);
                    }
                    cacheSnapshot.storage.clear();
                    if (task.l() == null) {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    } else {
                        JSONArray configsFetchedFromNetwork = ((CachedConfig) task.l()).abtExperiments;
                        ExperimentReporter abt = remoteConfigSource.abtManager;
                        // With no reporter the experiments are left as they are. Parse errors and
                        // reporter errors are only logged.
                        if (abt != null) {
                            try {
                                abt.replaceExperiments(RemoteConfigSource.toExperiments(configsFetchedFromNetwork));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    }
                    activated = true;
                }
                // Returns false only when the task did not succeed.
                return Boolean.valueOf(activated);
            }
        }
    }

    /**
     * Runs the captured job on the calling thread.
     */
    @Override
    public final void run() {
        ((Job) this.target).execute();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
