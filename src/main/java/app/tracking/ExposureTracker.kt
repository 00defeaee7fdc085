package app.tracking

/** Tracks which experiments the user was exposed to. */
class ExposureTracker
