/*
 * Builds a focusable PopupWindow, full width and as tall as its content, around the subclass's
 * view. It shows the window over the host's decor view at popupGravity. The context must be an
 * Activity, because getHostActivity casts it. PopupHelper sets the window's outside-touch and
 * focus flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup panel over its host activity, anchored by gravity (the panels use the bottom edge). The
 * content comes from createView(), called while this constructor runs.
 */
public abstract class PopupLayoutOptions {
    public final Context context;
    public final PopupHelper popupHelper = new PopupHelper();
    public final PopupWindow popupWindow;
    public int popupGravity;

    public PopupLayoutOptions(Context context) {
        this.context = context;
        // createView runs before the subclass's constructor body and field initialisers, so it
        // must not rely on the subclass's own fields.
        popupWindow = new PopupWindow(createView(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public abstract View createView();

    public View inflateView(int layoutId) {
        // Inflating with no parent drops the layout root's layout parameters.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public Activity getHostActivity() {
        return (Activity) context;
    }

    public void setPopupGravity(int gravity) {
        this.popupGravity = gravity;
    }

    public void setBackgroundColor(int color) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
    }

    public void show() {
        // popupGravity stays 0 until setPopupGravity is called.
        popupWindow.showAtLocation(getHostActivity().getWindow().getDecorView(), popupGravity, 0, 0);
    }

    public void dismiss(boolean animate) {
        popupWindow.dismiss();
    }

    /**
     * Touch flags of the popup window.
     */
    public static class PopupHelper {

        public void updateFlag(PopupWindow popupWindow, boolean outsideTouchable) {
            popupWindow.setOutsideTouchable(outsideTouchable);
        }

        public void setFlag(PopupWindow popupWindow, boolean focusable) {
            popupWindow.setFocusable(focusable);
        }
    }
}
