/*
 * Combines selection and action listening so the event extensions can reach both callbacks.
 */
package events

import analytics5.AnalyticsEvent
import app.contract.ActionListener
import app.contract.SelectionListener

interface EventTarget : SelectionListener, ActionListener
