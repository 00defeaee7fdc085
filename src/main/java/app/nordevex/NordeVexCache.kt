package app.nordevex

import app.data.LocalCache

/** The feature-flag service's local cache. */
class NordeVexCache : LocalCache
