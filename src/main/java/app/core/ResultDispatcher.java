/*
 * Gives many callbacks one class: a type code and a captured target are fixed at construction, and
 * each interface method casts target to the class it expects. Only apply branches on type; every
 * other method assumes one target class. Between them the methods record dropped events from a
 * cursor, build rate-limit updates, set up config activation, forward cues, success values and
 * task outcomes, evaluate a power curve and set a stop flag.
 */
package app.core;

import android.database.Cursor;

import app.base2.BaseActivity;

import callbacks.ActivationContinuation;
import callbacks.BoundAction;

import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.stfalcon.chatkit.messages.MessageInput;

import compat.ValueCallback;

import completable.FromActionCompletable;
import completable.PeekingCompletable;

import config.RemoteConfigSource;

import configstore.CachedConfig;

import encoding.EncodingFormat;

import executors.TaskExecutors;

import functions.FunctionUtils;

import j$.util.Objects;

import lambdas.UnaryCallback;

import media.ListenerGroup;

import messaging.CartItemHandler;
import messaging.DisplayState;
import messaging.FilterItemHandler;

import metrics.DroppedEvent;

import persistence.EventStore;

import results.SuccessListener;

import rxfunctions.MapFunction;
import rxfunctions.SimpleAction;

import support.NullChecks;

import tracking.EventTracker;

import java.util.List;
import java.util.concurrent.ExecutorService;

import jf.ResultContinuation;
import jf.Task;
import jf.TaskContinuation;
import jf.TaskFactory;
import jf.TaskSource;

/**
 * Shared callback implementation; {@link #type} selects the behaviour and {@link #target} holds the captured object.
 */
public final class ResultDispatcher implements RealFunction, ListenerGroup.Event, EventTracker.Observer, EventStore.Mapper, ValueCallback, TaskContinuation, SimpleAction, MapFunction, ResultContinuation, MessageInput.b_2, SuccessListener {
    /**
     * Only apply reads this: 3 selects the cursor branch and any other value selects the
     * rate-limit branch.
     */
    public final int type;
    public final Object target;

    public ResultDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object item) {
        switch (this.type) {
            case 3: {
                EventStore eventStore = (EventStore) this.target;
                Cursor cursor = (Cursor) item;
                EncodingFormat encoding = EventStore.defaultEncoding;
                // Records one dropped-event entry per row, with the count from column 0 and the
                // source from column 1. An empty cursor records nothing and returns null.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String source = cursor.getString(1);
                    eventStore.recordDroppedEvent(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, source);
                }
                return null;
            }
            // Builds but does not run a completable that applies the rate limit through the
            // client's handler. A completion action bound to the client and the limit runs when it
            // finishes.
            default: {
                com.google.firebase.inappmessaging.internal.a_2 client = (com.google.firebase.inappmessaging.internal.a_2) this.target;
                RateLimitProto$RateLimit limit = (RateLimitProto$RateLimit) item;
                FilterItemHandler filterItemHandler = client.a;
                CartItemHandler cartItemHandler = new CartItemHandler(filterItemHandler, limit);
                FromActionCompletable completable = new FromActionCompletable(cartItemHandler);
                BoundAction onComplete = new BoundAction(client, 6, limit);
                FunctionUtils.EmptyAction emptyAction = FunctionUtils.emptyAction;
                return new PeekingCompletable(completable, emptyAction, onComplete);
            }
        }
    }

    /**
     * Waits for both the activated and default config tasks. The continuation then runs on the
     * source's executor with both tasks, so it can inspect each outcome on its own.
     */
    @Override
    public final Task fetchConfigs(Object obj) {
        RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.target;
        Void ignored = (Void) obj;
        Task<CachedConfig> KttaskCache = remoteConfigSource.activatedConfigs.get();
        Task<CachedConfig> KttaskDefault = remoteConfigSource.defaultConfigs.get();

        return TaskFactory.whenAll(KttaskCache, KttaskDefault)
                .j(remoteConfigSource.executor, new ActivationContinuation(remoteConfigSource, KttaskCache, KttaskDefault));
    }

    @Override
    public final void invoke(Object obj) {
        // Hands the captured cue list to the listener's a0.
        List cues = (List) this.target;
        ((androidx.media3.common.p_2.c_2) obj).a0(cues);
    }

    /**
     * Below threshold the curve is linear with slope linearSlope; at or above it, d is scaled,
     * offset and raised to gamma. Example with slope 2, threshold 0.5, scale 1, offset 0 and gamma
     * 2: 0.4 gives 0.8 and 0.6 gives 0.36.
     */
    @Override
    public final double evaluate(double d) {
        PiecewiseFunction piecewiseFunction = (PiecewiseFunction) this.target;
        NullChecks.checkParameter(piecewiseFunction, "$function");
        if (d >= piecewiseFunction.threshold) {
            return Math.pow((d * piecewiseFunction.scale) + piecewiseFunction.offset, piecewiseFunction.gamma);
        }
        return d * piecewiseFunction.linearSlope;
    }

    /**
     * Copies the finished task's outcome into the task source: its result on success, otherwise
     * its exception. A null exception makes requireNonNull throw before the source is set.
     */
    @Override
    public final Object onComplete(Task task) {
        TaskSource taskSource = (TaskSource) this.target;
        ExecutorService executorService = TaskExecutors.executor;
        if (task.p()) {
            taskSource.setResult(task.l());
            return null;
        }
        Exception e = task.k();
        Objects.requireNonNull(e);
        taskSource.setException(e);
        return null;
    }

    /**
     * Forwards the success value to the captured callback after the callback passes the null
     * check.
     */
    @Override
    public final void onSuccess(Object obj) {
        UnaryCallback callback = (UnaryCallback) this.target;
        int i = BaseActivity.UNSET_CODE;
        NullChecks.checkParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Only flags the captured display state as stopped.
     */
    @Override
    public final void run() {
        ((DisplayState) this.target).stopped = true;
    }
}
