package app.erasure

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl

import td.d0_2

import zd.e_2
import zd.f_2

/**
 * Only a KClass or a KTypeParameter has an erasure. Any other classifier throws.
 */
fun KClassifier.classifierErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        val upperBounds = this.upperBounds
        // Prefers the first bound that is a class, but neither an interface nor an annotation class
        val upperBound = upperBounds.firstOrNull {
            val classDescriptor = (it as KTypeImpl).l().W0().y() as? e_2
            classDescriptor != null && classDescriptor.n() != f_2.INTERFACE && classDescriptor.n() != f_2.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull()

        // If no bound passes the filter, the first bound is used. Its erasure is computed
        // recursively, and a parameter with no bounds erases to Any.
        upperBound?.erasure() ?: Any::class
    }
    else -> throw d0_2("Cannot calculate JVM erasure for type: $this")
}

/**
 * A null classifier falls to the else branch and throws.
 */
fun KType.erasure(): KClass<*> = when (val classifier = classifier) {
    is KClassifier -> classifier.classifierErasure()
    else -> throw d0_2("Cannot calculate JVM erasure for type: $this")
}
