/*
 * Reports spinner selections to a callback only when the position actually changes. The position
 * selected at registration is kept in an IntRef shared with the listener, and each onItemSelected
 * compares against it before updating it and invoking the callback.
 */
package app.ui.extensions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

public final class SpinnerListenerUtils {
    public static final void setOnItemSelectedCallback(Spinner spinner, final Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(spinner, "<this>");
        Intrinsics.checkNotNullParameter(function1, "onItemSelected");
        final Ref.IntRef lastPosition = new Ref.IntRef();
        lastPosition.element = spinner.getSelectedItemPosition();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Ref.IntRef intRef = lastPosition;
                // Starting at 0, an event for 0 is dropped; an event for 2 stores 2 and calls back
                // with 2; a repeated 2 is dropped again.
                if (i != intRef.element) {
                    intRef.element = i;
                    function1.invoke(Integer.valueOf(i));
                }
            }
        });
    }
}
