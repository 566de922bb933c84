/*
 * A shared zero-argument callback that does nothing, used as the default when a caller supplies no
 * callback.
 */
package app.dialogs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpProducer extends Lambda<Unit> implements Function0<Unit>
{
    public static final NoOpProducer INSTANCE = new NoOpProducer();

    NoOpProducer()
    {
        // An arity of 0 matches Function0.
        super(0);
    }

    @Override
    public Unit invoke()
    {
        // NOP default producer
        return Unit.INSTANCE;
    }
}
