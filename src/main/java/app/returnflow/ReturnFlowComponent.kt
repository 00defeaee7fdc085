package app.returnflow

import app.returnargs.ReturnArgs

/** The product return flow as a screen component, made with its [Params]. */
interface ReturnFlowComponent {
    /** The return's arguments and the order it is made for. */
    class Params(val returnArgs: ReturnArgs, val order: Any?)
}
