/*
 * Runs when the instance id task finishes. Work on a successful result is wrapped so that any
 * throwable becomes a result object that is logged afterwards, instead of escaping onComplete.
 */
package app.analytics8;

import com.google.firebase.perf.metrics.Trace;
import com.telsatro.keanalytics.KEAnalytics;

import gq.h_2;
import gq.m_2;

import jf.Task;

/**
 * Handles completion of the Firebase Analytics app instance id task: passes the
 * id to KEAnalytics and to the initializer's delegate, stops the trace and logs failures.
 */
public final class FirebaseInitListener implements jf.c_2 {

    public final AnalyticsInitializer initializer;

    public final Trace trace;

    public FirebaseInitListener(AnalyticsInitializer initializer, Trace trace) {
        this.initializer = initializer;
        this.trace = trace;
    }

    @Override
    public final void onComplete(Task task) {
        AnalyticsInitializer initializer = this.initializer;
        Trace trace = this.trace;
        Object result;
        try {
            // All three checks must hold. Otherwise nothing is updated and the trace is not
            // stopped.
            if (task.o() && task.p() && task.l() != null) {
                KEAnalytics analytics = KEAnalytics.INSTANCE;
                Object instanceId = task.l();
                analytics.updateAppInstanceId((String) instanceId);
                initializer.delegate.setInstanceId((String) task.l());
                trace.stop();
                nm0.a_2.a.a("Firebase analytics succesfully initialized");
            }
            result = m_2.a;
        } catch (Throwable e) {
            result = vg.d_2.K(e);
        }
        nm0.a_2.b_2 logger = nm0.a_2.a;
        // Extracts the throwable, if any, from the result built above and logs it.
        Throwable error = h_2.a(result);
        if (error != null) {
            logger.e(error);
        }
    }
}
