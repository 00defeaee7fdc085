/*
 * Declares the Koin module that holds the shared Moshi instance and a JsonMapper over it. It also
 * defines a helper that registers reflective adapters for given classes.
 */
package app.di9

import app.json.adapter.ReflectiveAdapter
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * For each class, registers a ReflectiveAdapter against the class's Java type. Calling it with no
 * classes adds nothing.
 */
fun Moshi.Builder.addJsonAdapters(vararg classes: Class<*>) {
    classes.forEach { cls ->
        val type = TypeToken.get(cls).type
        val qualifier = ReflectiveAdapter(false, cls)
        add(type, ReflectiveAdapter(true, qualifier.type))
    }
}

object MoshiAdapters {
    val moshiModule = module {
        single<Moshi> {
            MoshiProvider.invoke(this, it)
        }
        single { json.JsonMapper(get<Moshi>()) } binds arrayOf(nn.c0_2::class)
    }
}
