/*
 * Hosts the hunters guild list screen, driven by a fragment-scoped view model. One state observer
 * picks which of the list, the full-screen loading stub, the full-screen error stub and the cancel
 * or error dialogs are on screen, and each show method sets all of them. Taps in list items reach
 * one listener, which either calls the view model or first opens a confirmation or choice dialog.
 * The data is reloaded on every resume, and an ads event sends a deep-link pending intent into the
 * drawer graph.
 */
package com.nordenor.`as`.heroeswm.app.main.hunters.guild

import adapters.HuntersGuildViewModel
import adapters.MainAdapter
import bannerad.HideAdsClicked as RemoveAdsRequest
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDeepLinkBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.ListScreenBinding2 as FragmentHuntersGuildBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import app.dialogs2.ConfirmDialog
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogState
import app.ui.extensions.getColor as getColorCompat
import app.ui.extensions.LiveDataUtilsKt.observeNonNull
import app.ui.extensions.setVisible
import hunt.item.HuntAskForHelp as AskForHelp
import app.holder.BaseViewHolder
import hunt.ArmyInfoUrl
import hunt.AttackUrl
import hunt.item.HuntAskForHelp
import hunt.HuntRunRefresh as RefreshRequest
import hunt.HelpRequest
import hunt.SkipUrl
import adapter.ItemListener
import utils.CompressionUtils
import app.model.SkipWaiting
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.main.map.RadioDialog
import game.stats.PageLink
import app.hunt.timer.SkipWaitingHolder
import app.hunt.timer.HuntTimerFinished as TimerFinished

class HuntersGuildFragment : BaseDialogFragment(R.layout.fragment_hunters_guild) {
    private val viewModel by viewModel<HuntersGuildViewModel>()

    /**
     * Built from requireView(), so it can only be read while the fragment has a view; all setup
     * and observers below run from onViewCreated onward.
     */
    private val binding by fragmentViewProperty { FragmentHuntersGuildBinding.bind(requireView()) }
    /**
     * Pairs the loading ViewStub with a lambda that binds the inflated view as LoadingBinding; the
     * error stub below does the same with FullscreenErrorBinding.
     */
    private val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(binding.stubFullscreenLoading) { LoadingBinding.bind(it) }
    }
    private val stubFullscreenError by fragmentViewProperty {
        StubBinding(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) }
    }

    /**
     * Routes each adapter callback by its runtime type; a type not matched here is only logged, so
     * a new item type does nothing until a branch is added.
     */
    private val itemListener = ItemListener {
        when (it) {
            is ArmyInfoUrl -> viewModel.openArmyInfo(it.armyInfoUrl)
            is RemoveAdsRequest -> viewModel.onRemoveAdsClicked()
            is RefreshRequest -> viewModel.onRefreshClicked()
            is TimerFinished -> viewModel.onRetryClicked()
            is AttackUrl -> viewModel.onAttackClicked(it.url)
            is SkipUrl -> viewModel.onSkipHuntClicked(it.url)
            is PageLink -> viewModel.onDistributeCharacteristic(it)
            is SkipWaitingHolder -> showSkipWaitingConfirm(it.skipWaiting)
            is HelpRequest -> showAskForHelpDialog(it.askForHelp)
            else -> CompressionUtils.logUnknownAdapterItem(it)
        }
    }

    /**
     * Lazy on the fragment, not the view, so one adapter instance is kept and reattached if the
     * view is recreated.
     */
    private val listAdapter by lazy {
        MainAdapter(itemListener)
    }

    /**
     * Sent from observeAdsEvent. It opens zenriNixFragment through graph_drawer rather than
     * navigating from this fragment.
     */
    private fun buildBattlesIntent(context: Context): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setGraph(R.navigation.graph_drawer)
            .setDestination(R.id.zenriNixFragment)
            .createPendingIntent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observing, so the recycler already has its adapter when the
        // first list arrives.
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so returning from another screen always
        // refreshes the hunts.
        viewModel.onReloadRequested()
    }

    private fun setupViews() {
        setupWindow()
        setupToolbar()
        setupRefresh()
        setupRecycler()
    }

    private fun setupWindow() {
        val window = requireActivity().window
        window.statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
        window.navigationBarColor =
            requireContext().getColorCompat(R.color.beige)
    }

    private fun setupRecycler() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
    }

    private fun setupRefresh() {
        // The pull-to-refresh spinner is cleared at once; progress is shown through the Loading
        // and Hidden states instead.
        binding.refresh.setOnRefreshListener {
            viewModel.onRetryAfterError()
            binding.refresh.isRefreshing = false
        }
    }

    private fun setupToolbar() {
        with(binding.toolbarCustomBack) {
            title.text = getString(R.string.title_hg)
            root.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun observeViewModel() {
        observeState()
        observeHunts()
        observeAdsEvent()
    }

    private fun observeHunts() {
        viewModel.getHunts().observe(viewLifecycleOwner) { items ->
            listAdapter.submitList(items)
        }
    }

    private fun observeAdsEvent() {
        // Null emissions are skipped; each non-null event sends a new pending intent to the
        // battles destination.
        observeNonNull(viewModel.getAdsEvent(), viewLifecycleOwner) {
            buildBattlesIntent(requireContext()).send()
        }
    }

    private fun observeState() {
        // For example, Error hides the list and shows the full-screen error, while ErrorWithCancel
        // keeps the list and reports the exception through showError with its cancel callback.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DialogState.Idle -> showContentState()
                is DialogState.Loading -> showLoadingState(state.onCancel)
                is DialogState.Hidden -> showHiddenState()
                is DialogState.ErrorWithCancel -> showErrorWithCancelState(
                    state.exception,
                    state.onCancel
                )
                is DialogState.Error -> showErrorState(state.exception)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Let visible holders release their resources when the view goes away
        listAdapter.currentList.forEachIndexed { index, _ ->
            val holder = binding.recycler.findViewHolderForAdapterPosition(index)
            if (holder is BaseViewHolder) {
                holder.onRecycled()
            }
        }
    }

    /**
     * Each show method sets list, cancel dialog, loading stub, error dialog and error stub
     * together, so nothing from the previous state lingers.
     */
    private fun showContentState(){
        setRecyclerVisible(true)
        dismissCancelDialog()
        setLoadingVisible(false)
        dismissErrorDialog()
        bindErrorState(false, null)
    }

    private fun showErrorWithCancelState(exception: Exception, onCancel: () -> Unit) {
        setRecyclerVisible(true)
        dismissCancelDialog()
        setLoadingVisible(false)
        // Unlike showErrorState, the error is given with a cancel callback and the full-screen
        // error stub stays hidden.
        showError(exception, onCancel)
        bindErrorState(false, null)
    }

    private fun showErrorState(exception: Exception) {
        setRecyclerVisible(false)
        dismissCancelDialog()
        setLoadingVisible(false)
        dismissErrorDialog()
        bindErrorState(true, exception)
    }

    private fun showLoadingState(onCancel: () -> Unit) {
        setRecyclerVisible(true)
        // The list stays visible and the cancel dialog carries onCancel.
        showCancelDialog(onCancel)
        setLoadingVisible(false)
        dismissErrorDialog()
        bindErrorState(false, null)
    }

    private fun showHiddenState() {
        setRecyclerVisible(false)
        dismissCancelDialog()
        // Hidden is the only state that shows the full-screen loading stub.
        setLoadingVisible(true)
        dismissErrorDialog()
        bindErrorState(false, null)
    }

    private fun showAskForHelpDialog(askForHelp: AskForHelp) {
        // The view model is told about the tap before the dialog opens, so it is called even if
        // the user dismisses the dialog without choosing.
        viewModel.onHelpClicked()

        // The chosen option is sent back together with the original AskForHelp, so the view model
        // gets both the request and the option picked.
        RadioDialog(requireContext()).show(
            R.string.text_hunt_ask_for_help_header,
            askForHelp.options
        ) { option ->
            viewModel.onAskForHelpApprove(askForHelp, option)
        }
    }

    private fun showSkipWaitingConfirm(skipWaiting: SkipWaiting) {
        viewModel.trackSkipWaitingClick(skipWaiting)

        // confirmSkipWaiting runs only if the warning is accepted; trackSkipWaitingClick above
        // runs on every tap.
        ConfirmDialog(requireContext()).showWarning(skipWaiting.warning) {
            viewModel.confirmSkipWaiting(skipWaiting)
        }
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recycler.setVisible(visible)
    }

    private fun bindErrorState(visible: Boolean, exception: Exception?) {
        // bindError on the stub handles both visibility and the exception shown, so null is passed
        // whenever the stub is hidden.
        stubFullscreenError.bindError(visible, exception)
    }

    private fun setLoadingVisible(visible: Boolean) {
        // The root's visibility is set only inside whenInflated's callback, which is given the
        // same flag.
        stubFullscreenLoading.whenInflated(visible) {
            stubFullscreenLoading.value.root.setVisible(visible)
        }
    }
}
