package mgtimer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspend-style access to the stored Mercenaries' Guild timers (MgTimerDb), looked up by username
 * key.
 */
public interface MgTimerDao {

    Object insert(MgTimerEntity mgTimerEntity, Continuation<? super Unit> continuation);

    /**
     * Emits again on every change to mgTimerDb, and emits null when no row matches.
     */
    Flow<MgTimerEntity> observeByUsername(String usernameKey);
}
