/*
 * Shows a login form, checks the fields on the device and passes the credentials to
 * LoginViewModel, then mirrors the view model's state as a cancel dialog while loading and an
 * error dialog on failure. onViewCreated sets up edge-to-edge insets, the buttons and an optional
 * relogin error, then observes state with the view lifecycle so updates stop when the view is
 * gone. onStart asks the view model to navigate away if a session already exists. The register and
 * browser buttons open pages under the base URL before notifying the view model.
 */
package com.nordenor.`as`.heroeswm.app.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.login.LoginViewModel
import app.login.Outcome
import app.dialogs.BaseDialogFragment
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.ActivityMainBinding
import app.dialogs2.InfoDialog
import app.ui.extensions.getColor
import app.ui.extensions.ActivityUtilsKt.hideKeyboard
import app.network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.fragmentViewProperty
import app.ui.IntentLauncherKt.openUrl
import app.ui.setThrottledClickListener

/**
 * Login screen.
 */
class LoginFragment : BaseDialogFragment(R.layout.fragment_login) {

    private val viewModel: LoginViewModel by viewModel()
    /**
     * Built lazily from requireView(), so it can only be used while the fragment's view exists.
     */
    private val binding by fragmentViewProperty { ActivityMainBinding.bind(requireView()) }

    private fun initViews() {
        applyWindowStyle()
        setupButtons()
        showReloginError()
    }

    private fun showReloginError() {
        // Shows the dialog only when the arguments exist and carry KEY_CANT_RELOGIN as true; a
        // missing bundle or a false flag shows nothing.
        arguments?.takeIf { it.getBoolean("KEY_CANT_RELOGIN") }?.run {
            InfoDialog(requireContext()).showInfoResource(R.string.error_relogin) {}
        }
    }

    private fun applyWindowStyle() {
        requireActivity().window.run {
            statusBarColor = requireContext().getColor(android.R.color.transparent)
            navigationBarColor = requireContext().getColor(android.R.color.transparent)
        }
        // With the window drawing behind the system bars, the listener below must pad the content
        // itself.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.loginContentLayout) { view, insets ->
            insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()).let {
                view.setPadding(it.left, it.top, it.right, it.bottom)
            }
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    private fun setupButtons() {
        binding.loginButton.setThrottledClickListener {
            attemptLogin()
        }

        // The listener always returns false, so the key is never marked handled and the edit text
        // still processes it.
        binding.passwordEdit.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            val willKeyProcessed = false

            // Reacting only to ACTION_DOWN makes one press, which sends both down and up, submit
            // once.
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> attemptLogin()
                }
            }

            willKeyProcessed
        }

        binding.registerButton.setThrottledClickListener {
            openUrl(it.context, RetrofitProvider.getBaseUrl() + "reg.php")
            viewModel.onRegisterClicked()
        }

        binding.browserButton.setThrottledClickListener {
            openUrl(it.context, RetrofitProvider.getBaseUrl())
            viewModel.onBrowserLoginClicked()
        }
    }

    private fun observeViewModel() {
        subscribeState()
    }

    private fun subscribeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Outcome.Loading -> {
                    // The cancel dialog gets the state's onCancel so the user can abort the
                    // pending request.
                    showCancelDialog(state.onCancel)
                    dismissErrorDialog()
                }
                is Outcome.Failure -> {
                    dismissCancelDialog()
                    // The error dialog receives the same onCancel as the loading state.
                    showError(state.exception, state.onCancel)
                }
                is Outcome.Idle -> {
                    dismissCancelDialog()
                    dismissErrorDialog()
                }
            }
        }
    }

    private fun attemptLogin() {
        // The username is lowercased before the check; the password is kept exactly as typed.
        val userName = binding.usernameEdit.text.toString().lowercase()
        val password = binding.passwordEdit.text.toString()
        // isNotEmpty checks length only, so any typed character counts as filled.
        if (userName.isNotEmpty() && password.isNotEmpty()) {
            viewModel.onLoginPressed(userName, password)
        } else {
            Toast.makeText(requireContext(), getString(R.string.error_fill_in_the_fields), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, including on return from the browser pages opened
        // above.
        viewModel.navigateIfLoggedIn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard when the view is torn down so it does not stay open over the next
        // screen.
        hideKeyboard(requireActivity())
    }

}
