package com.nordenor.`as`.heroeswm.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that lives as long as the fragment's view: made by initializer on the first
 * read after the view is created, handed to onClear and dropped when that view is destroyed.
 */
class OnViewLifecycleClearedValue<T>(
    private val fragment: Fragment,
    private val onClear: (T) -> Unit,
    private val initializer: () -> T
) : ReadOnlyProperty<Fragment, T> {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        value?.let { return it }
        val created = initializer()
        value = created
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                value?.let(onClear)
                value = null
            }
        })
        return created
    }
}
