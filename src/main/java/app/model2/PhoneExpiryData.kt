package app.model2

/**
 * No equals override, so instances compare by identity. expirationDate stays a string.
 */
class PhoneExpiryData(val phone:String,val expirationDate:String)
