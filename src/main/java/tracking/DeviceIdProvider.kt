package tracking

/**
 * The device's id at the attribution service; null while it has none.
 */
interface DeviceIdProvider {
    fun adid(): String?
}
