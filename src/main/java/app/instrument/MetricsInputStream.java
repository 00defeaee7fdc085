/*
 * Wraps a response input stream and records network timing and size into a request metric builder
 * as data flows through. If no response-initiated time is already set, the first read or skip
 * records it. Reads and skips add their counts to a running payload size, and the first
 * end-of-stream read sets the completion time and builds the metric. close fills in the stored
 * values and builds again. Any IOException from the wrapped stream stamps the completion time,
 * logs the metric as an error and is rethrown.
 */
package app.instrument;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

import app.metrics.RequestMetricBuilder;
import app.timing.RequestTimer;

public final class MetricsInputStream extends InputStream {
    public final InputStream inputStream;
    public final RequestTimer timer;
    public final RequestMetricBuilder metrics;
    /**
     * -1 means no call has been counted yet, which lets close tell an untouched stream from one
     * that returned zero bytes. The first counted call replaces -1 with 0 plus its count.
     */
    public long bytesRead = -1;
    /**
     * Starts from the value already in the builder; reads and skips fill it in only while it is
     * -1.
     */
    public long timeToResponseInitiatedUs;
    /**
     * Stays -1 until end of stream or close fixes the completion time. Once set it is never
     * overwritten, so a second end-of-stream read does not build again.
     */
    public long endTimeUs = -1;

    public MetricsInputStream(InputStream inputStream, RequestMetricBuilder metrics, RequestTimer timer) {
        this.timer = timer;
        this.inputStream = inputStream;
        this.metrics = metrics;
        this.timeToResponseInitiatedUs = metrics.builder.instance.getTimeToResponseInitiatedUs();
    }

    @Override
    public final int available() throws IOException {
        try {
            return this.inputStream.available();
        } catch (IOException e) {
            long a = this.timer.getDurationMicros();
            RequestMetricBuilder metrics = this.metrics;
            metrics.setTimeToResponseCompletedMicros(a);
            RequestErrorLogger.logError(metrics);
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        RequestMetricBuilder metrics = this.metrics;
        RequestTimer timer = this.timer;
        long a = timer.getDurationMicros();
        // If a read already reached end of stream, close keeps that time; otherwise the close time
        // becomes the completion time.
        if (this.endTimeUs == -1) {
            this.endTimeUs = a;
        }
        try {
            this.inputStream.close();
            long j = this.bytesRead;
            // The payload size is written only if something was counted, so a stream closed before
            // any read leaves the builder's size untouched.
            if (j != -1) {
                metrics.setResponsePayloadBytes(j);
            }
            long j2 = this.timeToResponseInitiatedUs;
            if (j2 != -1) {
                GeneratedMessageLite.Builder builder = metrics.builder;
                // copyOnWrite is called before changing the instance, as protobuf-lite builders
                // require, so an already built message is not altered.
                builder.copyOnWrite();
                ((NetworkRequestMetric) builder.instance).setTimeToResponseInitiatedUs(j2);
            }
            metrics.setTimeToResponseCompletedMicros(this.endTimeUs);
            // The metric is built here even when end of stream already built it, so a stream that
            // is read to the end and then closed builds twice.
            metrics.build();
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void mark(int i) {
        this.inputStream.mark(i);
    }

    @Override
    public final boolean markSupported() {
        return this.inputStream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        RequestTimer timer = this.timer;
        RequestMetricBuilder metrics = this.metrics;
        try {
            int read = this.inputStream.read();
            long a = timer.getDurationMicros();
            if (this.timeToResponseInitiatedUs == -1) {
                this.timeToResponseInitiatedUs = a;
            }
            // End of stream is handled once: only the first -1 result, while endTimeUs is still
            // unset, stamps the time and builds.
            if (read == -1 && this.endTimeUs == -1) {
                this.endTimeUs = a;
                metrics.setTimeToResponseCompletedMicros(a);
                metrics.build();
            } else if (read != -1) {
                // Max with 0 turns the -1 start into 0. For example, the first byte gives max(-1,
                // 0) + 1 = 1, and the third byte gives 3.
                this.bytesRead = Math.max(this.bytesRead, 0) + 1;
                metrics.setResponsePayloadBytes(this.bytesRead);
            }
            return read;
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        RequestTimer timer = this.timer;
        RequestMetricBuilder metrics = this.metrics;
        try {
            int read = this.inputStream.read(bArr);
            long a = timer.getDurationMicros();
            if (this.timeToResponseInitiatedUs == -1) {
                this.timeToResponseInitiatedUs = a;
            }
            if (read == -1 && this.endTimeUs == -1) {
                this.endTimeUs = a;
                metrics.setTimeToResponseCompletedMicros(a);
                metrics.build();
            } else if (read != -1) {
                // Adds the chunk size, so reads of 100 and 50 bytes record 150. A read that
                // returns 0 leaves the total unchanged but still clears the -1 sentinel.
                this.bytesRead = Math.max(this.bytesRead, 0) + read;
                metrics.setResponsePayloadBytes(this.bytesRead);
            }
            return read;
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * mark and reset pass straight through without touching the counters, so bytes read again
     * after a reset are counted again.
     */
    @Override
    public final void reset() throws IOException {
        try {
            this.inputStream.reset();
        } catch (IOException e) {
            long a = this.timer.getDurationMicros();
            RequestMetricBuilder metrics = this.metrics;
            metrics.setTimeToResponseCompletedMicros(a);
            RequestErrorLogger.logError(metrics);
            throw e;
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        RequestTimer timer = this.timer;
        RequestMetricBuilder metrics = this.metrics;
        try {
            long skip = this.inputStream.skip(j);
            long a = timer.getDurationMicros();
            if (this.timeToResponseInitiatedUs == -1) {
                this.timeToResponseInitiatedUs = a;
            }
            if (skip == -1 && this.endTimeUs == -1) {
                this.endTimeUs = a;
                metrics.setTimeToResponseCompletedMicros(a);
            } else {
                // Skipped bytes count toward the payload size as if they had been read: skipping
                // 200 and then reading 50 records 250.
                this.bytesRead = Math.max(this.bytesRead, 0) + skip;
                metrics.setResponsePayloadBytes(this.bytesRead);
            }
            return skip;
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        RequestTimer timer = this.timer;
        RequestMetricBuilder metrics = this.metrics;
        try {
            int read = this.inputStream.read(bArr, i, i2);
            long a = timer.getDurationMicros();
            if (this.timeToResponseInitiatedUs == -1) {
                this.timeToResponseInitiatedUs = a;
            }
            if (read == -1 && this.endTimeUs == -1) {
                this.endTimeUs = a;
                metrics.setTimeToResponseCompletedMicros(a);
                metrics.build();
            } else if (read != -1) {
                // Adds the number of bytes actually read, not the requested length i2; a request
                // for 1024 bytes that returns 300 adds 300.
                this.bytesRead = Math.max(this.bytesRead, 0) + read;
                metrics.setResponsePayloadBytes(this.bytesRead);
            }
            return read;
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }
}
