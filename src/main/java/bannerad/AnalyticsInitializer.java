/*
 * Resolves an AnalyticsLogger from Koin for a lazy delegate. invoke uses the component's own scope
 * when it is a KoinScopeComponent, otherwise the root scope of its Koin instance, and passes the
 * stored qualifier and parameters through. BannerAdViewHolder creates it with both set to null, so
 * the lookup is by type alone and runs only when the lazy value is first read.
 */
package bannerad;

import analytics3.AnalyticsLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class AnalyticsInitializer extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsInitializer(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final AnalyticsLogger invoke() {
        KoinComponent koinComponent = this.koinComponent;
        return (AnalyticsLogger) (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() :
                koinComponent.getKoin().getScopeRegistry().getRootScope()).get(
                        Reflection.getOrCreateKotlinClass(AnalyticsLogger.class),
                        this.qualifier, this.parameters);
    }
}
