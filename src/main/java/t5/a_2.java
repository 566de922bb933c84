/*
 * Interface of eight operations, each taking a session id string first. d_2 implements it by
 * forwarding each call to a provided instance, or by giving fixed answers when none exists.
 */
package t5;

public interface a_2 {
    boolean a(String sessionId);

    c_2 b(String sessionId);

    void c(String sessionId, int deviceInfo, String packageName, int senderId, long senderTimestamp, long timestamp, boolean isCrashed, int parameterType, String parameterValue1, String parameterValue2);

    void d(String sessionId, String arg1, long arg2);

    boolean e(String sessionId);

    void f(String sessionId, String arg1, String arg2, String arg3, String arg4, int priority, String arg5);

    void g(String sessionId, String arg1, String userId, boolean arg2);

    boolean h(String sessionId);
}
