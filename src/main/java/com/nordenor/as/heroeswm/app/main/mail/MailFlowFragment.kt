/*
 * Wires the mail section's bottom navigation bar to a nested navigation host, so tapping a bar
 * item switches that host's destination. It runs once the view is created. It also strips the
 * padding that window insets would add to the bar.
 */
package com.nordenor.`as`.heroeswm.app.main.mail

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.BottomNavBinding
import app.ui.fragmentViewProperty

class MailFlowFragment : Fragment(R.layout.flow_fragment_mail) {

    private val binding by fragmentViewProperty { BottomNavBinding.bind(requireView()) }

    /**
     * Evaluated lazily, so the child lookup happens on first use in onViewCreated, after the
     * layout is inflated. The cast throws if the container holds no NavHostFragment.
     */
    private val navHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_container_mail) as NavHostFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        setUpBottomNavigation()
    }

    private fun setUpBottomNavigation() = with(binding) {
        bottomNavigation.setupWithNavController(navHostFragment.navController)

        // Keeps the bottom navigation free of window inset padding
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation) { v, windowInsets ->
            v.setPadding(0, 0, 0, 0)
            // Returns the insets unchanged rather than consuming them, so only the bar's own
            // padding is affected.
            windowInsets
        }
    }
}
