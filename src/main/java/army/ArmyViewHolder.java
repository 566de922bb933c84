/*
 * Holds the view for one army row and fills its seven squad slots. bind reads each slot's binding
 * and pairs it with the matching squad from the Army, which may be null. It hands both to
 * SquadBinder together with one shared ArmyInfoHandler. That handler turns any URL string it
 * receives into an ArmyInfo event on the item listener, so every slot reports through the same
 * listener.
 */
package army;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binders.SquadBinder;

import app.ui.binding.SquadBinding;
import app.ui.binding.SquadsBinding;

import adapter.ItemListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArmyViewHolder extends RecyclerView.ViewHolder {
    private final SquadsBinding binding;

    public ArmyViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The view binding is resolved once here and reused on every bind, so views are not looked
        // up again each time.
        SquadsBinding binding = SquadsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        this.binding = binding;
    }

    public final void bind(final Army item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        SquadsBinding views = this.binding;
        SquadBinding bindingFirstSquad = views.firstSquad;
        Intrinsics.checkNotNullExpressionValue(bindingFirstSquad, "firstSquad");
        SquadBinding bindingSecondSquad = views.secondSquad;
        Intrinsics.checkNotNullExpressionValue(bindingSecondSquad, "secondSquad");
        SquadBinding bindingThirdSquad = views.thirdSquad;
        Intrinsics.checkNotNullExpressionValue(bindingThirdSquad, "thirdSquad");
        SquadBinding bindingFourthSquad = views.fourthSquad;
        Intrinsics.checkNotNullExpressionValue(bindingFourthSquad, "fourthSquad");
        SquadBinding bindingFifthSquad = views.fifthSquad;
        Intrinsics.checkNotNullExpressionValue(bindingFifthSquad, "fifthSquad");
        SquadBinding bindingSixSquad = views.sixthSquad;
        Intrinsics.checkNotNullExpressionValue(bindingSixSquad, "sixthSquad");
        SquadBinding bindingSeventhSquad = views.seventhSquad;
        Intrinsics.checkNotNullExpressionValue(bindingSeventhSquad, "seventhSquad");
        // One handler serves all seven slots, since it holds only the listener and receives the
        // URL as its argument.
        ArmyInfoHandler armyInfoHandler = new ArmyInfoHandler(listener);
        SquadBinder.bindSquad(bindingFirstSquad, item.getFirstSquad(), armyInfoHandler);
        SquadBinder.bindSquad(bindingSecondSquad, item.getSecondSquad(), armyInfoHandler);
        SquadBinder.bindSquad(bindingThirdSquad, item.getThirdSquad(), armyInfoHandler);
        SquadBinder.bindSquad(bindingFourthSquad, item.getFourthSquad(), armyInfoHandler);
        SquadBinder.bindSquad(bindingFifthSquad, item.getFifthSquad(), armyInfoHandler);
        SquadBinder.bindSquad(bindingSixSquad, item.getSixthSquad(), armyInfoHandler);
        SquadBinder.bindSquad(bindingSeventhSquad, item.getSeventhSquad(), armyInfoHandler);
    }

    /**
     * Function of one argument wrapping the listener. invoke casts its argument to String, so
     * anything other than a string fails with ClassCastException, and it returns Unit.
     */
    static final class ArmyInfoHandler extends Lambda implements Function1 {
        final ItemListener listener;

        ArmyInfoHandler(ItemListener listener) {
            super(1);
            this.listener = listener;
        }

        public final void invokeUrl(String armyInfoUrl) {
            Intrinsics.checkNotNullParameter(armyInfoUrl, "armyInfoUrl");
            // Each call creates a new ArmyInfo; a null URL fails the check above before the
            // listener is reached.
            this.listener.onItemClick(new ArmyInfo(armyInfoUrl));
        }

        @Override
        public Object invoke(Object value) {
            invokeUrl((String) value);
            return Unit.INSTANCE;
        }
    }
}
