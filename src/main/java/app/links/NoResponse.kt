/*
 * ResponseState without fields; as a plain class, two separate instances never compare equal.
 */
package app.links

class NoResponse : ResponseState()
