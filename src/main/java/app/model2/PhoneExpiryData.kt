/*
 * Pairs a phone string with an expiration date that is kept as an unparsed string.
 */
package app.model2

class PhoneExpiryData(@JvmField val phone:String,@JvmField val expirationDate:String)
