/*
 * Makes StatusAction in this package another name for the same type, app.ui.status.StatusAction.
 */
package action

typealias StatusAction = app.ui.status.StatusAction
