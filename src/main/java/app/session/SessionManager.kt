package app.session

/** What the sign-in screen starts before asking for a code: [core.SessionManager] (ru.mivevik.auth.sms.SmsRetrieverDelegate). */
typealias SessionManager = core.SessionManager
