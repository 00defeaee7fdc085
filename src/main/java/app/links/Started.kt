/*
 * Stateless singleton AsyncState that sits beside Finished in that branch.
 */
package app.links

object Started : AsyncState()
