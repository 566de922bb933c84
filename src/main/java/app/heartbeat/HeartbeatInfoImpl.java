/*
 * Firebase component that provides HeartBeatInfo. component registers a factory that needs a
 * Context and the set of HeartBeatConsumer instances. create builds the object with a lazily
 * created HeartbeatStore and a single-thread executor. getHeartBeatCode asks the store, using one
 * shared timestamp, for an SDK decision and a global decision, and maps the two answers to one of
 * four codes.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;

public class HeartbeatInfoImpl implements HeartBeatInfo {

    private Provider<HeartbeatStore> heartbeatStore;
    private final Executor executor;

    private static final ThreadFactory threadFactory =
            (Runnable r) -> newHeartbeatThread(r);

    private HeartbeatInfoImpl(Context context, Set<HeartBeatConsumer> heartbeatAgentSet) {
        // Lazy postpones HeartbeatStore.create until the first get. The pool keeps no core thread,
        // allows at most one thread, drops it after 30 idle seconds and queues without bound, so
        // tasks run one at a time in submission order.
        this(
                new Lazy<>(() -> createStore(context)),
                heartbeatAgentSet,
                new ThreadPoolExecutor(
                        0,
                        1,
                        30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        threadFactory
                )
        );
    }

    HeartbeatInfoImpl(Provider<HeartbeatStore> heartbeatStore, Set<HeartBeatConsumer> heartbeatAgentSet,
            Executor executor) {
        this.heartbeatStore = heartbeatStore;
        this.executor = executor;
    }

    public static Component<HeartBeatInfo> component() {

        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(HeartBeatConsumer.class))
                .factory(container -> create(container))
                .build();
    }

    private static HeartBeatInfo create(ComponentContainer container) {
        return new HeartbeatInfoImpl(
                container.get(Context.class),
                container.setOf(HeartBeatConsumer.class));
    }

    private static HeartbeatStore createStore(Context context) {
        return HeartbeatStore.create(context);
    }

    private static Thread newHeartbeatThread(Runnable r) {
        // The fixed name makes the executor's thread identifiable in thread dumps.
        return new Thread(r, "heartbeat-information-executor");
    }

    @Override
    public HeartBeatInfo.HeartBeat getHeartBeatCode(
            String heartbeatTag) {
        // One timestamp serves both checks, so they judge the same instant.
        long now = System.currentTimeMillis();

        boolean sdkHeartbeat =
                heartbeatStore.get().isSdkHeartbeat(heartbeatTag, now);
        boolean globalHeartbeat = heartbeatStore.get().isGlobalHeartbeat(now);

        // Both true gives COMBINED, only global gives GLOBAL, only SDK gives SDK, and neither
        // gives NONE.
        if (sdkHeartbeat && globalHeartbeat) {
            return HeartBeatInfo.HeartBeat.COMBINED;
        } else if (globalHeartbeat) {
            return HeartBeatInfo.HeartBeat.GLOBAL;
        } else if (sdkHeartbeat) {
            return HeartBeatInfo.HeartBeat.SDK;
        }
        return HeartBeatInfo.HeartBeat.NONE;
    }
}
