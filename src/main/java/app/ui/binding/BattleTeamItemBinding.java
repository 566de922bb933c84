/*
 * Binds the item_battle_team layout, a LinearLayout root holding a team title TextView and a
 * FlexboxLayout, to typed fields. The inflate overloads create the view tree from the layout
 * resource and hand it to bind. bind resolves both children by id, or throws naming the first one
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.nordenor.as.heroeswm.R;

public final class BattleTeamItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout flexboxTeam;

    @NonNull
    public final TextView textTeamTitle;

    private BattleTeamItemBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flexboxTeam, @NonNull TextView textTeamTitle) {
        this.rootView = rootView;
        this.flexboxTeam = flexboxTeam;
        this.textTeamTitle = textTeamTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BattleTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout root's layout parameters
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BattleTeamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters.
        // Attaching is done separately below so that bind always receives the layout's own root;
        // inflate would return the parent instead if it did the attaching itself.
        View root = inflater.inflate(R.layout.item_battle_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BattleTeamItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            id = R.id.flexbox_team;
            FlexboxLayout flexboxTeam = ViewBindings.findChildViewById(rootView, id);
            if (flexboxTeam == null) {
                break missingId;
            }

            id = R.id.text_team_title;
            TextView textTeamTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTeamTitle == null) {
                break missingId;
            }

            return new BattleTeamItemBinding((LinearLayout) rootView, flexboxTeam, textTeamTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
