/*
 * Shows a list of group battles and switches between list, loading and error layers from the state
 * of ZenriNixViewModel. Two LiveData streams drive the view: the battle list goes to FeedAdapter,
 * and a ResultState picks which layers and dialogs show. Item clicks come back through one
 * ItemListener and are forwarded to the view model. onStart and onStop pair the view model's
 * resume with cancelling its refresh timer. The toolbar and drawer belong to a DrawerViewModel
 * taken from the grandparent fragment, so this fragment must sit two fragment levels deep.
 */
package com.nordenor.`as`.heroeswm.app.main.group.battles

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bannerad.HideAdsClicked as RemoveAdsClick
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.ZenriNixBinding as FragmentZenriNixBinding
import app.ui.binding.EmptyFrameBinding as StubLayoutEmptyBinding
import app.ui.binding.FullscreenErrorBinding as StubLayoutErrorBinding
import app.ui.binding.LoadingBinding as StubLayoutLoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty as viewLifecycleLazy
import app.createitem.CreateItemClick
import app.dialogs.BaseDialogFragment
import drawer.DrawerViewModel
import drawer.MenuEntry
import extensions.applyInsets
import app.ui.extensions.setVisible
import app.feed.list.FeedAdapter
import app.zenrinix.ZenriNixViewModel
import app.zenrinix.ResultState
import app.invite.JoinLink
import app.invite.PlayerRef
import adapter.ItemListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.CompressionUtils

class ZenriNixFragment : BaseDialogFragment(R.layout.fragment_group_battles) {

    private val battlesViewModel by viewModel<ZenriNixViewModel>()

    /**
     * Resolved on first use, which is setupToolbar during onViewCreated; requireParentFragment
     * throws IllegalStateException if either parent is missing.
     */
    private val toolbarViewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel<DrawerViewModel>()
    }

    /**
     * Built from requireView(), so this and the stub bindings below may only be read while the
     * fragment's view exists.
     */
    private val binding by viewLifecycleLazy { FragmentZenriNixBinding.bind(requireView()) }
    private val stubEmptyZenriNix by viewLifecycleLazy { StubBinding(binding.stubEmptyZenriNix) { StubLayoutEmptyBinding.bind(it) } }
    private val stubFullscreenLoading by viewLifecycleLazy { StubBinding(binding.stubFullscreenLoading) { StubLayoutLoadingBinding.bind(it) } }
    private val stubFullscreenError by viewLifecycleLazy { StubBinding(binding.stubFullscreenError) { StubLayoutErrorBinding.bind(it) } }

    /**
     * Events of any type not matched here are passed to CompressionUtils.logUnknownAdapterItem
     * instead of being dropped silently.
     */
    private val eventHandler = ItemListener { event ->
        when (event) {
            is JoinLink -> battlesViewModel.onActionJoinGroupBattle(event.joinUrl)
            is PlayerRef -> battlesViewModel.onPlayerClicked(event.playerId)
            is CreateItemClick -> battlesViewModel.onCreateClicked()
            is RemoveAdsClick -> battlesViewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(event)
        }
    }
    /**
     * Held by the fragment instance rather than its view, so the same adapter is reattached when
     * the view is recreated.
     */
    private val adapter by lazy {
        FeedAdapter(eventHandler)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the view model resumes each time the fragment becomes visible
        // again; onStop undoes this by cancelling the refresh timer.
        battlesViewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        battlesViewModel.cancelRefreshTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeData()
    }

    private fun setupViews() {
        binding
            .root
            .applyInsets()

        setupToolbar()
        setupRefresh()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerZenriNix.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZenriNixFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // For example, scrolling down by 10 pixels gives dy = 10 and disables the drawer,
                // while an upward scroll or dy = 0 enables it again.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The drawer stays enabled unless the list is scrolled downwards
                    toolbarViewModel.setDrawerEnabled(dy <= 0)
                }
            })
        }
    }

    private fun setupRefresh() {
        binding.refreshZenriNix.setOnRefreshListener {
            battlesViewModel.onRefreshPulled()
            // The spinner is cleared at once, so any progress from the pulled refresh shows only
            // through the state observer.
            binding.refreshZenriNix.isRefreshing = false
        }
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarSetup(
            MenuEntry(getString(R.string.title_group_battles), "", null, null, 12, null)
        )
    }

    private fun observeData() {
        observeState()
        observeBattles()
    }

    private fun observeBattles() {
        battlesViewModel.getGroupWars().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /**
     * Each of the five states sets all six layers (recycler, empty stub, cancel dialog, loading,
     * error dialog, fullscreen error), so nothing from the previous state stays on screen.
     */
    private fun observeState() {
        battlesViewModel.getState().observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Idle -> showEmptyState()
                is ResultState.Loading -> showFullscreenLoading()
                is ResultState.FailureWithCancel -> showFailureWithCancel(it.exception, it.onCancel)
                is ResultState.Failure -> showFullscreenError(it.exception)
                is ResultState.Pending -> showPending(it.onCancel)
            }
        }
    }

    private fun showEmptyState() {
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingVisible(false)
        dismissErrorDialog()
        setErrorVisible(false)
    }

    /**
     * Here the error appears through showError together with the cancel callback while the list
     * stays visible, and the fullscreen error layer is kept hidden.
     */
    private fun showFailureWithCancel(exception: Exception, onCancel: () -> Unit) {
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingVisible(false)
        showError(exception, onCancel)
        setErrorVisible(false)
    }

    private fun showFullscreenError(exception: Exception) {
        setRecyclerVisible(false)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingVisible(false)
        dismissErrorDialog()
        setErrorVisible(true, exception)
    }

    /**
     * The list stays visible behind a cancel dialog that receives the state's onCancel callback.
     */
    private fun showPending(onCancel: () -> Unit) {
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        showCancelDialog(onCancel)
        setLoadingVisible(false)
        dismissErrorDialog()
        setErrorVisible(false)
    }

    /**
     * Loading replaces the list entirely, unlike the pending state, which keeps it on screen.
     */
    private fun showFullscreenLoading() {
        setRecyclerVisible(false)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingVisible(true)
        dismissErrorDialog()
        setErrorVisible(false)
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recyclerZenriNix.setVisible(visible)
    }

    private fun setEmptyStubVisible(visible: Boolean) {
        // The stub's value is read only inside the whenInflated block, which receives the
        // requested visibility.
        stubEmptyZenriNix.whenInflated(visible) {
            stubEmptyZenriNix.value.root.setVisible(visible)
        }
    }

    /**
     * The exception defaults to null, so calls that only hide the layer need not supply one;
     * bindError receives both values.
     */
    private fun setErrorVisible(visible: Boolean, exception: Exception? = null) {
        stubFullscreenError.bindError(visible, exception)
    }

    private fun setLoadingVisible(visible: Boolean) {
        stubFullscreenLoading.whenInflated(visible) {
            stubFullscreenLoading.value.root.setVisible(visible)
        }
    }
}
