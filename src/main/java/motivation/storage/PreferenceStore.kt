package motivation.storage

/**
 * The notification preferences as the notification module registers them; callers call no members.
 */
interface PreferenceStore
