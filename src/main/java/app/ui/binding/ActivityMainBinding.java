/*
 * Exposes the login screen's views as typed, non-null fields so callers reach the two text inputs,
 * the three buttons and the content layout without looking them up themselves. The static bind
 * takes a root that is already inflated and finds each view by a fixed resource ID. It throws on
 * the first ID it cannot find, and only then calls the private constructor. So an instance exists
 * only when every lookup succeeded, and its fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: nothing here inflates or changes a view, so the caller still owns the
 * view tree and decides how long it lives.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button browserButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText usernameEdit;

    @NonNull
    public final LinearLayout loginContentLayout;

    private ActivityMainBinding(@NonNull RelativeLayout rootView,
                                @NonNull LinearLayout activityMainLayout,
                                @NonNull Button browserButton,
                                @NonNull Button loginButton,
                                @NonNull Button registerButton,
                                @NonNull com.google.android.material.textfield.TextInputEditText passwordEdit,
                                @NonNull com.google.android.material.textfield.TextInputEditText usernameEdit,
                                @NonNull LinearLayout loginContentLayout) {
        this.rootView = rootView;
        this.browserButton = browserButton;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.passwordEdit = passwordEdit;
        this.usernameEdit = usernameEdit;
        this.loginContentLayout = loginContentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each exception message names exactly the ID
        // that was being searched when the lookup failed.
        int id;
        
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself. A root that is not a ViewGroup yields null, so this first check is
        // where such a root throws.
        id = R.id.activity_main;
        LinearLayout activityMainLayout = ViewBindings.findChildViewById(rootView, id);
        if (activityMainLayout == null) {
            // The message resolves the numeric ID to its resource name, for example "Missing
            // required view with ID: <package>:id/activity_main", which makes a layout mismatch
            // readable in a crash log.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button_browser;
        Button browserButton = ViewBindings.findChildViewById(rootView, id);
        if (browserButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button_login;
        Button loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button_register;
        Button registerButton = ViewBindings.findChildViewById(rootView, id);
        if (registerButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.edit_password;
        com.google.android.material.textfield.TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
        if (passwordEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.edit_username;
        com.google.android.material.textfield.TextInputEditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
        if (usernameEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_login_content;
        LinearLayout loginContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (loginContentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast runs only after all lookups pass. A root that has every child ID but is not a
        // RelativeLayout therefore fails here with ClassCastException rather than with the
        // missing-view message.
        return new ActivityMainBinding((RelativeLayout) rootView,
                (LinearLayout) activityMainLayout,
                browserButton,
                loginButton,
                registerButton,
                passwordEdit,
                usernameEdit,
                loginContentLayout);
    }
}
