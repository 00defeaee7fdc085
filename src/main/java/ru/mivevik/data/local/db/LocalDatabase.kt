/*
 * Declares an abstract RoomDatabase subclass with six DAO accessors: cart, ids, selection,
 * delivery, cart items and counters.
 */
package ru.mivevik.data.local.db

import a7.RoomDatabase
import dao.CartDao
import dao.CartItemDao
import dao.CounterDao
import dao.DeliveryDao
import dao.IdsDao
import dao.SelectionDao

abstract class LocalDatabase : RoomDatabase() {

    abstract fun cartDao(): CartDao

    abstract fun idsDao(): IdsDao

    abstract fun selectionDao(): SelectionDao

    abstract fun deliveryDao(): DeliveryDao

    abstract fun cartItemDao(): CartItemDao

    abstract fun counterDao(): CounterDao
}
