/*
 * Defines the concrete LocalDatabase over six SQLite tables: favoriteData, lookedData, cartData,
 * textSuggestHistoryData, otpCodesHistoryData and jwksData. Its f method hands an anonymous
 * callback to v_2. In that callback, a creates the tables with fixed SQL, b drops them, d stores
 * the opened database and forwards it to each entry of g, and g compares each table on disk with
 * an expected description. The other overrides return the table names, four migration objects, an
 * empty set and a map keyed by six DAO interfaces. Six accessors each create one DAO on first use
 * and cache it in a volatile field.
 */
package ru.mivevik.data.local.db;

import a7.f_2;
import a7.l_2;
import a7.s_2;
import a7.v_2;

import android.content.Context;

import dao.CartDao;
import dao.CartDao2;
import dao.CartItemDao;
import dao.CounterDao;
import dao.DeliveryDao;
import dao.FavoriteDaoImpl;
import dao.IdsDao;
import dao.JwksDaoImpl;
import dao.LookedDaoImpl;
import dao.OtpHistoryDao;
import dao.SelectionDao;
import dao.TextSuggestHistoryDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migrations.MigrationFour;
import migrations.MigrationOne;
import migrations.MigrationThree;
import migrations.MigrationTwo;

import app.model3.j_2;

import wg.w0_2;

public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Set once by idsDao(), which returns it as an IdsDao; volatile, so a thread that sees it
     * non-null in the unlocked check also sees a fully constructed object.
     */
    public volatile FavoriteDaoImpl favoriteDao;
    /**
     * Set once by selectionDao(), which returns it as a SelectionDao.
     */
    public volatile JwksDaoImpl jwksDao;
    /**
     * Set once by deliveryDao(), which returns it as a DeliveryDao.
     */
    public volatile LookedDaoImpl lookedDao;
    /**
     * Set once by cartDao(); the stored type is CartDao2, and the accessor returns it as CartDao.
     */
    public volatile CartDao2 cartDao;
    /**
     * Holds the OtpHistoryDao instance that cartItemDao() creates and returns as a CartItemDao.
     */
    public volatile OtpHistoryDao textSuggestHistoryDao;
    /**
     * Holds the TextSuggestHistoryDao instance that counterDao() creates and returns as a
     * CounterDao.
     */
    public volatile TextSuggestHistoryDao otpCodesHistoryDao;

    // Builds the open helper that creates, drops and validates the schema (version 21).
    @Override
    public final e7.c_2 f(f_2 configuration) {
        // Two string arguments follow the callback. The first is the same literal that a writes
        // into room_master_table.identity_hash.
        final v_2 _openCallback = new v_2(configuration, new v_2.a_2(21) {
            // Runs the schema SQL in order: each CREATE TABLE, the unique index right after its
            // table, then the master table and its single row. IF NOT EXISTS turns each statement
            // into a no-op when the object is already present, so running a against an existing
            // file keeps its rows.
            @Override
            public final void a(f7.c_2 _db) {
                _db.v("CREATE TABLE IF NOT EXISTS `favoriteData` (`productId` INTEGER NOT NULL, `title` TEXT NOT NULL, `sellPrice` REAL NOT NULL, `fullPrice` REAL NOT NULL, `image` TEXT NOT NULL, `rating` REAL NOT NULL, `ordersQuantity` INTEGER NOT NULL, `hasVerticalPhoto` TEXT NOT NULL, `charityCommission` INTEGER, `addedTimestamp` INTEGER, PRIMARY KEY(`productId`))");
                // lookedData is the only table with DEFAULT clauses; g lists the same defaults as
                // the strings "0.0", "0", "0" and "-1", so the two places are edited together.
                _db.v("CREATE TABLE IF NOT EXISTS `lookedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `title` TEXT NOT NULL, `sellPrice` REAL NOT NULL, `fullPrice` REAL NOT NULL, `image` TEXT NOT NULL, `rating` REAL NOT NULL DEFAULT 0.0, `feedbackQuantity` INTEGER NOT NULL DEFAULT 0, `orders` INTEGER NOT NULL DEFAULT 0, `paymentPerMonth` INTEGER NOT NULL DEFAULT -1, `hasVerticalPhoto` TEXT NOT NULL)");
                // The primary key is skuId, so there is one row per skuId; productId is an
                // ordinary column, so several rows may share a productId.
                _db.v("CREATE TABLE IF NOT EXISTS `cartData` (`skuId` INTEGER NOT NULL, `title` TEXT NOT NULL, `sellPrice` REAL NOT NULL, `image` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `amount` INTEGER NOT NULL, `amountAvailable` INTEGER NOT NULL, `characteristicsList` TEXT NOT NULL, `titlesList` TEXT NOT NULL, `productId` INTEGER NOT NULL, `isEco` INTEGER NOT NULL, `fullPrice` REAL NOT NULL, `hasVerticalPhoto` TEXT NOT NULL, `charityCommission` INTEGER, `rating` REAL NOT NULL, `ordersQuantity` INTEGER NOT NULL, `oversize` INTEGER NOT NULL, PRIMARY KEY(`skuId`))");
                // id is generated by AUTOINCREMENT. The unique index on the next line allows each
                // text value once, so a plain INSERT of a text already stored violates it.
                _db.v("CREATE TABLE IF NOT EXISTS `textSuggestHistoryData` (`text` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.v("CREATE UNIQUE INDEX IF NOT EXISTS `index_textSuggestHistoryData_text` ON `textSuggestHistoryData` (`text`)");
                // One row per phone, which is the primary key; expirationDate is kept as TEXT.
                _db.v("CREATE TABLE IF NOT EXISTS `otpCodesHistoryData` (`phone` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, PRIMARY KEY(`phone`))");
                // kid is the only NOT NULL column and the primary key; the other five accept null,
                // and g marks them with false.
                _db.v("CREATE TABLE IF NOT EXISTS `jwksData` (`alg` TEXT, `kty` TEXT, `crv` TEXT, `x` TEXT, `use` TEXT, `kid` TEXT NOT NULL, PRIMARY KEY(`kid`))");
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps room_master_table at one row
                // however often a runs.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f5f0afcefcce7c20f933c2a076d72c1')");
            }

            // Drops the same six tables that a creates. The text index is not named, because
            // SQLite drops a table's indices with the table; room_master_table is left in place.
            @Override
            public final void b(f7.c_2 _db) {
                _db.v("DROP TABLE IF EXISTS `favoriteData`");
                _db.v("DROP TABLE IF EXISTS `lookedData`");
                _db.v("DROP TABLE IF EXISTS `cartData`");
                _db.v("DROP TABLE IF EXISTS `textSuggestHistoryData`");
                _db.v("DROP TABLE IF EXISTS `otpCodesHistoryData`");
                _db.v("DROP TABLE IF EXISTS `jwksData`");
                if (((s_2)LocalDatabase_Impl.this).g != null) {
                    int _size = ((s_2)LocalDatabase_Impl.this).g.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((s_2)LocalDatabase_Impl.this).g.get(_i).getClass();
                    }
                }

            }

            @Override
            public final void c(f7.c_2 _db) {
                if (((s_2)LocalDatabase_Impl.this).g != null) {
                    int _size = ((s_2)LocalDatabase_Impl.this).g.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((s_2)LocalDatabase_Impl.this).g.get(_i).getClass();
                    }
                }

            }

            // Stores the opened database in field a first, then passes it to m, then to a(_db) on
            // each entry of g in list order. Those entries therefore run after the field is set.
            @Override
            public final void d(f7.c_2 _db) {
                LocalDatabase_Impl.this.a = _db;
                LocalDatabase_Impl.this.m(_db);
                // When g is null, only the field assignment and m run.
                if (LocalDatabase_Impl.this.g != null) {
                    int _size = LocalDatabase_Impl.this.g.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        LocalDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }

            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(f7.c_2 _db) {
                w0_2.n(_db);
            }

            // Compares every table on disk with the expected columns and indices.
            @Override
            public final v_2.b_2 g(f7.c_2 _db) {
                // Tables are checked one at a time, in the order a creates them. The first
                // mismatch returns a failed v_2.b_2, and the remaining tables are not inspected.
                // Each HashMap is sized to its column count: 10, 11, 17, 2, 2 and 6.
                HashMap<String, c7.a_2.a_3> _columnsFavoriteData = new HashMap<>(10);
                // In each c7.a_2.a_3, the first number is 1 only for the column declared PRIMARY
                // KEY in a (productId here; id, skuId, id, phone and kid for the others). The
                // string after the type is the DEFAULT text or null, and the last flag is true for
                // NOT NULL, so charityCommission and addedTimestamp below end in false.
                _columnsFavoriteData.put("productId", new c7.a_2.a_3(1, 1, "productId", "INTEGER", null, true));
                _columnsFavoriteData.put("title", new c7.a_2.a_3(0, 1, "title", "TEXT", null, true));
                _columnsFavoriteData.put("sellPrice", new c7.a_2.a_3(0, 1, "sellPrice", "REAL", null, true));
                _columnsFavoriteData.put("fullPrice", new c7.a_2.a_3(0, 1, "fullPrice", "REAL", null, true));
                _columnsFavoriteData.put("image", new c7.a_2.a_3(0, 1, "image", "TEXT", null, true));
                _columnsFavoriteData.put("rating", new c7.a_2.a_3(0, 1, "rating", "REAL", null, true));
                _columnsFavoriteData.put("ordersQuantity", new c7.a_2.a_3(0, 1, "ordersQuantity", "INTEGER", null, true));
                _columnsFavoriteData.put("hasVerticalPhoto", new c7.a_2.a_3(0, 1, "hasVerticalPhoto", "TEXT", null, true));
                _columnsFavoriteData.put("charityCommission", new c7.a_2.a_3(0, 1, "charityCommission", "INTEGER", null, false));
                _columnsFavoriteData.put("addedTimestamp", new c7.a_2.a_3(0, 1, "addedTimestamp", "INTEGER", null, false));
                // No table declares foreign keys, so every foreign-key set is empty; favoriteData
                // has no index either.
                HashSet _foreignKeysFavoriteData = new HashSet<>(0);
                HashSet<c7.a_2.d_2> _indicesFavoriteData = new HashSet<>(0);
                c7.a_2 _infoFavoriteData = new c7.a_2("favoriteData", _columnsFavoriteData, _foreignKeysFavoriteData, _indicesFavoriteData);
                // Reads the actual description of favoriteData from the open database, so the
                // comparison is against the file and not against the SQL in a.
                c7.a_2 _existingFavoriteData = c7.a_2.a(_db, "favoriteData");
                if (!_infoFavoriteData.equals(_existingFavoriteData)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, Expected before Found, so a log shows which column differs.
                    return new v_2.b_2(false, "favoriteData(ru.mivevik.data.local.db.entities.FavoriteData).\n Expected:\n" + _infoFavoriteData + "\n Found:\n" + _existingFavoriteData);
                } else {
                    HashMap<String, c7.a_2.a_3> _columnsLookedData = new HashMap<>(11);
                    // id is the AUTOINCREMENT primary key, hence the leading 1; here productId is
                    // a plain column, unlike in favoriteData.
                    _columnsLookedData.put("id", new c7.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                    _columnsLookedData.put("productId", new c7.a_2.a_3(0, 1, "productId", "INTEGER", null, true));
                    _columnsLookedData.put("title", new c7.a_2.a_3(0, 1, "title", "TEXT", null, true));
                    _columnsLookedData.put("sellPrice", new c7.a_2.a_3(0, 1, "sellPrice", "REAL", null, true));
                    _columnsLookedData.put("fullPrice", new c7.a_2.a_3(0, 1, "fullPrice", "REAL", null, true));
                    _columnsLookedData.put("image", new c7.a_2.a_3(0, 1, "image", "TEXT", null, true));
                    _columnsLookedData.put("rating", new c7.a_2.a_3(0, 1, "rating", "REAL", "0.0", true));
                    _columnsLookedData.put("feedbackQuantity", new c7.a_2.a_3(0, 1, "feedbackQuantity", "INTEGER", "0", true));
                    _columnsLookedData.put("orders", new c7.a_2.a_3(0, 1, "orders", "INTEGER", "0", true));
                    _columnsLookedData.put("paymentPerMonth", new c7.a_2.a_3(0, 1, "paymentPerMonth", "INTEGER", "-1", true));
                    _columnsLookedData.put("hasVerticalPhoto", new c7.a_2.a_3(0, 1, "hasVerticalPhoto", "TEXT", null, true));
                    HashSet _foreignKeysLookedData = new HashSet<>(0);
                    HashSet<c7.a_2.d_2> _indicesLookedData = new HashSet<>(0);
                    c7.a_2 _infoLookedData = new c7.a_2("lookedData", _columnsLookedData, _foreignKeysLookedData, _indicesLookedData);
                    c7.a_2 _existingLookedData = c7.a_2.a(_db, "lookedData");
                    if (!_infoLookedData.equals(_existingLookedData)) {
                        return new v_2.b_2(false, "lookedData(ru.mivevik.data.local.db.entities.LookedData).\n Expected:\n" + _infoLookedData + "\n Found:\n" + _existingLookedData);
                    } else {
                        HashMap<String, c7.a_2.a_3> _columnsCartData = new HashMap<>(17);
                        _columnsCartData.put("skuId", new c7.a_2.a_3(1, 1, "skuId", "INTEGER", null, true));
                        _columnsCartData.put("title", new c7.a_2.a_3(0, 1, "title", "TEXT", null, true));
                        _columnsCartData.put("sellPrice", new c7.a_2.a_3(0, 1, "sellPrice", "REAL", null, true));
                        _columnsCartData.put("image", new c7.a_2.a_3(0, 1, "image", "TEXT", null, true));
                        _columnsCartData.put("characteristics", new c7.a_2.a_3(0, 1, "characteristics", "TEXT", null, true));
                        _columnsCartData.put("amount", new c7.a_2.a_3(0, 1, "amount", "INTEGER", null, true));
                        _columnsCartData.put("amountAvailable", new c7.a_2.a_3(0, 1, "amountAvailable", "INTEGER", null, true));
                        _columnsCartData.put("characteristicsList", new c7.a_2.a_3(0, 1, "characteristicsList", "TEXT", null, true));
                        _columnsCartData.put("titlesList", new c7.a_2.a_3(0, 1, "titlesList", "TEXT", null, true));
                        _columnsCartData.put("productId", new c7.a_2.a_3(0, 1, "productId", "INTEGER", null, true));
                        _columnsCartData.put("isEco", new c7.a_2.a_3(0, 1, "isEco", "INTEGER", null, true));
                        _columnsCartData.put("fullPrice", new c7.a_2.a_3(0, 1, "fullPrice", "REAL", null, true));
                        _columnsCartData.put("hasVerticalPhoto", new c7.a_2.a_3(0, 1, "hasVerticalPhoto", "TEXT", null, true));
                        _columnsCartData.put("charityCommission", new c7.a_2.a_3(0, 1, "charityCommission", "INTEGER", null, false));
                        _columnsCartData.put("rating", new c7.a_2.a_3(0, 1, "rating", "REAL", null, true));
                        _columnsCartData.put("ordersQuantity", new c7.a_2.a_3(0, 1, "ordersQuantity", "INTEGER", null, true));
                        _columnsCartData.put("oversize", new c7.a_2.a_3(0, 1, "oversize", "INTEGER", null, true));
                        HashSet _foreignKeysCartData = new HashSet<>(0);
                        HashSet<c7.a_2.d_2> _indicesCartData = new HashSet<>(0);
                        c7.a_2 _infoCartData = new c7.a_2("cartData", _columnsCartData, _foreignKeysCartData, _indicesCartData);
                        c7.a_2 _existingCartData = c7.a_2.a(_db, "cartData");
                        if (!_infoCartData.equals(_existingCartData)) {
                            return new v_2.b_2(false, "cartData(ru.mivevik.data.local.db.entities.CartData).\n Expected:\n" + _infoCartData + "\n Found:\n" + _existingCartData);
                        } else {
                            HashMap<String, c7.a_2.a_3> _columnsTextSuggestHistoryData = new HashMap<>(2);
                            _columnsTextSuggestHistoryData.put("text", new c7.a_2.a_3(0, 1, "text", "TEXT", null, true));
                            // id is listed after text to match the column order in a; the map is
                            // keyed by column name, so insertion order does not affect lookup.
                            _columnsTextSuggestHistoryData.put("id", new c7.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                            HashSet _foreignKeysTextSuggestHistoryData = new HashSet<>(0);
                            HashSet<c7.a_2.d_2> _indicesTextSuggestHistoryData = new HashSet<>(1);
                            // Mirrors the index created in a: same name, column text, order ASC,
                            // and true alongside the UNIQUE keyword.
                            _indicesTextSuggestHistoryData.add(new c7.a_2.d_2("index_textSuggestHistoryData_text", true, Arrays.asList("text"), Arrays.asList("ASC")));
                            c7.a_2 _infoTextSuggestHistoryData = new c7.a_2("textSuggestHistoryData", _columnsTextSuggestHistoryData, _foreignKeysTextSuggestHistoryData, _indicesTextSuggestHistoryData);
                            c7.a_2 _existingTextSuggestHistoryData = c7.a_2.a(_db, "textSuggestHistoryData");
                            if (!_infoTextSuggestHistoryData.equals(_existingTextSuggestHistoryData)) {
                                return new v_2.b_2(false, "textSuggestHistoryData(ru.mivevik.data.local.db.entities.TextSuggestHistoryData).\n Expected:\n" + _infoTextSuggestHistoryData + "\n Found:\n" + _existingTextSuggestHistoryData);
                            } else {
                                HashMap<String, c7.a_2.a_3> _columnsOtpCodesHistoryData = new HashMap<>(2);
                                // phone is a TEXT primary key, so it carries the leading 1 even
                                // though it is not an integer column.
                                _columnsOtpCodesHistoryData.put("phone", new c7.a_2.a_3(1, 1, "phone", "TEXT", null, true));
                                _columnsOtpCodesHistoryData.put("expirationDate", new c7.a_2.a_3(0, 1, "expirationDate", "TEXT", null, true));
                                HashSet _foreignKeysOtpCodesHistoryData = new HashSet<>(0);
                                HashSet<c7.a_2.d_2> _indicesOtpCodesHistoryData = new HashSet<>(0);
                                c7.a_2 _infoOtpCodesHistoryData = new c7.a_2("otpCodesHistoryData", _columnsOtpCodesHistoryData, _foreignKeysOtpCodesHistoryData, _indicesOtpCodesHistoryData);
                                c7.a_2 _existingOtpCodesHistoryData = c7.a_2.a(_db, "otpCodesHistoryData");
                                if (!_infoOtpCodesHistoryData.equals(_existingOtpCodesHistoryData)) {
                                    return new v_2.b_2(false, "otpCodesHistoryData(ru.mivevik.data.local.db.entities.OtpCodesHistoryData).\n Expected:\n" + _infoOtpCodesHistoryData + "\n Found:\n" + _existingOtpCodesHistoryData);
                                } else {
                                    HashMap<String, c7.a_2.a_3> _columnsJwksData = new HashMap<>(6);
                                    _columnsJwksData.put("alg", new c7.a_2.a_3(0, 1, "alg", "TEXT", null, false));
                                    _columnsJwksData.put("kty", new c7.a_2.a_3(0, 1, "kty", "TEXT", null, false));
                                    _columnsJwksData.put("crv", new c7.a_2.a_3(0, 1, "crv", "TEXT", null, false));
                                    _columnsJwksData.put("x", new c7.a_2.a_3(0, 1, "x", "TEXT", null, false));
                                    _columnsJwksData.put("use", new c7.a_2.a_3(0, 1, "use", "TEXT", null, false));
                                    // kid is the only primary key and the only non-null column of
                                    // jwksData.
                                    _columnsJwksData.put("kid", new c7.a_2.a_3(1, 1, "kid", "TEXT", null, true));
                                    HashSet _foreignKeysJwksData = new HashSet<>(0);
                                    HashSet<c7.a_2.d_2> _indicesJwksData = new HashSet<>(0);
                                    c7.a_2 _infoJwksData = new c7.a_2("jwksData", _columnsJwksData, _foreignKeysJwksData, _indicesJwksData);
                                    c7.a_2 _existingJwksData = c7.a_2.a(_db, "jwksData");
                                    if (!_infoJwksData.equals(_existingJwksData)) {
                                        return new v_2.b_2(false, "jwksData(ru.mivevik.data.local.db.entities.JwksPropertyKeyData).\n Expected:\n" + _infoJwksData + "\n Found:\n" + _existingJwksData);
                                    } else {
                                        // Reached only when all six tables matched; the second
                                        // argument is null because there is no mismatch to report.
                                        return new v_2.b_2(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "0f5f0afcefcce7c20f933c2a076d72c1", "827430f170a71225a9a5742183d8f50d");
        // The context comes from configuration.a and is passed to j_2.i with the label "context"
        // before it is used.
        Context context = configuration.a;
        j_2.i(context, "context");
        // Bundles the context, configuration.b, the callback above and false; configuration.c.c
        // builds the returned e7.c_2 from this bundle.
        e7.c_2.b_2 sqliteConfig = new e7.c_2.b_2(context, configuration.b, _openCallback, false);
        return configuration.c.c(sqliteConfig);
    }

    @Override
    public final l_2 e() {
        // Both maps are passed empty. The name array lists the same six tables as a and b, in the
        // same order, so a new table belongs in all three places.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new l_2(this, _shadowTablesMap, _viewTables, new String[]{"favoriteData", "lookedData", "cartData", "textSuggestHistoryData", "otpCodesHistoryData", "jwksData"});
    }

    /**
     * autoMigrationSpecs is not read. The list is rebuilt on each call with new instances of the
     * four migration classes, in order One to Four; Arrays.asList gives a fixed-size list, so
     * callers cannot add to it.
     */
    @Override
    public final List<b7.a_2> g(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new b7.a_2[]{new MigrationOne(), new MigrationTwo(), new MigrationThree(), new MigrationFour()});
    }

    /**
     * Returns a new empty raw HashSet on every call, so a caller that adds to it does not affect
     * later calls.
     */
    @Override
    public final Set<Class<Object>> i() {
        return new HashSet();
    }

    /**
     * Each of the six DAO interfaces returned by the accessors below maps to an immutable empty
     * list, and a fresh HashMap is built per call.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(IdsDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeliveryDao.class, Collections.emptyList());
        _typeConvertersMap.put(CartDao.class, Collections.emptyList());
        _typeConvertersMap.put(CartItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(SelectionDao.class, Collections.emptyList());
        _typeConvertersMap.put(CounterDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    // Each DAO is created lazily, once, with double-checked locking.
    @Override
    public final CartDao cartDao() {
        // Once the DAO exists, this unlocked read returns it without taking a lock; volatile
        // guarantees that a non-null value seen here is a fully constructed CartDao2.
        if (this.cartDao != null) {
            return this.cartDao;
        } else {
            // Every accessor locks on this, so the first-time creation of any of the six DAOs is
            // serialized with all the others.
            synchronized(this) {
                // Re-checks under the lock because another thread may have built the DAO between
                // the first check and taking the lock. Without this, two instances could be built
                // and the first one handed out could later be replaced.
                if (this.cartDao == null) {
                    this.cartDao = new CartDao2(this);
                }

                return this.cartDao;
            }
        }
    }

    @Override
    public final IdsDao idsDao() {
        // Same pattern as cartDao(): a FavoriteDaoImpl is built once with this database, cached in
        // favoriteDao and returned as IdsDao.
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        } else {
            synchronized(this) {
                if (this.favoriteDao == null) {
                    this.favoriteDao = new FavoriteDaoImpl(this);
                }

                return this.favoriteDao;
            }
        }
    }

    @Override
    public final SelectionDao selectionDao() {
        // selectionDao() builds a JwksDaoImpl once and caches it in jwksDao.
        if (this.jwksDao != null) {
            return this.jwksDao;
        } else {
            synchronized(this) {
                if (this.jwksDao == null) {
                    this.jwksDao = new JwksDaoImpl(this);
                }

                return this.jwksDao;
            }
        }
    }

    @Override
    public final DeliveryDao deliveryDao() {
        // deliveryDao() builds a LookedDaoImpl once and caches it in lookedDao.
        if (this.lookedDao != null) {
            return this.lookedDao;
        } else {
            synchronized(this) {
                if (this.lookedDao == null) {
                    this.lookedDao = new LookedDaoImpl(this);
                }

                return this.lookedDao;
            }
        }
    }

    @Override
    public final CartItemDao cartItemDao() {
        // cartItemDao() builds an OtpHistoryDao once and stores it in the field named
        // textSuggestHistoryDao.
        if (this.textSuggestHistoryDao != null) {
            return this.textSuggestHistoryDao;
        } else {
            synchronized(this) {
                if (this.textSuggestHistoryDao == null) {
                    this.textSuggestHistoryDao = new OtpHistoryDao(this);
                }

                return this.textSuggestHistoryDao;
            }
        }
    }

    @Override
    public final CounterDao counterDao() {
        // counterDao() builds a TextSuggestHistoryDao once and stores it in the field named
        // otpCodesHistoryDao.
        if (this.otpCodesHistoryDao != null) {
            return this.otpCodesHistoryDao;
        } else {
            synchronized(this) {
                if (this.otpCodesHistoryDao == null) {
                    this.otpCodesHistoryDao = new TextSuggestHistoryDao(this);
                }

                return this.otpCodesHistoryDao;
            }
        }
    }
}
