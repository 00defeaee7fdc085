package cityevents

import app.callbacks.BooleanCallback
import events.EventTarget

/** What the city screen reports its analytics with: whether the user is signed in, and where events go. */
class CityEventSource(
    val isSignedIn: BooleanCallback,
    val dispatcher: EventTarget,
)
