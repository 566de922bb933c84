/*
 * Static Java-callable wrappers over Kotlin's coroutine intrinsics. They create a coroutine from a
 * suspend lambda, with or without a receiver, intercept a continuation so it resumes through its
 * dispatcher, and expose the COROUTINE_SUSPENDED marker that a suspending call returns when it has
 * not finished yet.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CoroutinesKt {
    /**
     * The returned continuation is unintercepted, so resuming it runs the lambda on the resuming
     * thread. Pass it through intercepted to get dispatcher behaviour.
     */
    public static <T> Continuation<Unit> createCoroutine(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> continuation) {
        return IntrinsicsKt.createCoroutineUnintercepted(function1, continuation);
    }

    public static <R, T> Continuation<Unit> createCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation) {
        return IntrinsicsKt.createCoroutineUnintercepted(function2, r, continuation);
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
