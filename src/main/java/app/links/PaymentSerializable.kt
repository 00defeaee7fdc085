/*
 * Interface that only extends java.io.Serializable and declares no members.
 */
package app.links

import java.io.Serializable

interface PaymentSerializable : Serializable
