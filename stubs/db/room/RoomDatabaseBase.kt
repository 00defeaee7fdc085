// AndroidX Room's RoomDatabase under a second readable name: the same as persistence.RoomDatabaseBase.
package db.room

interface RoomDatabaseBase : persistence.RoomDatabaseBase
