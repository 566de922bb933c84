/*
 * Shows the market screen: a main list of lots, plus two collapsible panels, one with sort radio
 * buttons and a durability checkbox and one with a navigation list, all fed from MarketViewModel.
 * onViewCreated first wires views, adapters and listeners, then subscribes to the view model's
 * LiveData with the view lifecycle. User actions go back as view model calls from list clicks,
 * panel clicks, swipe refresh and toolbar menu items. Toolbar title, menu item visibility and
 * drawer state are pushed to a DrawerViewModel four fragment levels up, and lot selection arrives
 * from an AuctionViewModel two levels up.
 */
package com.nordenor.`as`.heroeswm.app.main.market.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import artifact.HeaderClick as ArtifactHeaderClick
import artifact.ExpandClick as ArtifactMarketHeader
import app.auction.AuctionAdapter
import app.auction.AuctionViewModel
import app.auction.BaseAuctionFragment
import bannerad.HideAdsClicked as RemoveAdsClick
import binders.bindError
import app.artifacts.LotWrapper
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.MarketListBinding as FragmentMarketBinding
import app.ui.binding.FrameRootBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener
import drawer.CountFlag
import drawer.DrawerViewModel
import drawer.MenuEntry
import app.ui.extensions.applyDefaultStyle as applyStyle
import app.ui.extensions.TextViewUtils
import extensions.applyInsets as applyWindowInsets
import extensions.dp
import app.ui.extensions.setVisible
import app.invite.PlayerRef
import adapter.ItemListener
import utils.CompressionUtils
import lot.LotActionState
import lot.MarketViewModel
import navigation2.NavigationItemHolder as ItemClick
import app.game.GameAdapter as SortAdapter
import app.model.RadioChoiceItem
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.resources.HeaderClick
import app.resources.ResourcesHeaderClick

/**
 * Main Fragment
 */
class MarketFragment : BaseAuctionFragment(R.layout.fragment_market) {

    /**
     * Resolved through Koin against this fragment on first access. SYNCHRONIZED is the same mode
     * Kotlin's lazy uses by default. The base class reaches this view model through
     * getLotsViewModel.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<MarketViewModel>()
    }
    override fun getLotsViewModel() = viewModel

    /**
     * Taken from the grandparent fragment, so this fragment must sit two levels below the owner of
     * the AuctionViewModel; requireParentFragment throws IllegalStateException if a level is
     * missing.
     */
    private val parentViewModel: AuctionViewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel<AuctionViewModel>()
    }
    /**
     * Walks four parent levels up. The view model there receives this screen's toolbar setup, its
     * menu item visibility flags and its drawer enablement.
     */
    private val parentSharedViewModel: DrawerViewModel by lazy {
        requireParentFragment().requireParentFragment().requireParentFragment().requireParentFragment()
            .getViewModel<DrawerViewModel>()
    }
    /**
     * Binds via requireView, so it can only be read once the view exists, from onViewCreated
     * onward.
     */
    private val binding: FragmentMarketBinding by fragmentViewProperty {
        FragmentMarketBinding.bind(requireView())
    }

    /**
     * Pairs the empty-state stub with the binder for its inflated layout; the loading and error
     * stubs below follow the same pattern.
     */
    private val stubMarketEmpty by fragmentViewProperty {
        StubBinding(
            binding.stubMarketEmpty,
            { FrameRootBinding.bind(it) },
        )
    }
    private val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(
            binding.stubFullscreenLoading,
            { LoadingBinding.bind(it) },
        )
    }
    private val stubFullscreenError by fragmentViewProperty {
        StubBinding(
            binding.stubFullscreenError,
            { FullscreenErrorBinding.bind(it) },
        )
    }

    /**
     * Handles clicks on rows of the main lot list. Player references open player info, lot rows
     * open the base class lot picker, and the remove-ads row goes to the view model. Any other
     * item type is only logged.
     */
    private val eventHandler = ItemListener { item ->
        when (item) {
            is PlayerRef -> viewModel.onPlayerInfoClicked(item.playerId)
            is LotWrapper -> showLotPicker(item.lot)
            is RemoveAdsClick -> viewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(item)
        }
    }
    private val bookmarkAdapter by lazy {
        AuctionAdapter(eventHandler)
    }

    /**
     * Handles clicks from the navigation panel's list. Each header, filter or category type maps
     * to its own view model action, and unmatched types are only logged.
     */
    private val listEventHandler = ItemListener {
        when (it) {
            is ResourcesHeaderClick -> viewModel.onResourcesHeaderToggle(it)
            is ArtifactMarketHeader -> viewModel.onArtifactHeaderToggle(it)
            is HeaderClick -> viewModel.onResourceAction(it)
            is ItemClick -> viewModel.onLotFilterAction(it)
            is ArtifactHeaderClick -> viewModel.onArtifactAction(it)
            is dratevel.ArtifactSelected -> viewModel.onCategoryAction(it)
            else -> CompressionUtils.logUnknownAdapterItem(it)
        }
    }
    private val sortAdapter by lazy {
        SortAdapter(listEventHandler)
    }

    /**
     * Feeds displayItems into sortAdapter, which backs the recycler inside the navigation panel;
     * the main lot list is fed by observeBookmarkItems instead.
     */
    private fun observeBookmarkList() {
        viewModel.displayItems.observe(viewLifecycleOwner) {
            sortAdapter.submitList(it)
        }
    }

    /**
     * Sends a flag keyed by the navigation menu item id to the shared drawer view model, so
     * hasItems decides whether that toolbar item is shown.
     */
    private fun observeNavigationMenuVisibility() {
        viewModel.hasItems.observe(viewLifecycleOwner) { visible ->
            parentSharedViewModel.setVisibility(CountFlag(R.id.item_market_navigation, visible))
        }
    }

    private fun observeFavoritesVisibility() {
        viewModel.navigationExpanded.observe(viewLifecycleOwner) { visible ->
            binding.stubMarketNavigation.root.setVisible(visible)
        }
    }

    private fun observeRemoveFromFavoritesVisibility() {
        viewModel.bookmarked.observe(viewLifecycleOwner) { visible ->
            parentSharedViewModel.setVisibility(CountFlag(R.id.item_remove_from_favorites, visible))
        }
    }

    /**
     * A null value is skipped and leaves the checkbox unchanged. "1" checks it and any other
     * string clears it, matching the "1" or "0" that setupSortPanel sends back.
     */
    private fun observeSortType() {
        viewModel.durabilityFilter.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.stubMarketSort.fullDurabilityCheckBox.isChecked = it == "1"
        }
    }

    /**
     * Rebuilds the radio group on each lotsPage emission: old buttons are removed first so they
     * never pile up, then one button per option is added in order. The durability row is shown
     * only while the state's ascending flag is true.
     */
    private fun observeSortOptions() {
        viewModel.lotsPage.observe(viewLifecycleOwner) { viewState ->
            binding.stubMarketSort.apply {
                layoutSortDurability.setVisible(viewState.ascending)
                radioGroupSortType.removeAllViews()
                viewState.sortOptions.forEachIndexed { index, option ->
                    radioGroupSortType.addSortRadioButton(index, option)
                }
            }
        }
    }

    private fun observeSortMenuVisibility() {
        viewModel.loaded.observe(viewLifecycleOwner) { visible ->
            parentSharedViewModel.setVisibility(CountFlag(R.id.item_market_sort, visible))
        }
    }

    private fun observeSortPanelVisibility() {
        viewModel.sortExpanded.observe(viewLifecycleOwner) { visible ->
            binding.stubMarketSort.root.setVisible(visible)
        }
    }

    /**
     * Each state picks one show method. Loading shows the loading stub. Done hides the list and
     * shows the empty stub. Cancellable keeps the list and opens the cancel dialog.
     * FailureCancellable keeps the list and shows an error dialog with retry.
     */
    private fun observeViewState() {
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is LotActionState.Idle -> showRecycler()
                is LotActionState.Loading -> showContent()
                is LotActionState.Done -> showLoading()
                is LotActionState.Cancellable -> showEmpty(it.onCancel)
                is LotActionState.Failure -> showFullscreenError(it.exception)
                is LotActionState.FailureCancellable -> showLoadingError(it.exception, it.onCancel)
            }
        }
    }

    /**
     * Forwards each selection made in the parent AuctionViewModel to this view model.
     */
    private fun observeBookmarkClicks() {
        parentViewModel.selectedItem.observe(viewLifecycleOwner) {
            viewModel.onLotSelected(it)
        }
    }

    /**
     * Each title emission replaces the whole toolbar setup, and an empty title falls back to the
     * market title string. The menu callback routes four item ids to view model actions and
     * ignores any other id.
     */
    private fun observeTitle() {
        viewModel.title.observe(viewLifecycleOwner) { menuTitle ->
            parentSharedViewModel.setToolbarSetup(
                MenuEntry(
                    menuTitle.ifEmpty { getString(R.string.title_market) },
                    "",
                    R.menu.menu_market_toolbar,
                    {
                        when (it.itemId) {
                            R.id.item_remove_from_favorites -> viewModel.deleteFromBookmarks()
                            R.id.item_add_to_favorites -> viewModel.addToBookmarks()
                            R.id.item_market_sort -> viewModel.onSortToggle()
                            R.id.item_market_navigation -> viewModel.onNavigationToggle()
                        }
                    }
                )
            )
        }
    }

    /**
     * Each show method sets the list, every stub and both dialogs explicitly, so the resulting
     * screen never depends on which state came before.
     */
    private fun showRecycler() {
        setRecyclerVisible(visible = true)
        setEmptyStubVisible(visible = false)
        setLoadingStubVisible(visible = false)
        dismissCancelDialog()
        setErrorStubVisible(visible = false, error = null)
        dismissErrorDialog()
    }

    private fun showLoading() {
        setRecyclerVisible(visible = false)
        setEmptyStubVisible(visible = true)
        setLoadingStubVisible(visible = false)
        dismissCancelDialog()
        setErrorStubVisible(visible = false, error = null)
        dismissErrorDialog()
    }

    /**
     * Keeps any loaded lots visible and reports the error through the base class dialog, passing
     * onRetry as its retry action.
     */
    private fun showLoadingError(error: Exception, onRetry: () -> Unit) {
        setRecyclerVisible(visible = true)
        setEmptyStubVisible(visible = false)
        setLoadingStubVisible(visible = false)
        dismissCancelDialog()
        setErrorStubVisible(visible = false, error = null)
        showError(error, onRetry)
    }

    private fun showFullscreenError(error: Exception) {
        setRecyclerVisible(visible = false)
        setEmptyStubVisible(visible = false)
        setLoadingStubVisible(visible = false)
        dismissCancelDialog()
        setErrorStubVisible(visible = true, error = error)
        dismissErrorDialog()
    }

    /**
     * Keeps the list visible and opens the cancel dialog with onCancel. This is the only state
     * that leaves that dialog open.
     */
    private fun showEmpty(onCancel: () -> Unit) {
        setRecyclerVisible(visible = true)
        setEmptyStubVisible(visible = false)
        setLoadingStubVisible(visible = false)
        showCancelDialog(onCancel)
        setErrorStubVisible(visible = false, error = null)
        dismissErrorDialog()
    }

    private fun showContent() {
        setRecyclerVisible(visible = false)
        setEmptyStubVisible(visible = false)
        setLoadingStubVisible(visible = true)
        dismissCancelDialog()
        setErrorStubVisible(visible = false, error = null)
        dismissErrorDialog()
    }

    private fun setRecyclerVisible(visible: Boolean) = binding.recycler.setVisible(visible)

    /**
     * The root visibility is changed inside the stub wrapper's whenInflated block, which also
     * receives the requested visibility; setLoadingStubVisible works the same way.
     */
    private fun setEmptyStubVisible(visible: Boolean) = stubMarketEmpty.whenInflated(visible) {
        stubMarketEmpty.value.root.setVisible(visible)
    }

    /**
     * The button id is its index in sortOptions. For example, three options get ids 0, 1 and 2,
     * and the one with isSelected starts checked. A click sends the option's formValue, not its
     * index.
     */
    private fun RadioGroup.addSortRadioButton(index: Int, item: RadioChoiceItem) {
        val radioButton = RadioButton(requireContext()).apply {
            TextViewUtils.applyDefaults(this)
            text = item.title
            id = index
            isChecked = item.isSelected
            setPadding(0, 12.dp, 0, 12.dp)
            applyStyle()
            setThrottledClickListener { viewModel.onSortChanged(formValue = item.formValue) }
        }
        addView(
            radioButton,
            RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
        )
    }

    /**
     * Callers pass a null error whenever the stub is hidden, so bindError only gets an exception
     * together with visible = true.
     */
    private fun setErrorStubVisible(
        visible: Boolean,
        error: Exception?,
    ) {
        stubFullscreenError.bindError(visible, error)
    }

    private fun setLoadingStubVisible(visible: Boolean) = stubFullscreenLoading.whenInflated(visible) {
        stubFullscreenLoading.value.root.setVisible(visible)
    }

    private fun setupViews() {
        setupWindowInsets()
        setupSwipeRefresh()
        setupBookmarkRecycler()
        setupSortPanel()
        setupNavigationStub()
        disableToolbarProgress()
    }

    /**
     * Calls setDrawerEnabled(false) on the shared drawer view model; nothing in this fragment sets
     * it back to true.
     */
    private fun disableToolbarProgress() {
        parentSharedViewModel.setDrawerEnabled(false)
    }

    /**
     * Tapping the panel root toggles navigation. Its recycler uses sortAdapter, which
     * observeBookmarkList fills from displayItems.
     */
    private fun setupNavigationStub() {
        binding.stubMarketNavigation.apply {
            root.setThrottledClickListener { viewModel.onNavigationToggle() }
            recycler.apply {
                layoutManager = LinearLayoutManager(this@MarketFragment.context)
                adapter = sortAdapter
            }
        }
    }

    private fun setupWindowInsets() {
        binding.root.applyWindowInsets()
    }

    private fun setupBookmarkRecycler() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bookmarkAdapter

        }
    }

    /**
     * The refresh spinner is cleared right after onRetry is called, so it never waits for the
     * reload; progress is shown through the events states instead.
     */
    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRetry()
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Tapping the panel root toggles sorting. The click listener reads the checkbox after it has
     * changed, sending "1" when checked and "0" otherwise.
     */
    private fun setupSortPanel() {
        binding.stubMarketSort.apply {
            root.setThrottledClickListener { viewModel.onSortToggle() }
            fullDurabilityCheckBox.setOnClickListener {
                val durability = if (fullDurabilityCheckBox.isChecked) "1" else "0"
                viewModel.onDurabilityChanged(durability)
            }
        }
    }

    /**
     * Every subscription uses viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again on the next onViewCreated.
     */
    private fun observeAll() {
        observeTitle()
        observeViewState()
        observeBookmarkItems()
        observeFavoritesMenu()
        observeRemoveFromFavoritesVisibility()
        observeNavigationMenuVisibility()
        observeFavoritesVisibility()
        observeBookmarkList()
        observeSortMenuVisibility()
        observeSortPanelVisibility()
        observeSortOptions()
        observeSortType()
        observeMessages()
        observeBookmarkClicks()
    }

    /**
     * notBookmarked and bookmarked drive the add and remove favorites toolbar items as two
     * separate flags.
     */
    private fun observeFavoritesMenu() {
        viewModel.notBookmarked.observe(viewLifecycleOwner) { visible ->
            parentSharedViewModel.setVisibility(CountFlag(R.id.item_add_to_favorites, visible))
        }
    }

    /**
     * Feeds lots into bookmarkAdapter, the adapter of the main recycler.
     */
    private fun observeBookmarkItems() {
        viewModel.lots.observe(viewLifecycleOwner) {
            bookmarkAdapter.submitList(it)
        }
    }

    /**
     * setupViews runs before observeAll, so adapters and listeners are attached before any
     * observer delivers data.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeAll()
    }
}
