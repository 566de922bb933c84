/*
 * Contract for receiving an analytics event name together with its parameter Bundle.
 */
package analytics2;

import android.os.Bundle;

public interface EventCallback {

    void onEvent(String event, Bundle bundle);
}
