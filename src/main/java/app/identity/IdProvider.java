/*
 * Supplies a String identifier asynchronously, as a Play services Task that callers must wait on
 * or listen to.
 */
package app.identity;

import com.google.android.gms.tasks.Task;

public interface IdProvider {
    Task<String> getId();
}
