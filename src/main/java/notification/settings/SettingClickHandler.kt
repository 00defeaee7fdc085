package notification.settings

import app.notifications.settings.NotificationSetting

/** What a tap on a notification setting row does with that setting. */
typealias SettingClickHandler = (NotificationSetting) -> Unit
