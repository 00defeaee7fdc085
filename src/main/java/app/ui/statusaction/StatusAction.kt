/*
 * Makes the product page's tappable chip actions nameable from this package.
 */
package app.ui.statusaction

typealias StatusAction = app.ui.status.StatusAction
