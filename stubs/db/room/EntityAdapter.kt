// AndroidX Room's entity adapters under a second readable name: the same as persistence.EntityInsertionAdapter.
package db.room

abstract class EntityAdapter(database: RoomDatabaseBase, kind: Int) :
    persistence.EntityInsertionAdapter(database, kind)
