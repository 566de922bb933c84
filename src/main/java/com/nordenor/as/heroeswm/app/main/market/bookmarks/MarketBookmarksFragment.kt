/*
 * Shows the saved market bookmarks in a list and reacts to taps on them. Adapter events go through
 * eventListener: opening an item hands it to the market flow view model found two fragments up,
 * while deleting only selects it in the local bookmark view model. The state LiveData switches
 * between the list and a lazily inflated empty-state stub, and items feeds the adapter. The
 * toolbar view model, found four fragments up, receives the title and has its drawer disabled.
 */
package com.nordenor.`as`.heroeswm.app.main.market.bookmarks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bookmark.BookmarkAdapter
import bookmark.BookmarkViewModel
import bookmark.DeleteRequest
import bookmark.OpenRequest
import bookmark.Status
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.FrameOnlyBinding as FavoriteMarketPagesEmptyBinding
import app.ui.binding.FavoriteMarketPagesBinding as FragmentMarketBookmarksBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import drawer.DrawerViewModel as AppToolbarViewModel
import drawer.MenuEntry
import extensions.applyInsets
import app.ui.extensions.setVisible
import app.auction.AuctionViewModel as MarketFlowViewModel
import adapter.ItemListener
import utils.CompressionUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MarketBookmarksFragment : Fragment(R.layout.fragment_market_bookmarks) {

    private val viewModel: BookmarkViewModel by viewModel()

    /**
     * Lazy because parent fragments are reachable only once attached; it walks exactly two parent
     * levels, so moving this fragment in the hierarchy changes which fragment scopes the view
     * model, and a missing parent makes requireParentFragment throw.
     */
    private val flowViewModel: MarketFlowViewModel by lazy { requireParentFragment().requireParentFragment().getViewModel<MarketFlowViewModel>() }

    /**
     * Same kind of lookup, four parent levels up, for the view model that controls the app toolbar
     * and drawer.
     */
    private val toolbarViewModel: AppToolbarViewModel by lazy { requireParentFragment().requireParentFragment().requireParentFragment().requireParentFragment().getViewModel<AppToolbarViewModel>() }

    private val binding by fragmentViewProperty { FragmentMarketBookmarksBinding.bind(requireView()) }
    /**
     * Wraps the ViewStub so the empty layout is inflated only when first needed; like binding, it
     * is tied to the view lifecycle.
     */
    private val stubFavoriteMarketPagesEmpty by fragmentViewProperty {
        StubBinding(
            binding.stubFavoriteMarketPagesEmpty
        ) { FavoriteMarketPagesEmptyBinding.bind(it) }
    }

    private val eventListener = ItemListener {
        when (it) {
            is OpenRequest -> {
                // The bookmark view model is notified first, then the item is passed up to the
                // shared market flow view model.
                viewModel.onOpenRequested()
                flowViewModel.selectItem(it.item)
            }

            is DeleteRequest -> {
                // A delete request only selects the item in the view model; nothing is removed
                // from the list here.
                viewModel.selectItem(it.item)
            }

            else -> CompressionUtils.logUnknownAdapterItem(it)
        }
    }

    /**
     * Lazy, so the adapter is built with eventListener, which is declared above it and therefore
     * already initialized.
     */
    private val adapter by lazy {
        BookmarkAdapter(eventListener)
    }

    private fun setupViews() = with(binding) {
        root.applyInsets()
        setupToolbarTitle()
        setupRecycler()
        disableToolbarBack()
    }

    private fun disableToolbarBack() {
        toolbarViewModel.setDrawerEnabled(false)
    }

    private fun setupRecycler() = with(binding) {
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
    }

    private fun setupToolbarTitle() {
        // The entry carries the bookmarks title and an empty second string; the other arguments
        // are passed as they stand.
        toolbarViewModel.setToolbarSetup(MenuEntry(getString(R.string.title_bookmarks), "", null, null, 12, null))
    }

    private fun observeData() {
        observeState()
        observeItems()
    }

    private fun observeItems() {
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            // Idle shows the list and hides the empty state, Active does the reverse, and any
            // other status leaves both views untouched.
            when (it) {
                is Status.Idle -> {
                    binding.recycler.setVisible(true)
                    setEmptyStateVisible(false)
                }

                is Status.Active -> {
                    binding.recycler.setVisible(false)
                    setEmptyStateVisible(true)
                }

                else -> null
            }
        }
    }

    /**
     * Inflates the empty state stub if needed and sets the visibility of empty state.
     */
    private fun setEmptyStateVisible(visible: Boolean) {
        stubFavoriteMarketPagesEmpty.whenInflated(visible) {
            stubFavoriteMarketPagesEmpty.value.root.setVisible(visible)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the observers start, so the adapter is already attached to the
        // recycler when the first list arrives.
        setupViews()
        observeData()
    }
}
