/*
 * Shows the incoming-mail list inside a drawer-based screen, driven by MailListViewModel's
 * LiveData. onViewCreated sets up the toolbar, pull-to-refresh and recycler, and disables the
 * drawer. It then subscribes to the state and mail-list streams, and onDestroyView re-enables the
 * drawer. Each MailsState is handled by one show* method that sets every region together: the
 * recycler, the empty, loading and error stubs, and the dialogs. Taps on list items come back
 * through a single ItemListener and are routed to the view model by event type.
 */
package com.nordenor.`as`.heroeswm.app.main.mail.incoming

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bannerad.HideAdsClicked as BannerAdEvent
import app.dialogs.BaseDialogFragment
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.InboxBinding
import app.ui.binding.FrameRootBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import drawer.DrawerViewModel
import drawer.MenuEntry
import binders.bindError
import app.ui.extensions.setVisible
import extensions.applyInsets
import adapter.ItemListener
import utils.CompressionUtils
import app.mail.LobbyAdapter
import app.mail.MailsState
import maillist.MailListViewModel
import app.mail2.MailPreviewWrapper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.invite.PlayerRef

class IncomingMailFragment : BaseDialogFragment(R.layout.fragment_incoming_mail) {

    /**
     * Resolved through Koin the first time it is read.
     */
    private val viewModel: MailListViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<MailListViewModel>()
    }
    /**
     * Climbs exactly four fragment levels; requireParentFragment throws if any level has no
     * parent, so this screen only works when nested at that depth. The toolbar and drawer calls go
     * to the view model obtained from that ancestor.
     */
    private val parentViewModel: DrawerViewModel by lazy {
        requireParentFragment().requireParentFragment().requireParentFragment().requireParentFragment()
            .getViewModel<DrawerViewModel>()
    }

    private val binding by fragmentViewProperty { InboxBinding.bind(requireView()) }

    private val stubEmpty by fragmentViewProperty {
        StubBinding(binding.stubEmptyIncomingEmails, FrameRootBinding::bind)
    }

    private val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(binding.stubFullscreenLoading, LoadingBinding::bind)
    }

    private val stubFullscreenError by fragmentViewProperty {
        StubBinding(binding.stubFullscreenError, FullscreenErrorBinding::bind)
    }

    /**
     * Routes each item event by its runtime type. Types it does not recognise are logged instead
     * of being handled.
     */
    private val eventBus = ItemListener { event ->
        when (event) {
            is PlayerRef -> viewModel.onPlayerInfoClicked(event.playerId)
            is MailPreviewWrapper -> viewModel.onMailPreviewClicked(event.mailPreview)
            is BannerAdEvent -> viewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(event)
        }
    }

    /**
     * Held by the fragment rather than the view, so the same adapter instance is reattached if the
     * view is recreated.
     */
    private val adapter by lazy { LobbyAdapter(eventBus) }


    private fun setupViews() {
        with(binding) {
            root.applyInsets()
            // toolbar
            setupToolbar()
            // swipe to refresh
            setupRefresh()
            // recycler
            setupRecycler()
        }
        // Paired with the setDrawerEnabled(true) call in onDestroyView, so the drawer stays locked
        // only while this view exists.
        disableDrawer()
    }

    private fun disableDrawer() {
        parentViewModel.setDrawerEnabled(false)
    }

    private fun setupRecycler() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@IncomingMailFragment.adapter
        }
    }

    private fun setupRefresh() {
        binding.refresh.setOnRefreshListener {
            onRefreshSwipe()
        }
    }

    private fun onRefreshSwipe() {
        viewModel.onRefreshPulled()
        // Clears the swipe spinner at once; progress is shown afterwards only if the view model
        // moves to the Loading state.
        binding.refresh.isRefreshing = false
    }

    private fun setupToolbar() {
        val title = getString(R.string.title_incoming_mails)
        val menuEntry = MenuEntry(title, "", null, null, 12, null)
        parentViewModel.setToolbarSetup(menuEntry)
    }

    private fun observeData() {
        observeState()
        observeMails()
    }


    private fun observeMails() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // does not touch a stale binding.
        viewModel.mailsLiveData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            onStateChanged(state)
        }
    }

    private fun onStateChanged(state: MailsState?) {
        when (state) {
            is MailsState.Content -> showContent()
            is MailsState.Empty -> showEmptyState()
            is MailsState.Loading -> showLoading()
            is MailsState.ContentWithAction -> showActionError(state.action)
            is MailsState.Fatal -> showFullscreenError(state.error)
            is MailsState.ErrorWithRetry -> showErrorWithRetry(state.error, state.retry)
            // A null state leaves the current layout as it is.
            null -> Unit
        }
    }

    private fun showContent() {
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        setLoadingStubVisible(false)
        dismissCancelDialog()
        setErrorStubVisible(false)
        dismissErrorDialog()
    }

    private fun showEmptyState() {
        setRecyclerVisible(false)
        setEmptyStubVisible(true)
        setLoadingStubVisible(false)
        dismissCancelDialog()
        setErrorStubVisible(false)
        dismissErrorDialog()
    }

    /**
     * Keeps the list visible and reports the error together with its retry callback. The error
     * dialog is not dismissed here, unlike in the other states.
     */
    private fun showErrorWithRetry(e: Exception, onRetry: () -> Unit) {
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        setLoadingStubVisible(false)
        dismissCancelDialog()
        setErrorStubVisible(false)
        showError(e, onRetry)
    }

    /**
     * Hides the list and shows the error stub with the exception bound into it.
     */
    private fun showFullscreenError(e: Exception) {
        setRecyclerVisible(false)
        setEmptyStubVisible(false)
        setLoadingStubVisible(false)
        dismissCancelDialog()
        setErrorStubVisible(true, e)
        dismissErrorDialog()
    }

    /**
     * For ContentWithAction, the list stays visible and state.action is passed as the callback of
     * the cancel dialog.
     */
    private fun showActionError(onCancel: () -> Unit) {
        setRecyclerVisible(true)
        setEmptyStubVisible(false)
        setLoadingStubVisible(false)
        showCancelDialog(onCancel)
        setErrorStubVisible(false)
        dismissErrorDialog()
    }

    /**
     * Loading hides the list, so a refresh that emits Loading replaces the content with the
     * fullscreen loading stub.
     */
    private fun showLoading() {
        setRecyclerVisible(false)
        setEmptyStubVisible(false)
        setLoadingStubVisible(true)
        dismissCancelDialog()
        setErrorStubVisible(false)
        dismissErrorDialog()
    }


    private fun setRecyclerVisible(visible: Boolean) {
        binding.recycler.setVisible(visible)
    }

    private fun setEmptyStubVisible(visible: Boolean) {
        // The visibility change is applied through whenInflated, so the empty layout's root is
        // only touched through the stub wrapper.
        stubEmpty.whenInflated(visible) {
            stubEmpty.value.root.setVisible(visible)
        }
    }

    private fun setErrorStubVisible(visible: Boolean, e: Exception? = null) {
        stubFullscreenError.bindError(visible, e)
    }

    private fun setLoadingStubVisible(visible: Boolean) {
        stubFullscreenLoading.whenInflated(visible) {
            stubFullscreenLoading.value.root.setVisible(visible)
        }
    }

    override fun onResume() {
        super.onResume()
        // Notifies the view model every time the fragment resumes, not only on the first start.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        parentViewModel.setDrawerEnabled(true)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Observation starts after setup, so the adapter is already attached when the first list
        // is submitted.
        observeData()
    }
}
