package migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/*
 * The local database's automatic migrations (LocalDatabase_Impl lists them, up to schema version 21):
 * each adds one of the viewed-products columns that the schema declares with a default value.
 */

class MigrationOne : b7.a_2(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `lookedData` ADD COLUMN `rating` REAL NOT NULL DEFAULT 0.0")
    }
}

class MigrationTwo : b7.a_2(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `lookedData` ADD COLUMN `feedbackQuantity` INTEGER NOT NULL DEFAULT 0")
    }
}

class MigrationThree : b7.a_2(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `lookedData` ADD COLUMN `orders` INTEGER NOT NULL DEFAULT 0")
    }
}

class MigrationFour : b7.a_2(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `lookedData` ADD COLUMN `paymentPerMonth` INTEGER NOT NULL DEFAULT -1")
    }
}
