/*
 * Wraps a list of SkuGroup items in one read-only property.
 */
package notifications.model

import app.stub.SkuGroup

class NotificationSettingsList(
    val items: List<SkuGroup>
)
