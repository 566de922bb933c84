/*
 * Function object that binds an inflated loading view, for code expecting a (View) ->
 * LoadingBinding.
 */
package com.nordenor.`as`.heroeswm.app.main.recruiting

import android.view.View
import app.ui.binding.LoadingBinding

internal object LoadingStubBinder : (
	@ParameterName(name = "view") View
) -> LoadingBinding {
	override fun invoke(view: View): LoadingBinding {
		return LoadingBinding.bind(view)
	}
	
}
