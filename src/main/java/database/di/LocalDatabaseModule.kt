/*
 * Registers with Koin one shared Room database stored in local.db, plus viewed-product helpers
 * created fresh on each request, each receiving whatever Koin resolves for its constructor.
 */
package database.di

import android.content.Context
import androidx.room.Room
import data.local.products.AddViewedProduct
import data.local.products.ViewedProductsCleaner
import data.local.products.ViewedProductsReader
import data.local.products.ViewedProductsStore
import data.local.products.ViewedProductsWriter
import migrations.MigrationOne
import migrations.MigrationTwo
import migrations.MigrationThree
import org.koin.dsl.module
import ru.mivevik.data.local.db.LocalDatabase

val localDatabaseModule = module {
    single {
        Room.databaseBuilder(
            get<Context>().applicationContext,
            LocalDatabase::class.java,
            "local.db"
        ).apply {
            addMigrations(MigrationOne())
            addMigrations(MigrationTwo())
            addMigrations(MigrationThree())
            // When no registered migration covers a version change, Room drops and recreates the
            // tables, so the stored data is lost.
            fallbackToDestructiveMigration()
        }.build()
    }

    factory { ViewedProductsReader(get()) }
    factory { AddViewedProduct(get()) }
    factory { ViewedProductsCleaner(get()) }
    factory<ViewedProductsStore> { ViewedProductsStore(get()) }
    factory<ViewedProductsWriter> { ViewedProductsWriter(get()) }
}
