/*
 * Runs the block carried by a Flow.Event2 event and returns what the block returns.
 */
package app.flow2;

import function.l_2;

public final class BlockInvoker implements l_2 {
    @Override
    public final Object invoke(Object event) {
        return ((Flow.Event2) event).block.invoke();
    }
}
