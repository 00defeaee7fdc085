/*
 * Stateless singleton AsyncState that sits beside Started in that branch.
 */
package app.links

object Finished : AsyncState()
