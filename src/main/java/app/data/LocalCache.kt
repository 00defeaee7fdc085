package app.data

/** A cache kept on the device. */
interface LocalCache
