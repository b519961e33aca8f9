// Stands in for the vendor's androidx.wear.widget.SwipeDismissFrameLayout, whose callback gets the swipe offset.
package androidx.wear.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * The served DismissibleFrameLayout tracks the drag: it intercepts a rightward drag, translates this
 * layout, dismisses past a share of the width or on a fling, otherwise springs back. It reports each
 * move of the drag as a dismiss start, passed on here with the translation it has just set.
 */
public class SwipeDismissFrameLayout extends DismissibleFrameLayout {
    private final ArrayList<Callback> mCallbacks = new ArrayList<>();

    public SwipeDismissFrameLayout(Context context) {
        this(context, null);
    }

    public SwipeDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callbacks run last-added first, as in the library. The library also has removeCallback,
     * which this stub lacks, so a callback added here stays for the layout's life.
     */
    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    @Override
    protected void performDismissStartedCallbacks() {
        super.performDismissStartedCallbacks();
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            mCallbacks.get(i).onSwipeStarted(this, getTranslationX());
        }
    }

    @Override
    protected void performDismissCanceledCallbacks() {
        super.performDismissCanceledCallbacks();
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            mCallbacks.get(i).onSwipeCanceled(this);
        }
    }

    @Override
    protected void performDismissFinishedCallbacks() {
        super.performDismissFinishedCallbacks();
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            mCallbacks.get(i).onDismissed(this);
        }
    }

    public abstract static class Callback {
        /** Called at each move of the swipe, with the layout's horizontal offset in pixels. */
        public void onSwipeStarted(SwipeDismissFrameLayout layout, float offset) {
        }

        public void onSwipeCanceled(SwipeDismissFrameLayout layout) {
        }

        public void onDismissed(SwipeDismissFrameLayout layout) {
        }
    }
}
