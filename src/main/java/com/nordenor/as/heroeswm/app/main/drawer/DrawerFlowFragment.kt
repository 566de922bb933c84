/*
 * Runs the app's navigation drawer, toolbar and floating action button. Taps on drawer items and
 * the button go to DrawerViewModel, and the fragment draws what that view model publishes. It
 * observes the toolbar header, toolbar item visibility, button visibility and badges, all through
 * viewLifecycleOwner. onViewCreated wires the listeners first and starts the observers after. The
 * toolbar menu that observeMenuItems searches is the one that observeHeader last inflated.
 */
package com.nordenor.`as`.heroeswm.app.main.drawer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.DrawerBinding
import drawer.DrawerViewModel
import app.ui.extensions.setVisible
import app.ui.extensions.vibrate
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener
import app.ui.IntentLauncherKt.shareText
import app.ui.throttleMenuItem

class DrawerFlowFragment : Fragment(R.layout.flow_fragment_drawer) {

    /**
     * The view model is supplied by Koin and is scoped to this fragment.
     */
    private val viewModel by viewModel<DrawerViewModel>()
    private val binding by fragmentViewProperty { DrawerBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDrawer()
        observeState()
    }

    private fun setupDrawer() {
        setupNavigation()
        setupFab()
    }

    private fun getToolbar(): Toolbar = binding.contentDrawer.toolbar.root

    private fun setupNavigation() {
        // Each known item id goes to the view model. Unknown ids fall through, but the drawer
        // still closes after any tap.
        val menuItemListener: (MenuItem) -> Unit = {
            when (it.itemId) {
                R.id.mailFragment -> viewModel.onMailClick()
                R.id.item_dev -> viewModel.onDevClick()
                R.id.item_logout -> viewModel.onLogoutClick()
                R.id.homeFragment -> viewModel.onCharacterClick()
                R.id.zenriNixFragment -> viewModel.onZenriNixClick()
                R.id.tavernFragment -> viewModel.onTavernClick()
                R.id.marketFragment -> viewModel.onMarketClick()
                R.id.mapFragment -> viewModel.onMapClick()
                R.id.settingsFragment -> viewModel.onSettingsClick()
                R.id.supportDevelopmentFragment -> viewModel.onSupportDevClick()
                R.id.item_share -> resetAndShare()
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        // The listener is wrapped once by throttleMenuItem, and every later selection goes through
        // that same wrapper.
        val onMenuItemClicked = menuItemListener.throttleMenuItem()
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            onMenuItemClicked(menuItem)
            // Returning false tells NavigationView not to mark the tapped item as selected.
            false
        }

        val toolbar = getToolbar()
        val toggle = ActionBarDrawerToggle(
            requireActivity(),
            binding.drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle listens to drawer events so the toolbar icon follows the drawer as it opens
        // and closes.
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState matches the indicator to the drawer's current open or closed state.
        toggle.syncState()
    }

    private fun setupFab() {
        binding.contentDrawer.fab.setThrottledClickListener {
            vibrate()
            viewModel.onFastEnrollClick()
        }
    }

    private fun observeState() {
        observeHeader()
        observeMenuItems()
        observeFab()
        observeNavigationIcon()
    }

    private fun observeNavigationIcon() {
        viewModel.menuState.observe(viewLifecycleOwner) {
            // A badged menu icon replaces the plain one whenever navigationBadgeVisible is true.
            getToolbar().setNavigationIcon(
                if (!it.navigationBadgeVisible) R.drawable.ic_baseline_menu_24
                else R.drawable.ic_baseline_menu_badge_24_white_accent
            )
            setBadgeVisible(R.id.mailFragment, it.mailBadgeVisible)
            setBadgeVisible(R.id.zenriNixFragment, it.zenriNixBadgeVisible)
        }
    }

    private fun observeMenuItems() {
        viewModel.visibilityEvents.observe(viewLifecycleOwner, {
            // consume() returns null once an event has been handled, so a handled event is never
            // applied twice. flag.count is used as a toolbar menu item id, and flag.isEnabled sets
            // that item's visibility.
            it.consume()?.also { flag -> getToolbar().menu.findItem(flag.count).isVisible = flag.isEnabled }
        })
    }

    private fun observeFab() {
        viewModel.drawerEnabled.observe(viewLifecycleOwner, { fabVisible ->
            with(binding.contentDrawer.fab) {
                if (fabVisible) show()
                else hide()
            }
        })
    }

    private fun observeHeader() {
        viewModel.toolbarSetup.observe(viewLifecycleOwner, { headerData ->
            with(binding.contentDrawer.toolbar) {
                titleText.text = headerData.title
                subtitleText.text = headerData.subtitle
                // The subtitle is hidden when it is empty, so an empty line takes no space.
                subtitleText.setVisible(headerData.subtitle.isNotEmpty())
                // Clearing first stops a previous header's items from piling up. A null iconRes
                // leaves the toolbar menu empty.
                root.menu.clear()
                headerData.iconRes?.also { root.inflateMenu(it) }
                if (headerData.clickListener != null) {
                    root.setOnMenuItemClickListener {
                        headerData.clickListener.invoke(it)
                        false
                    }
                } else {
                    // Without this reset, the previous header's click handler would keep receiving
                    // taps.
                    root.setOnMenuItemClickListener(null)
                }
            }
        })
    }

    private fun resetAndShare() {
        // The view model is told first, and then the share chooser opens.
        viewModel.onShareAppClick()
        shareApp()
    }

    private fun shareApp() {
        shareText(requireContext(),
            "https://play.google.com/store/apps/details?id=com.nordenor.as.heroeswm",
            getString(R.string.text_share_app)
        )
    }

    private fun setBadgeVisible(itemId: Int, visible: Boolean) {
        val menuItem = binding.navigationView.menu.findItem(itemId)
        // Every item passed here needs an action view that contains a view with id badge.
        val view = menuItem.actionView.findViewById<View>(R.id.badge)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
