/*
 * Shows the tavern card-game list in a fragment that reacts to a TavernViewModel and reports
 * toolbar and drawer changes to a DrawerViewModel owned two fragment levels up. After the view is
 * created, the views are configured and two LiveData streams are observed. Items from cardList go
 * to a DelegateAdapter. Each CardGameState is turned into one fixed mix of list, empty stub,
 * loading stub, fullscreen error and dialogs. Taps in the list return through a single
 * ItemListener that forwards them to the view model, and pause and resume start and stop the view
 * model's refresh timer.
 */
package com.nordenor.`as`.heroeswm.app.main.tavern

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bannerad.HideAdsClicked as RemoveAdsAction
import binders.bindError
import app.cancelcard.WithdrawClicked as CancelCardGameAction
import app.cardgame.CardGameState
import app.cardgame.TavernViewModel
import com.nordenor.`as`.heroeswm.R
import app.createitem.CreateItemClick as CreateCardGameAction
import app.ui.binding.FrameRootBinding2
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.TavernListBinding
import delegates.DelegateAdapter
import app.dialogs.BaseDialogFragment
import drawer.DrawerViewModel
import drawer.MenuEntry
import extensions.applyInsets
import app.ui.extensions.setVisible
import app.gamerequest.AcceptUrlAction
import app.gamerequest.DeclineUrlAction
import goldencards.BuyGoldenCardsAction
import app.invite.JoinLink
import app.invite.PlayerRef
import adapter.ItemListener
import adapter.ListItem
import utils.CompressionUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LazyViewStub
import app.ui.fragmentViewProperty

class TavernFragment : BaseDialogFragment(R.layout.fragment_tavern) {

    private val viewModel by viewModel<TavernViewModel>()

    /**
     * Resolved lazily on first use, so it needs both this fragment's parent and that parent's
     * parent to exist. Otherwise requireParentFragment throws.
     */
    private val parentViewModel by lazy { requireParentFragment().requireParentFragment().getViewModel<DrawerViewModel>() }

    /**
     * Built from requireView(), so it can only be read while the fragment's view exists.
     */
    private val binding by fragmentViewProperty { TavernListBinding.bind(requireView()) }

    private val stubEmptyTavern by fragmentViewProperty {
        LazyViewStub(binding.stubEmptyTavern){ FrameRootBinding2.bind(it) }
    }

    private val stubFullscreenLoading by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenLoading){ LoadingBinding.bind(it) }
    }

    private val stubFullscreenError by fragmentViewProperty{
        LazyViewStub(binding.stubFullscreenError){ FullscreenErrorBinding.bind(it) }
    }

    /**
     * Maps each adapter event type to one view model call, passing along the URL or player id it
     * carries. Any other event type is only logged.
     */
    private val eventHandler = ItemListener { event ->
        when (event) {
            is BuyGoldenCardsAction -> viewModel.onActionBuyGoldenCards()
            is CreateCardGameAction -> viewModel.onClickCreateCardGame()
            is JoinLink -> viewModel.onActionJoinCardGame(event.joinUrl)
            is CancelCardGameAction -> viewModel.onActionCancelCardGame()
            is AcceptUrlAction -> viewModel.onActionAcceptCardGameRequest(event.acceptUrl)
            is DeclineUrlAction -> viewModel.onActionDeclineCardGameRequest(event.declineUrl)
            is PlayerRef -> viewModel.onPlayerInfoClicked(event.playerId)
            is RemoveAdsAction -> viewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(event)
        }
    }

    /**
     * Created on first access and kept for the fragment's lifetime, so the list keeps the same
     * adapter across calls.
     */
    private val adapter by lazy {
        DelegateAdapter(eventHandler)
    }

    private fun setUpViews() = with(binding) {
        root.applyInsets()
        setupTitle()
        setupRefresh()
        setupRecyclerView()
    }

    private fun setupRecyclerView() = with(binding.recycler) {
        layoutManager = LinearLayoutManager(context)
        adapter = this@TavernFragment.adapter
        // The listener also fires with dy = 0 when the layout changes. Since 0 counts as not
        // scrolling down, the drawer stays enabled in that case.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The drawer stays enabled unless the list is scrolled down
                parentViewModel.setDrawerEnabled(enabled = dy <= 0)
            }
        })
    }

    private fun setupRefresh() = with(binding.refresh) {
        // The spinner is cleared as soon as the refresh request has been handed off, without
        // waiting for any result.
        setOnRefreshListener {
            viewModel.onRefreshPulled()
            isRefreshing = false
        }
    }

    private fun setupTitle() {
        // Only the title comes from a resource. The other MenuEntry arguments are passed as fixed
        // literals.
        parentViewModel.setToolbarSetup(
            MenuEntry(
                getString(R.string.title_tavern),
                "", null, null, 12, null
            )
        )
    }

    private fun observeViewModel() = with(viewModel) {
        observeStatus()
        observeItems()
    }

    private fun observeItems() = with(viewModel) {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, which stops
        // updates once the view is destroyed.
        cardList.observe(viewLifecycleOwner) { list ->
            onItemsChanged(list)
        }
    }

    private fun onItemsChanged(list: List<ListItem>) {
        adapter.submitList(list)
    }

    private fun observeStatus() = with(viewModel) {
        state.observe(viewLifecycleOwner) { state ->
            onStatusChanged(state)
        }
    }

    /**
     * Each state is handled exhaustively. Ready shows the empty stub, Finished shows the loading
     * stub, Cancellable shows a cancel dialog, and the two failure states differ in whether the
     * list stays visible.
     */
    private fun onStatusChanged(state: CardGameState) {
        when (state) {
            CardGameState.Idle.INSTANCE -> showContent()
            CardGameState.Ready.INSTANCE -> showEmptyState()
            is CardGameState.Cancellable -> showRetry(state.onCancel)
            CardGameState.Finished.INSTANCE -> showLoading()
            is CardGameState.FailedWithCancel -> showErrorState(state.exception, state.onCancel)
            is CardGameState.Failed -> showFullscreenError(state.exception)
        }
    }

    /**
     * Every show* method sets all six surfaces, so the screen never depends on the previous state.
     * A new surface must therefore be added to each of them.
     */
    private fun showEmptyState(){
        setRecyclerVisible(false)
        setEmptyStubVisible(true)
        dismissCancelDialog()
        setLoadingStubVisible(visible = false)
        dismissErrorDialog()
        setFullscreenErrorVisible(visible = false, null)
    }

    private fun showContent(){
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingStubVisible(visible = false)
        dismissErrorDialog()
        setFullscreenErrorVisible(visible = false, null)
    }

    /**
     * The list stays visible behind an error dialog whose cancel action comes from the state.
     */
    private fun showErrorState(e: Exception, onCancel: () -> Unit) {
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingStubVisible(visible = false)
        showError(e, onCancel)
        setFullscreenErrorVisible(visible = false, null)
    }

    private fun showFullscreenError(e: Exception) {
        setRecyclerVisible(false)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingStubVisible(visible = false)
        dismissErrorDialog()
        setFullscreenErrorVisible(visible = true, e)
    }

    /**
     * Leaves the list visible while the cancel dialog offers the state's onCancel callback.
     */
    private fun showRetry(onCancel: () -> Unit){
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        showCancelDialog(onCancel)
        setLoadingStubVisible(visible = false)
        dismissErrorDialog()
        setFullscreenErrorVisible(visible = false, null)
    }

    private fun showLoading(){
        setRecyclerVisible(false)
        setEmptyStubVisible(false)
        dismissCancelDialog()
        setLoadingStubVisible(visible = true)
        dismissErrorDialog()
        setFullscreenErrorVisible(visible = false, null)
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recycler.setVisible(visible)
    }

    private fun setEmptyStubVisible(visible: Boolean) {
        // The visible flag and the toggling block are both handed to whenInflated, which decides
        // whether the stub needs to exist before its root is shown or hidden.
        stubEmptyTavern.whenInflated(visible) {
            stubEmptyTavern.value.root.setVisible(visible)
        }
    }

    private fun setFullscreenErrorVisible(visible: Boolean, e: Exception?) {
        // The null exception is passed together with visible = false whenever the fullscreen error
        // is hidden.
        stubFullscreenError.bindError(visible, e)
    }

    private fun setLoadingStubVisible(visible: Boolean) {
        stubFullscreenLoading.whenInflated(visible) {
            stubFullscreenLoading.value.root.setVisible(visible)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume below, so the view model's refresh timer only runs while the
        // fragment is resumed.
        viewModel.cancelRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up before observation starts, so the recycler already has its adapter
        // when cardList first delivers a list.
        setUpViews()
        observeViewModel()
    }
}
