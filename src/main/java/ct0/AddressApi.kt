package ct0

/** The address lookup service: [addressapi.AddressApi]. */
typealias AddressApi = addressapi.AddressApi
