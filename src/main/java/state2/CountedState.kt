/*
 * Interface exposing a state of type j_2<T> alongside an Int count.
 */
package state2

import kt.j_2

interface CountedState<T> {

    val state: j_2<T>

    val count: Int

}
