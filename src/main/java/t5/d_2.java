/*
 * Implements a_2 by asking the injected provider for an a_2 on every call, because get() may
 * return null. When it returns an instance, the call is forwarded unchanged. When it returns null,
 * the void methods do nothing and the queries give fixed answers: a and h answer true, e answers
 * false, and b returns a c_2 whose files are all null. Because get() runs on every call, results
 * switch from these defaults to forwarded answers once the provider yields an instance.
 */
package t5;

import java.io.File;

// Forwards to the provided component when available, otherwise answers with defaults.
public final class d_2 implements a_2 {
    private final com.google.firebase.inject.Provider<a_2> a;
    /**
     * Here b_2 resolves to the nested class below, which shadows this package's logger class of
     * the same name. This one shared instance is what b returns when nothing is provided.
     */
    private static final c_2 b = new b_2();

    public d_2(com.google.firebase.inject.Provider<a_2> deferredProvider) {
        a = deferredProvider;
    }

    @Override
    public boolean a(String sessionId) {
        a_2 service = a.get();
        if (service != null) {
            return service.a(sessionId);
        }
        // Without a provided instance, this query answers true.
        return true;
    }

    @Override
    public c_2 b(String sessionId) {
        a_2 service = a.get();
        return service != null ? service.b(sessionId) : b;
    }

    @Override
    public void c(String sessionId, int deviceInfo, String packageName, int senderId,
                  long senderTimestamp, long timestamp, boolean isCrashed,
                  int parameterType, String parameterValue1, String parameterValue2) {
        a_2 service = a.get();
        if (service != null) {
            service.c(sessionId, deviceInfo, packageName, senderId, senderTimestamp, timestamp, isCrashed, parameterType, parameterValue1, parameterValue2);
        }
    }

    @Override
    public void d(String sessionId, String eventName, long timestamp) {
        a_2 service = a.get();
        if (service != null) {
            service.d(sessionId, eventName, timestamp);
        }
    }

    @Override
    public boolean e(String sessionId) {
        a_2 service = a.get();
        // Short-circuits to false when nothing is provided; otherwise it returns the forwarded
        // answer.
        return service != null && service.e(sessionId);
    }

    @Override
    public void f(String sessionId, String crashedThreadName, String reportName,
                  String stackTrace, String threadName, int threadState, String breadcrumbs) {
        a_2 service = a.get();
        if (service != null) {
            service.f(sessionId, crashedThreadName, reportName, stackTrace, threadName, threadState, breadcrumbs);
        }
    }

    @Override
    public void g(String sessionId, String appId, String domain, boolean isSecure) {
        a_2 service = a.get();
        if (service != null) {
            service.g(sessionId, appId, domain, isSecure);
        }
    }

    @Override
    public boolean h(String sessionId) {
        a_2 service = a.get();
        // This default is the opposite of e's: it answers true when nothing is provided.
        return service == null || service.h(sessionId);
    }

    // Provides no files at all.
    private static final class b_2 implements c_2 {
        @Override
        public File a() {
            return null;
        }

        @Override
        public File b() {
            return null;
        }

        @Override
        public File c() {
            return null;
        }

        @Override
        public File d() {
            return null;
        }

        @Override
        public File e() {
            return null;
        }

        @Override
        public File f() {
            return null;
        }
    }
}
