package app.notifications.settings

/** The gap the notification settings list shows between two design blocks. */
class SettingsDivider
