// The obfuscated name the address module uses for addressapi.AddressApi.
package ct0

typealias AddressApi = addressapi.AddressApi
