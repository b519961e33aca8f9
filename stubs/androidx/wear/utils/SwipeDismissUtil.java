// Stands in for the vendor's androidx.wear.utils.SwipeDismissUtil (not served): the placeholder behind a swiped screen.
package androidx.wear.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * While a screen is swiped away its layout fades; a placeholder of the screen's colour, put just
 * above the screen underneath, moves with it so that the fading screen does not show what lies below.
 */
public class SwipeDismissUtil {
    public static ViewGroup createLayout(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * Puts the placeholder just above preView in preView's parent, if it is not there yet, and moves
     * it to the offset. Returns whether the transition runs: unchanged when preView has no parent.
     */
    public static boolean updateprogress(boolean started, View preView, ViewGroup placeholder, Context context,
            float offset) {
        if (preView == null || !(preView.getParent() instanceof ViewGroup)) {
            return started;
        }
        ViewGroup parent = (ViewGroup) preView.getParent();
        if (placeholder.getParent() != parent) {
            if (placeholder.getParent() != null) {
                ((ViewGroup) placeholder.getParent()).removeView(placeholder);
            }
            parent.addView(placeholder, parent.indexOfChild(preView) + 1);
        }
        placeholder.setTranslationX(offset);
        return true;
    }

    /** Takes the placeholder away and leaves preView as it was. Returns false: no transition runs. */
    public static boolean resetTransition(View preView, ViewGroup placeholder) {
        if (placeholder != null) {
            placeholder.setTranslationX(0);
            if (placeholder.getParent() != null) {
                ((ViewGroup) placeholder.getParent()).removeView(placeholder);
            }
        }
        return false;
    }
}
