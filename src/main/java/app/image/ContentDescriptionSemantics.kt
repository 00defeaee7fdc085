package app.image

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import c2.y_2
import gq.m_2

// Sets the content description and the role on the image's semantics
class ContentDescriptionSemantics(val contentDescription: String) : Function1<SemanticsPropertyReceiver, m_2> {

    override fun invoke(receiver: SemanticsPropertyReceiver): m_2 {
        y_2.d(receiver, contentDescription)
        // Every image that has a description gets role 5 along with it.
        y_2.e(receiver, 5)
        return m_2.a
    }
}
