package app.ui

import androidx.fragment.app.Fragment
import com.nordenor.`as`.heroeswm.utils.OnViewLifecycleClearedValue

/**
 * Passes all three arguments through unchanged. When onClear is omitted it is a no-op.
 */
fun <T> Fragment.fragmentViewProperty(onClear: (T) -> Unit = {}, initializer: () -> T): OnViewLifecycleClearedValue<T> =
    OnViewLifecycleClearedValue(this, onClear, initializer)
