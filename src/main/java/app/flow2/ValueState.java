/*
 * A Flow handler whose state always wraps the value read at construction with a false flag,
 * whatever execute is.
 */
package app.flow2;

import hq.y_2;
import function.a_2;

public final class ValueState extends Flow.Handler2<Object> {

    public final Object value;

    public ValueState(Flow flow, a_2 cb) {
        super(flow, cb);
        this.value = y_2.a;
    }

    @Override
    public final Flow.State<Object> createState(boolean execute) {
        return new Flow.State<>(value, false);
    }
}
