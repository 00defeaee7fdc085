/*
 * Wraps a request output stream and records request size and timing into a request metric builder.
 * Each successful write adds its byte count to a running total stored in the builder. close writes
 * that total and stamps the request-completed time before closing the wrapped stream. An
 * IOException from the wrapped stream marks the request as failed and is rethrown.
 */
package app.instrument;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.OutputStream;

import app.metrics.RequestMetricBuilder;
import app.timing.RequestTimer;

public final class MetricsOutputStream extends OutputStream {
    public final RequestTimer timer;
    public final OutputStream outputStream;
    public final RequestMetricBuilder metrics;
    /**
     * -1 means nothing has been written yet. The first write resets it to 0 before adding, so
     * close skips setting the size when no write happened.
     */
    public long bytesWritten = -1;

    public MetricsOutputStream(OutputStream outputStream, RequestMetricBuilder metrics, RequestTimer timer) {
        this.outputStream = outputStream;
        this.metrics = metrics;
        this.timer = timer;
    }

    @Override
    public final void close() throws IOException {
        long j = this.bytesWritten;
        RequestMetricBuilder metrics = this.metrics;
        if (j != -1) {
            metrics.setRequestPayloadBytes(j);
        }
        RequestTimer timer = this.timer;
        // The request-completed time is taken before the wrapped close runs, so it excludes the
        // time close itself takes.
        long a = timer.getDurationMicros();
        GeneratedMessageLite.Builder builder = metrics.builder;
        builder.copyOnWrite();
        ((NetworkRequestMetric) builder.instance).setTimeToRequestCompletedUs(a);
        try {
            this.outputStream.close();
        } catch (IOException e) {
            // If closing fails after the request time was stored, the response-completion time is
            // also stamped and the metric is logged as an error.
            IntrinsicMeasureHelper.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            this.outputStream.flush();
        } catch (IOException e) {
            // A flush failure stamps the response-completion field, not the request one, and then
            // logs the error.
            long a = this.timer.getDurationMicros();
            RequestMetricBuilder metrics = this.metrics;
            metrics.setTimeToResponseCompletedMicros(a);
            RequestErrorLogger.logError(metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        RequestMetricBuilder metrics = this.metrics;
        try {
            this.outputStream.write(i);
            if (this.bytesWritten == -1) this.bytesWritten = 0;
            // The counter changes only after the wrapped write returns, so a write that throws
            // adds nothing; three single-byte writes record 3.
            this.bytesWritten++;
            metrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        RequestMetricBuilder metrics = this.metrics;
        try {
            this.outputStream.write(bArr);
            if (this.bytesWritten == -1) this.bytesWritten = 0;
            this.bytesWritten += bArr.length;
            metrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        RequestMetricBuilder metrics = this.metrics;
        try {
            this.outputStream.write(bArr, i, i2);
            if (this.bytesWritten == -1) this.bytesWritten = 0;
            // Adds the requested length i2, because OutputStream.write either writes all of it or
            // throws. Writing 10 bytes from offset 5 of a 20-byte array adds 10.
            this.bytesWritten += i2;
            metrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            IntrinsicMeasureHelper.recordFailure(this.timer, metrics, metrics);
            throw e;
        }
    }
}
