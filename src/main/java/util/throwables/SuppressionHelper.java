package util.throwables;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

/**
 * Adds suppressed exceptions to throwables through reflection.
 */
public class SuppressionHelper
{
    /**
     * Cached handle to {@code Throwable.addSuppressed(Throwable)}, or {@code null}
     * when the runtime does not provide it. The lookup happens once inside the
     * {@code static {}} initialiser.
     */
    static private final class ReflectionCache
    {
        /**
         * Stays null when no public method matched, and addSuppressed then does nothing.
         */
        static final Method addSuppressedMethod;

        static
        {
            // Reflectively attempts to locate Throwable.addSuppressed(Throwable) via public methods.
            // Returns null if the method does not exist.
            Method[] methods = Throwable.class.getMethods();

            Method method = null;
            for (Method hit : methods)
            {
                // The first method named addSuppressed whose parameter check equals
                // Throwable.class wins.
                if (hit.getName().equals("addSuppressed") && Intrinsics.areEqual(ArraysKt.singleOrNull(hit.getParameterTypes()), Throwable.class))
                {
                    method = hit;
                    break;
                }
            }

            addSuppressedMethod = method;

            // Looks up getSuppressed as well; the result is not kept.
            for (Method m : methods)
            {
                if (m.getName().equals("getSuppressed"))
                    break;
            }
        }
    }


    public void addSuppressed(Throwable cause, Throwable exception)
    {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        // Without the method, exception is dropped and cause is left unchanged.
        if (ReflectionCache.addSuppressedMethod != null)
        {
            try
            {
                // Any failure from invoke, including the wrapping reflection exception, is
                // propagated as-is rather than wrapped again.
                ReflectionCache.addSuppressedMethod.invoke(cause, exception);
            }
            catch (Throwable thrown)
            {
                // Rethrows reflection failures unchanged, without wrapping.
                throw SuppressionHelper.<RuntimeException>rethrowUnchecked(thrown);
            }
        }
    }

    /**
     * The erased generic cast lets checked throwables escape undeclared. It never returns, and the
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public kotlin.random.Random createCollector()
    {
        return new kotlin.random.FallbackThreadLocalRandom();
    }
}
