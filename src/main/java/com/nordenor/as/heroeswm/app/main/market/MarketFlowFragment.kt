/*
 * Hosts the market section: a child NavHostFragment inside the market container is wired to the
 * bottom navigation bar, and an event from the view model switches the bar back to the market tab.
 * Setup runs in onViewCreated, with views first and then observers, because both rely on the
 * view-bound binding.
 */
package com.nordenor.`as`.heroeswm.app.main.market

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.BottomNavBinding as FlowFragmentMarketBinding
import app.ui.fragmentViewProperty
import app.auction.AuctionViewModel as MarketFlowViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MarketFlowFragment : Fragment(R.layout.flow_fragment_market) {

    /**
     * Koin view model scoped to this fragment; fragments nested below it can reach the same
     * instance by looking it up on this fragment.
     */
    private val viewModel: MarketFlowViewModel by viewModel()

    private val binding by fragmentViewProperty { FlowFragmentMarketBinding.bind(requireView()) }

    /**
     * Lazy, so the child fragment manager is queried only after the layout holding the container
     * has been inflated; the cast throws if that container holds any other fragment type.
     */
    private val navHost by lazy { childFragmentManager.findFragmentById(R.id.fragment_container_market) as NavHostFragment }

    private fun setupViews() {
        setupBottomNavigation()
    }

    /**
     * Binds bottom navigation with market navigation graph.
     */
    private fun setupBottomNavigation() {
        binding.bottomNavigation.setupWithNavController(navHost.navController)
        // Clears any padding the bar would get from system insets and returns the insets
        // unchanged, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation) { v: View, insets: WindowInsetsCompat ->
            v.setPadding(0, 0, 0, 0)
            insets
        }
    }

    private fun observeData() {
        observeSelectedTab()
    }

    /**
     * Selects the market tab each time the view model emits an unhandled event.
     */
    private fun observeSelectedTab() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // consume() yields a value only for an event not yet handled, so a LiveData redelivery
            // after the view is recreated does not change the tab again.
            it.consume()?.let { binding.bottomNavigation.selectedItemId = R.id.marketFragment }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

}
