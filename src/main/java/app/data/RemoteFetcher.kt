package app.data

/** Fetches the feature-flag values from the network. */
class RemoteFetcher
