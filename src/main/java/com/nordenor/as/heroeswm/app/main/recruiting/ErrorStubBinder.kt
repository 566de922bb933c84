/*
 * Binds an inflated fullscreen error view as a function object, for code expecting a (View) ->
 * FullscreenErrorBinding.
 */
package com.nordenor.`as`.heroeswm.app.main.recruiting

import android.view.View
import app.ui.binding.FullscreenErrorBinding

internal object ErrorStubBinder : (
	@ParameterName(
		name = "view"
	) View
) -> FullscreenErrorBinding {
	override fun invoke(view: View): FullscreenErrorBinding {
		return FullscreenErrorBinding.bind(view)
	}
	
}
