package feedback

import events.EventTarget

/** The reviews screen's analytics target: the scope's EventTarget, to which FeedbackFragment sends its page view. */
typealias FeedbackViewModel = EventTarget
