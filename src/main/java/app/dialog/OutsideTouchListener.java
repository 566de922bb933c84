package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches outside the dialog content to the dialog as a recreated MotionEvent.
 */
public class OutsideTouchListener implements View.OnTouchListener {
  private final Dialog dialog;
  private final int left;
  private final int top;
  private final int touchSlop;

  /**
   * Only the left and top of bounds are kept; they offset the content rectangle in onTouch.
   */
  public OutsideTouchListener(Dialog dialog, Rect bounds) {
    this.dialog = dialog;
    left = bounds.left;
    top = bounds.top;
    ViewConfiguration viewConfiguration = ViewConfiguration.get(dialog.getContext());
    // Window touch slop in pixels for this context's display.
    touchSlop = viewConfiguration.getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View target, MotionEvent motionEvent) {
    // target must contain a view with android.R.id.content, or the getLeft call below throws.
    View contentWrap = target.findViewById(android.R.id.content);
    int location0 = left + contentWrap.getLeft();
    int location1 = top + contentWrap.getTop();

    // Content rectangle shifted by the bounds origin. For example, left 10 and content left 5 give
    // an x start of 15.
    RectF rectF = new RectF(location0, location1,
      location0 + contentWrap.getWidth(),
      location1 + contentWrap.getHeight());

    if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
      // Touches inside the content are left unhandled
      return false;
    }

    // Clone the event before changing it
    MotionEvent copy = MotionEvent.obtain(motionEvent);

    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      // Replace ACTION_UP with ACTION_OUTSIDE
      copy.setAction(MotionEvent.ACTION_OUTSIDE);
    }

    // Before Android P, replay the event as ACTION_DOWN
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // Replaces any earlier action, including ACTION_OUTSIDE set above.
      copy.setAction(MotionEvent.ACTION_DOWN);

      // Place the event beyond the touch slop so it counts as outside the window
      copy.setLocation(-touchSlop - 1, -touchSlop - 1);
    }

    // Reported as a click before the copy goes to the dialog.
    target.performClick();

    // The dialog's result decides whether the touch counts as handled.
    return dialog.onTouchEvent(copy);
  }
}
