/*
 * Class with an empty body that only implements java.io.Serializable.
 */
package app.links

import java.io.Serializable

class EmptySerializable : Serializable
