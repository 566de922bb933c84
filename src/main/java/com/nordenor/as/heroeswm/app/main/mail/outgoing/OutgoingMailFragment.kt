/*
 * Shows the outgoing mails in a pull-to-refresh list and switches the screen between list, empty,
 * loading and error views as the view model's state changes. On view creation the fragment sets
 * the drawer toolbar title, disables the drawer, attaches the adapter and then starts observing.
 * The view model supplies two streams: the list items and the screen state. Adapter clicks go back
 * to the view model through one listener. Each state handler sets every panel and both dialogs, so
 * no earlier state leaves anything showing.
 */
package com.nordenor.`as`.heroeswm.app.main.mail.outgoing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.RecyclerRefreshBinding2
import app.ui.binding.FrameLayoutBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import bannerad.HideAdsClicked as RemoveAdsClickEvent
import binders.bindError
import app.dialogs.BaseDialogFragment
import drawer.DrawerViewModel
import drawer.MenuEntry
import extensions.applyInsets
import app.ui.extensions.setVisible
import utils.CompressionUtils
import app.invite.PlayerRef
import app.mail.LobbyAdapter
import app.mail.MailsState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.mail.outgoing.OutgoingMailViewModel
import app.mail2.MailPreviewWrapper
import adapter.ItemListener

class OutgoingMailFragment : BaseDialogFragment(R.layout.fragment_outgoing_mail) {

    private val mailViewModel: OutgoingMailViewModel by viewModel()

    // The drawer's view model belongs to the fragment four levels up.
    private val parentViewModel: DrawerViewModel by lazy {
        // Resolved lazily on first use, which is setupTitle during initViews; each
        // requireParentFragment throws IllegalStateException if the nesting is less than four
        // levels deep.
        val parentFragment = requireParentFragment()
            .requireParentFragment()
            .requireParentFragment()
            .requireParentFragment()
        parentFragment.getViewModel<DrawerViewModel>()
    }

    /**
     * Binds against requireView(), so it may only be read while the fragment's view exists, from
     * onViewCreated onward.
     */
    private val binding by fragmentViewProperty {
        RecyclerRefreshBinding2.bind(requireView())
    }

    /**
     * Each stub pairs a placeholder from the layout binding with the bind function for the layout
     * it inflates.
     */
    private val stubEmpty by fragmentViewProperty {
        StubBinding(binding.stubEmptyOutgoingEmails, FrameLayoutBinding::bind)
    }

    private val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(binding.stubFullscreenLoading, LoadingBinding::bind)
    }

    private val stubFullscreenError by fragmentViewProperty {
        StubBinding(binding.stubFullscreenError, FullscreenErrorBinding::bind)
    }

    /**
     * Dispatches on the runtime type of the clicked item; an unrecognised item is only logged, so
     * an adapter that emits a new item type fails silently rather than crashing.
     */
    private val eventHandler = ItemListener { event ->
        when (event) {
            is PlayerRef -> mailViewModel.onPlayerInfoClicked(event.playerId)
            is MailPreviewWrapper -> mailViewModel.onMailPreviewClicked(event.mailPreview)
            is RemoveAdsClickEvent -> mailViewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(event)
        }
    }

    /**
     * Created once per fragment instance on first access, so the same adapter is reattached if the
     * view is recreated.
     */
    private val adapter by lazy {
        LobbyAdapter(eventHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
    }

    private fun initViews() {
        binding.root.applyInsets()
        setupTitle()
        setupRefresh()
        setupRecycler()
        disableDrawer()
    }

    private fun disableDrawer() {
        parentViewModel.setDrawerEnabled(false)
    }

    private fun setupRecycler() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OutgoingMailFragment.adapter
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            mailViewModel.onRefreshPulled()
            // The swipe spinner is cleared at once; any progress shown after a pull comes from the
            // state the view model emits, such as Loading.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupTitle() {
        val title = getString(R.string.title_outgoing_mails)
        parentViewModel.setToolbarSetup(MenuEntry(title, "", null, null, 12, null))
    }

    private fun observeData() {
        observeStatus()
        observeMails()
    }

    private fun observeMails() {
        // Using viewLifecycleOwner detaches both observers when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        mailViewModel.mailsLiveData.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
        }
    }

    private fun observeStatus() {
        mailViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MailsState.Content -> showList()
                is MailsState.Empty -> showEmpty()
                is MailsState.Loading -> showLoading()
                is MailsState.ContentWithAction -> showListWithAction(state.action)
                is MailsState.Fatal -> showFatalError(state.error)
                is MailsState.ErrorWithRetry -> showErrorWithRetry(state.error, state.retry)
            }
        }
    }

    private fun showList() {
        setRecyclerVisible(true)
        setEmptyVisible(false)
        setLoadingVisible(false)
        dismissCancelDialog()
        setErrorVisible(false)
        dismissErrorDialog()
    }

    private fun showEmpty() {
        setRecyclerVisible(false)
        setEmptyVisible(true)
        setLoadingVisible(false)
        dismissCancelDialog()
        setErrorVisible(false)
        dismissErrorDialog()
    }

    /**
     * Unlike Fatal, the list stays visible and the error goes to showError with the retry callback
     * instead of the fullscreen error panel.
     */
    private fun showErrorWithRetry(error: Exception, retry: () -> Unit) {
        setRecyclerVisible(true)
        setEmptyVisible(false)
        setLoadingVisible(false)
        dismissCancelDialog()
        setErrorVisible(false)
        showError(error, retry)
    }

    /**
     * Only this state passes the exception to the fullscreen error panel; every other handler
     * calls setErrorVisible(false) with a null error.
     */
    private fun showFatalError(error: Exception) {
        setRecyclerVisible(false)
        setEmptyVisible(false)
        setLoadingVisible(false)
        dismissCancelDialog()
        setErrorVisible(true, error)
        dismissErrorDialog()
    }

    private fun showListWithAction(action: () -> Unit) {
        setRecyclerVisible(true)
        setEmptyVisible(false)
        setLoadingVisible(false)

        // The state's action is handed to showCancelDialog; every other handler calls
        // dismissCancelDialog instead.
        showCancelDialog(action)
        setErrorVisible(false)
        dismissErrorDialog()
    }

    private fun showLoading() {
        setRecyclerVisible(false)
        setEmptyVisible(false)
        setLoadingVisible(true)
        dismissCancelDialog()
        setErrorVisible(false)
        dismissErrorDialog()
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recycler.setVisible(visible)
    }

    private fun setEmptyVisible(visible: Boolean) {
        // The root is changed only inside the block given to whenInflated, which also receives the
        // requested visibility; stubEmpty.value is the inflated layout's binding.
        stubEmpty.whenInflated(visible) {
            stubEmpty.value.root.setVisible(visible)
        }
    }

    private fun setErrorVisible(visible: Boolean, error: Exception? = null) {
        stubFullscreenError.bindError(visible, error)
    }

    private fun setLoadingVisible(visible: Boolean) {
        stubFullscreenLoading.whenInflated(visible) {
            stubFullscreenLoading.value.root.setVisible(visible)
        }
    }

    /**
     * The view model is told each time the screen returns to the foreground, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        mailViewModel.onResume()
    }

}
