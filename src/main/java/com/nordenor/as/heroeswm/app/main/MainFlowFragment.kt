/*
 * Hosts the main flow layout drawn edge to edge, with a transparent status bar and a beige
 * navigation bar. One insets listener on the status background shifts it down by the top inset and
 * pads the content layout by the side and bottom insets.
 */
package com.nordenor.`as`.heroeswm.app.main

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.ContentStatusBinding
import app.ui.extensions.getColor
import extensions.setTopMargin
import app.ui.fragmentViewProperty

class MainFlowFragment : Fragment(R.layout.flow_fragment_main) {
    private val binding by fragmentViewProperty { ContentStatusBinding.bind(requireView()) }

    private fun applyWindowStyle() {
        requireActivity().window.run {
            statusBarColor = requireContext().getColor(android.R.color.transparent)
            navigationBarColor = requireContext().getColor(R.color.beige)
        }
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        // The status background takes the top inset, the content keeps clear of the side and bottom bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBackground) { view, insets ->
            insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()).let {
                view.setTopMargin(it.top)
                // The content keeps its own paddingTop, so the top inset is applied once, through
                // the status background's margin.
                binding.contentLayout.setPadding(it.left, binding.contentLayout.paddingTop, it.right, it.bottom)
            }
            // Insets are returned unconsumed so child views still get them.
            insets
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowStyle()
    }
}
