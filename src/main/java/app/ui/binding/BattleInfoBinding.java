/*
 * Binds the views of a single battle summary, rooted at a LinearLayout: text fields for bet,
 * timer, conditions and location, an image, a FlexboxLayout container and a plain marker view.
 * bind resolves each ID in turn below the given root and stops with a NullPointerException naming
 * the first ID that is missing. The private constructor then stores the results in final public
 * fields. Because nothing inflates here, the caller must supply a root that already contains these
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BattleInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView betText;

    /**
     * A FlexboxLayout from the Google flexbox library. The binding only stores it, so any child
     * views placed in it are managed by the caller.
     */
    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final ImageView deckTypeImage;

    @NonNull
    public final TextView inGameTimerText;

    @NonNull
    public final TextView gameConditionsText;

    @NonNull
    public final TextView locationText;

    /**
     * Typed as plain View, so the lookup accepts any widget type carrying this ID, and callers get
     * only the View API without a cast.
     */
    @NonNull
    public final android.view.View joinedBattleView;

    /**
     * The argument order in bind's final call must match this list. Four of the parameters are
     * TextView, and a mix-up between them would compile silently.
     */
    private BattleInfoBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView betText,
                              @NonNull FlexboxLayout flexbox,
                              @NonNull ImageView deckTypeImage,
                              @NonNull TextView inGameTimerText,
                              @NonNull TextView gameConditionsText,
                              @NonNull TextView locationText,
                              @NonNull android.view.View joinedBattleView) {
        this.rootView = rootView;
        this.betText = betText;
        this.flexbox = flexbox;
        this.deckTypeImage = deckTypeImage;
        this.inGameTimerText = inGameTimerText;
        this.gameConditionsText = gameConditionsText;
        this.locationText = locationText;
        this.joinedBattleView = joinedBattleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BattleInfoBinding bind(@NonNull View rootView) {
        int id;
        
        // Lookups run in field order, so when several IDs are missing the exception reports only
        // the first one here, starting with bet.
        id = R.id.bet;
        TextView betText = ViewBindings.findChildViewById(rootView, id);
        if (betText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.flexbox;
        FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
        if (flexbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_deck_type;
        ImageView deckTypeImage = ViewBindings.findChildViewById(rootView, id);
        if (deckTypeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.in_game_timer;
        TextView inGameTimerText = ViewBindings.findChildViewById(rootView, id);
        if (inGameTimerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_game_conditions;
        TextView gameConditionsText = ViewBindings.findChildViewById(rootView, id);
        if (gameConditionsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_location;
        TextView locationText = ViewBindings.findChildViewById(rootView, id);
        if (locationText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_joined_battle;
        // Because the declared type is View, this lookup cannot fail from a type mismatch, only
        // from the ID being absent.
        android.view.View joinedBattleView = ViewBindings.findChildViewById(rootView, id);
        if (joinedBattleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast last, after all children are found, so a root of the wrong ViewGroup
        // type surfaces as ClassCastException and not as a missing-view error.
        return new BattleInfoBinding((LinearLayout) rootView,
                betText,
                flexbox,
                deckTypeImage,
                inGameTimerText,
                gameConditionsText,
                locationText,
                joinedBattleView);
    }
}
