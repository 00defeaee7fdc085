/*
 * Wraps a ChatDetailsFragment as a no-argument function that calls its checkSubmitButtonStatus
 * when invoked.
 */
package app.chat.details

import kotlin.jvm.internal.FunctionReferenceImpl

class SubmitButtonStatusFunction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, ChatDetailsFragment::class.java, "checkSubmitButtonStatus", "checkSubmitButtonStatus()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as ChatDetailsFragment).checkSubmitButtonStatus()
    }
}
