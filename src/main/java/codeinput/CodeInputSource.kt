package codeinput

/** The SMS code source of the code screen: [core.CodeInputSource] (ru.mivevik.auth.sms.SmsRetrieverDelegate). */
typealias CodeInputSource = core.CodeInputSource
