package app.username;

import app.coroutines.context.d_2;

import kotlinx.coroutines.flow.Flow;

import wc.y_2;

public interface UsernameDao {
    Object deleteAll(d_2<? super y_2> continuation);

    /**
     * Implementation reruns the query whenever the usernameDb table is reported changed.
     */
    Flow<UsernameEntity> observeByKey(String key);

    Object findByKey(String key, d_2<? super UsernameEntity> continuation);

    Object insert(UsernameEntity usernameEntity, d_2<? super y_2> continuation);
}
