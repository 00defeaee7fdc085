package core

/** Starts listening for the SMS that carries the sign-in code, before the code is asked for. */
interface SessionManager {
    fun requestSms()
}
