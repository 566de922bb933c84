/*
 * Computes the JVM erasure of a Kotlin type. A class erases to itself, and a type parameter is
 * reduced through its upper bounds, recursing via erasure until a class is reached. The file-level
 * suppression lets the code reach kotlin-reflect internals such as KTypeImpl and ClassDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.erasure

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.classifierErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        val upperBounds = this.upperBounds
        // Prefers the first bound that is a class, but neither an interface nor an annotation class
        val upperBound = upperBounds.firstOrNull {
            val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
            classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull()

        // If only interfaces bound the parameter, the first one is used. For example, T :
        // Comparable<T> erases to Comparable. With no bound at all, the result is Any.
        upperBound?.erasure() ?: Any::class
    }
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

fun KType.erasure(): KClass<*> = when (val classifier = classifier) {
    is KClassifier -> classifier.classifierErasure()
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}
