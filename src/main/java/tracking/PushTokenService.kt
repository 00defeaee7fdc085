package tracking

/** Hands the device's push token on to the attribution service (Adjust). */
interface PushTokenService {
    fun setPushToken(token: String)
}
