/*
 * Holds a FlagStorage reference as a public property and has no behavior.
 */
package app.notifications.data

import notifications2.FlagStorage

class NotificationDataSource(val notificationApi: FlagStorage)
