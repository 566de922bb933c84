/*
 * Shows the character screen as a pull-to-refresh list inside a nested fragment, driven by
 * CharacterViewModel. onViewCreated first sets up the views and then subscribes to three LiveData
 * streams. Toolbar header data goes to the drawer view model two fragment levels up, item lists go
 * to the adapter, and screen events map onto seven view states. Clicks from list items come back
 * through one listener that routes each event type to a view-model call. Resume and pause are
 * passed on to bound view holders that implement LifecycleHolder.
 */
package com.nordenor.`as`.heroeswm.app.main.character

import app.list.adapter.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import army.ArmyInfo
import bannerad.HideAdsClicked as RemoveAds
import app.dialogs.BaseDialogFragment
import binders.bindError
import character.CharacterEvent
import app.character.CharacterViewModel
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.RecyclerRefreshBinding3 as FragmentCharacterBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.TimeFormatter
import app.ui.fragmentViewProperty
import drawer.DrawerViewModel
import drawer.MenuEntry as ToolbarSetup
import extensions.applyInsets
import app.ui.extensions.getColor
import app.ui.extensions.setVisible
import app.guild.GuildHolder
import app.guild.GuildState
import adapter.ItemListener
import lifecycle.LifecycleHolder
import utils.CompressionUtils
import menu.MenuEntry
import menu.MenuItem as MenuItem2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import game.stats.PageLink
import app.transfer.ItemClick

class CharacterFragment : BaseDialogFragment(R.layout.fragment_character) {

    private val viewModel: CharacterViewModel by viewModel()

    // the drawer view model belongs to the grandparent fragment
    private val parentViewModel by lazy {
        // requireParentFragment throws if a level has no parent, so this fragment must sit exactly
        // two levels below the drawer's owner. Being lazy, the lookup runs on first use, when the
        // fragment is already attached.
        requireParentFragment().requireParentFragment().getViewModel<DrawerViewModel>()
    }

    /**
     * requireView throws outside the view's lifetime, so this binding and the two stubs built from
     * it are only usable between view creation and destruction.
     */
    private val binding by fragmentViewProperty {
        FragmentCharacterBinding.bind(requireView())
    }

    private val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(binding.fullscreenLoadingStub, LoadingBinding::bind)
    }

    private val stubFullscreenError by fragmentViewProperty {
        StubBinding(binding.fullscreenErrorStub, FullscreenErrorBinding::bind)
    }

    /**
     * Dispatch is by runtime type. Any event not matched here goes to logUnknownAdapterItem
     * instead of being silently dropped.
     */
    private val eventBus = ItemListener { event ->
        when (event) {
            is GuildHolder -> handleNavigation(event.guild)
            is PageLink -> viewModel.onActionDistributeCharacteristic(event)
            is ArmyInfo -> viewModel.onArmyInfoClicked(event.armyInfoUrl)
            is MenuEntry -> handleShortcut(event.item)
            is ItemClick -> viewModel.onTransferLogClicked(event.log)
            is RemoveAds -> viewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(event)
        }
    }

    /**
     * Lazy, so one adapter per fragment instance; setupRecyclerView reattaches this same adapter
     * each time the view is created.
     */
    private val listAdapter by lazy {
        ItemAdapter(eventBus)
    }

    private fun setupLayout() {
        binding.root.applyInsets()
        setupWindowColors()
        setupRefresh()
        setupRecyclerView()
    }

    private fun setupWindowColors() {
        // update window colors
        requireActivity().window.also { window ->
            window.statusBarColor = requireContext().getColor(android.R.color.transparent)
            window.navigationBarColor = requireContext().getColor(R.color.beige)
        }
    }

    private fun setupRecyclerView() {
        binding.recycler.also { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = listAdapter

            // A positive dy means the list is being scrolled toward later items, which disables
            // the drawer, and any other value enables it. For example, dy = 12 disables the
            // drawer, while dy = -5 or 0 enables it.
            binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    parentViewModel.setDrawerEnabled(dy <= 0)
                }
            })
        }
    }

    private fun setupRefresh() {
        // The gesture only notifies the view model. The spinner is turned off again by the state
        // handlers through setRefreshing.
        binding.refresh.setOnRefreshListener {
            viewModel.onRefreshPulled()
        }
    }

    private fun observeViewModel() {
        observeHeaderInfo()
        observeStates()
        observeItems()
    }

    private fun observeItems() {
        // submitList replaces the whole list.
        viewModel.items.observe(viewLifecycleOwner) { result ->
            listAdapter.submitList(result)
        }
    }

    private fun observeStates() {
        viewModel.events.observe(viewLifecycleOwner) { value ->
            when (value) {
                is CharacterEvent.Initial -> showIdle()
                is CharacterEvent.Loaded -> showContent()
                is CharacterEvent.CancelJob -> showLoading(value.onCancel)
                is CharacterEvent.FirstLoading -> showFirstLoading()
                is CharacterEvent.Refreshing -> showRefreshing()
                is CharacterEvent.ShowError -> showErrorWithRetry(value.exception, value.retryAction)
                is CharacterEvent.Error -> showException(value.exception)
            }
        }
    }

    private fun observeHeaderInfo() {
        viewModel.toolbarSetup.observe(viewLifecycleOwner) { result ->
            val updated = result.second ?: return@observe
            // The subtitle joins the two string resources and the formatted clock time of the
            // update with single spaces, for example "<updated> <at> <clock>".
            val value = getString(R.string.updated) + " " +
                    getString(R.string.at) + " " +
                    TimeFormatter(updated.updated).formatClock()
            val textValue = result.first?.value ?: return@observe
            // Only the title and subtitle are set; the other two arguments are passed as null.
            parentViewModel.setToolbarSetup(ToolbarSetup(textValue, value, null, null))
        }
    }

    private fun handleNavigation(intent: GuildState) {
        when (intent) {
            is GuildState.Laborers -> viewModel.onLaborersClicked()
            is GuildState.Hunters -> viewModel.onHuntersClicked()
            is GuildState.Mercenaries -> viewModel.onMercenariesClicked()
        }
    }

    private fun handleShortcut(item: MenuItem2) {
        // Only five menu items have actions; every other item is ignored.
        when (item) {
            MenuItem2.INVENTORY -> viewModel.onInventoryClicked()
            MenuItem2.ARTIFACT_SHOP -> viewModel.onFenlaZaClicked()
            MenuItem2.RECRUITING -> viewModel.onRecruitingClicked()
            MenuItem2.CASTLE -> viewModel.onCastleClicked()
            MenuItem2.SKILLS -> viewModel.onSkillsClicked()
            else -> { }
        }
    }

    /**
     * Every show method sets all six pieces of screen state (list, cancel dialog, refresh spinner,
     * loading view, error dialog and fullscreen error), so nothing from the previous state can
     * remain visible. A new state must follow the same pattern.
     */
    private fun showContent() {
        setRecyclerVisible(true)
        dismissCancelDialog()
        setRefreshing(false)
        setLoadingVisible(false)
        dismissErrorDialog()
        setFullscreenState(false)
    }

    /**
     * The list is hidden and the error is shown as a dialog with a retry callback, not as the
     * fullscreen error.
     */
    private fun showErrorWithRetry(exception: Exception, onRetry: () -> Unit) {
        setRecyclerVisible(false)
        dismissCancelDialog()
        setRefreshing(false)
        setLoadingVisible(false)
        showError(exception, onRetry)
        setFullscreenState(false)
    }

    /**
     * Only this state shows the fullscreen error, and it passes the exception along.
     */
    private fun showException(exception: Exception) {
        setRecyclerVisible(false)
        dismissCancelDialog()
        setRefreshing(false)
        setLoadingVisible(false)
        dismissErrorDialog()
        setFullscreenState(true, exception)
    }

    private fun showFirstLoading() {
        setRecyclerVisible(false)
        dismissCancelDialog()
        setRefreshing(false)
        setLoadingVisible(true)
        dismissErrorDialog()
        setFullscreenState(false)
    }

    /**
     * The list stays visible while a cancellable dialog runs onCancel if the user cancels it.
     */
    private fun showLoading(onCancel: () -> Unit) {
        setRecyclerVisible(true)
        showCancelDialog(onCancel)
        setRefreshing(false)
        setLoadingVisible(false)
        dismissErrorDialog()
        setFullscreenState(false)
    }

    private fun showIdle() {
        setRecyclerVisible(false)
        dismissCancelDialog()
        setRefreshing(false)
        setLoadingVisible(false)
        dismissErrorDialog()
        setFullscreenState(false)
    }

    /**
     * The existing list stays visible while the pull-to-refresh spinner is shown.
     */
    private fun showRefreshing() {
        setRecyclerVisible(true)
        dismissCancelDialog()
        setRefreshing(true)
        setLoadingVisible(false)
        dismissErrorDialog()
        setFullscreenState(false)
    }

    // Setting up views
    private fun setRecyclerVisible(visible: Boolean) {
        binding.recycler.setVisible(visible)
    }

    private fun setFullscreenState(visible: Boolean, exception: Exception? = null) {
        // When visible is false the exception defaults to null.
        stubFullscreenError.bindError(visible, exception)
    }

    private fun setLoadingVisible(visible: Boolean) {
        stubFullscreenLoading.whenInflated(visible) {
            // The visibility change is applied inside the whenInflated block, through the stub's
            // inflated LoadingBinding.
            stubFullscreenLoading.requireValue().root.setVisible(visible)
        }
    }

    private fun setRefreshing(visible: Boolean) {
        binding.refresh.isRefreshing = visible
    }

    override fun onResume() {
        super.onResume()
        // The view model is told before the holders, so it is notified even when the list is
        // empty.
        viewModel.onResume()

        // send onResumed event to children
        listAdapter.currentList.forEachIndexed { index, _ ->
            (binding.recycler.findViewHolderForAdapterPosition(index) as? LifecycleHolder)?.onResumed()
        }
    }

    override fun onPause() {
        // Unlike onResume, pause notifies only the holders and not the view model.
        super.onPause()

        // send onPaused event to children
        listAdapter.currentList.forEachIndexed { index, _ ->
            (binding.recycler.findViewHolderForAdapterPosition(index) as? LifecycleHolder)?.onPaused()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is set up before observing, so the adapter and refresh listener are in place
        // when the first values are delivered.
        setupLayout()
        observeViewModel()
    }

}
