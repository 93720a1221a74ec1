/*
 * Each extension builds a property delegate on this MMKV instance: every read calls MMKV's decode
 * with the key and default, and every write encodes the new value under that key, so the property
 * caches nothing and always reflects storage.
 */
package com.obvovan.base.preference

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Properties stored in MMKV under the given key; a read of a missing key gives the default.
 */
fun MMKV.string(key: String, default: String?): ReadWriteProperty<Any, String?> =
    delegate({ decodeString(key, default) }, { encode(key, it) })

fun MMKV.int(key: String, default: Int): ReadWriteProperty<Any, Int> =
    delegate({ decodeInt(key, default) }, { encode(key, it) })

fun MMKV.boolean(key: String, default: Boolean): ReadWriteProperty<Any, Boolean> =
    delegate({ decodeBool(key, default) }, { encode(key, it) })

fun MMKV.long(key: String, default: Long): ReadWriteProperty<Any, Long> =
    delegate({ decodeLong(key, default) }, { encode(key, it) })

/**
 * The read and write lambdas already capture key and default, so thisRef and property are ignored
 * and the key, not the property's name, picks the stored entry.
 */
private fun <T> delegate(read: () -> T, write: (T) -> Unit) = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = read()
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = write(value)
}
