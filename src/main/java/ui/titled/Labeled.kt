/*
 * Declares the same name property as Named but is a separate type, so implementing one does not
 * implement the other.
 */
package ui.titled

interface Labeled {

    val name: String

}
