// Stands in for the vendor's RecyclerView members that SnapHelper.mRecyclerView offers (a wrapper of the attached list).
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public class SeslwRecyclerView {
    final RecyclerView mView;
    private boolean mGenericScroll;

    private final View.OnGenericMotionListener mGenericListener = (v, event) -> {
        if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            mGenericScroll = true;
        }
        return false;
    };

    private final RecyclerView.OnItemTouchListener mTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            mGenericScroll = false;
            return false;
        }
    };

    SeslwRecyclerView(RecyclerView view) {
        mView = view;
        view.setOnGenericMotionListener(mGenericListener);
        view.addOnItemTouchListener(mTouchListener);
    }

    void detach() {
        mView.setOnGenericMotionListener(null);
        mView.removeOnItemTouchListener(mTouchListener);
    }

    /** Through its LinearLayoutManager; NO_POSITION with another layout manager. */
    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager lm = mView.getLayoutManager();
        return lm instanceof LinearLayoutManager
                ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : RecyclerView.NO_POSITION;
    }

    /** True from a generic scroll (rotary input, mouse wheel) until the list is touched again. */
    public boolean seslwIsGenericScrollEvent() {
        return mGenericScroll;
    }

    public boolean canScrollVertically(int direction) {
        return mView.canScrollVertically(direction);
    }
}
