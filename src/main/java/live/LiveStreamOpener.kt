package live

interface LiveStreamOpener {

    /** Opens the live stream a live-host link points at. */
    fun open(url: String)
}
