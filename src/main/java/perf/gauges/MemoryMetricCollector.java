package perf.gauges;

import androidx.fragment.app.z0_2;

import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.protobuf.GeneratedMessageLite;

import tasks.CollectOnceRunnable;

import metrics.ClockSample;
import metrics.MemoryUnit;
import metrics.MemoryUtils;

import logging.PerfLogger;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Collects memory metrics on a background executor. */
public final class MemoryMetricCollector {
  public static final PerfLogger LOGGER = PerfLogger.getInstance();

  /** ScheduledExecutorService instance to schedule tasks. */
  public final ScheduledExecutorService executor;

  /** reference to the task scheduled to collect metrics. */
  public ScheduledFuture collectionFuture;

  /** Stores the metric readings. */
  public final ConcurrentLinkedQueue<AndroidMemoryReading> readings;

  /** Current collection interval in milliseconds. */
  public long collectionIntervalMs;

  /** Used to get Memory metrics for the application. */
  public final Runtime runtime;

  public MemoryMetricCollector() {
    // A single thread runs every collection task, so one-off and periodic readings never run at
    // the same time.
    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
    Runtime rt = Runtime.getRuntime();

    collectionFuture = null;
    // -1 marks that no periodic collection has been started yet.
    collectionIntervalMs = -1;
    executor = service;
    readings = new ConcurrentLinkedQueue<AndroidMemoryReading>();
    runtime = rt;
  }

  /** Collects the Memory metrics only once. */
  public final void collectOnce(ClockSample clock) {
    synchronized (this) {
      try {
        // Zero delay queues the reading behind any task already on the executor. A shut-down
        // executor rejects it, and then only a log line results.
        executor.schedule(new CollectOnceRunnable(
          this,
          11,
          clock), 0, TimeUnit.MILLISECONDS);
      } catch (RejectedExecutionException e) {
        LOGGER.error("Unable to collect Memory Metric: " + e.getMessage());
      }
    }
  }

  /** Starts collecting Memory metrics periodically after each {@code samplingIntervalMs}. */
  public final synchronized void startCollecting(long samplingIntervalMs, ClockSample clock) {
    // The interval is stored even when the scheduling below fails. samplingIntervalMs must be
    // positive, since scheduleAtFixedRate throws IllegalArgumentException otherwise and only
    // RejectedExecutionException is caught.
    this.collectionIntervalMs = samplingIntervalMs;

    try {
      collectionFuture =
          executor.scheduleAtFixedRate(
              new z0_2(
              this,
                8,
              clock),
              0,
              samplingIntervalMs,
              TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      LOGGER.error("Unable to start collecting Memory Metrics: " + e.getMessage());
    }
  }

  /**
   * Builds a Memory reading from the given clock sample, or returns null if there is none.
   */
  public final AndroidMemoryReading buildReading(ClockSample clock) {
    // Without a clock sample there is no reading, and callers get null.
    if (clock == null) {
      return null;
    }
    long readingClientTimeUs = clock.startTimeUs;
    // Reading time is the start plus the elapsed duration. For example, a start of 1,000,000 µs
    // and a duration of 250 µs give 1,000,250 µs.
    long readingTime = readingClientTimeUs + clock.getDurationUs();

    GeneratedMessageLite.Builder memory = AndroidMemoryReading.newBuilder();
    memory.d();
    ((AndroidMemoryReading) memory.b).setClientTimeUs(readingTime);

    // Used App Memory.
    MemoryUnit memoryUnit = MemoryUnit.BYTES;
    Runtime rt = this.runtime;

    // Runtime total memory returns allocation for the app currently.
    // Runtime free memory returns available bytes within the current allocation.
    // Total Memory - Free Memory returns the used bytes of memory.
    int usedAppKb =
        MemoryUtils.clampToInt(memoryUnit.toKilobytes(rt.totalMemory() - rt.freeMemory()));
    // The used heap is the bytes allocated to the app minus the bytes still free in that
    // allocation, converted to kilobytes and clamped into int range.
    memory.d();
    ((AndroidMemoryReading) memory.b).setUsedAppJavaHeapMemoryKb(usedAppKb);

    return (AndroidMemoryReading) memory.b();
  }
}
