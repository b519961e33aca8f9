// Stands in for androidx.recyclerview.widget.SnapHelper with the vendor's seslw members (replaces the served 1.2.1 class).
package androidx.recyclerview.widget;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Snaps the attached list to a view: a fling scrolls to findTargetSnapPosition, and a list that
 * comes to rest after a scroll moves findSnapView by calculateDistanceToFinalSnap.
 */
public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    static final float MILLISECONDS_PER_INCH = 100f;

    SeslwRecyclerView mRecyclerView;
    private Scroller mGravityScroller;
    private Interpolator mInterpolator;
    private int mDragDistance;
    private boolean mFlingHandled;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        boolean mScrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mDragDistance = 0;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                mScrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                mScrolled = true;
            }
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                mDragDistance += dx + dy; // a linear list moves along one axis only
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        if (mRecyclerView != null && mRecyclerView.mView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.mView.removeOnScrollListener(mScrollListener);
            mRecyclerView.mView.setOnFlingListener(null);
            mRecyclerView.detach();
            mRecyclerView = null;
        }
        if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            mRecyclerView = new SeslwRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.setOnFlingListener(this);
            mGravityScroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
            snapToTargetExistingView();
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.mView.getLayoutManager();
        int minVelocity = mRecyclerView.mView.getMinFlingVelocity();
        if (layoutManager == null || mRecyclerView.mView.getAdapter() == null
                || (Math.abs(velocityX) <= minVelocity && Math.abs(velocityY) <= minVelocity)
                || !(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }
        mFlingHandled = false;
        RecyclerView.SmoothScroller scroller = createScroller(layoutManager);
        int target = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (scroller == null || target == RecyclerView.NO_POSITION) {
            // The library's SnapHelper returns false here. This returns mFlingHandled, which is
            // true only if seslwStopFlingAndSnap or seslwScrollToBottom ran during createScroller
            // or findTargetSnapPosition.
            return mFlingHandled; // true when the seslw members below took the fling over
        }
        scroller.setTargetPosition(target);
        layoutManager.startSmoothScroll(scroller);
        return true;
    }

    /** Where a fling at this velocity would end, {x, y}, from 0. */
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        mGravityScroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return new int[] {mGravityScroller.getFinalX(), mGravityScroller.getFinalY()};
    }

    void snapToTargetExistingView() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView == null ? null : mRecyclerView.mView.getLayoutManager();
        View snapView = layoutManager == null ? null : findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance[0] != 0 || distance[1] != 0) {
            // The library calls smoothScrollBy without an interpolator. This passes mInterpolator,
            // and while it is null RecyclerView uses its default, as it does for the library.
            mRecyclerView.mView.smoothScrollBy(distance[0], distance[1], mInterpolator);
        }
    }

    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(mRecyclerView.mView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                if (mRecyclerView == null) {
                    return;
                }
                int[] d = calculateDistanceToFinalSnap(mRecyclerView.mView.getLayoutManager(), targetView);
                int time = calculateTimeForDeceleration(Math.max(Math.abs(d[0]), Math.abs(d[1])));
                if (time > 0) {
                    // The library always uses mDecelerateInterpolator here. This uses the
                    // interpolator from seslwSetInterpolator when one is set.
                    action.update(d[0], d[1], time, mInterpolator != null ? mInterpolator : mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }

    /** The interpolator of the snapping scrolls. */
    public void seslwSetInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    /** How far the last drag moved the list, positive toward its end. */
    public int seslwGetDragDistance() {
        return mDragDistance;
    }

    /** Snapping is needed only when the list's content is larger than the list. */
    public boolean seslwIsNeedToSnap() {
        RecyclerView view = mRecyclerView.mView;
        return view.canScrollVertically(-1) || view.canScrollVertically(1)
                || view.canScrollHorizontally(-1) || view.canScrollHorizontally(1);
    }

    /** How far a fling at this velocity would move the list along its axis. */
    public int seslwCalculateScrollDistance(int velocityX, int velocityY) {
        int[] distance = calculateScrollDistance(velocityX, velocityY);
        RecyclerView.LayoutManager layoutManager = mRecyclerView.mView.getLayoutManager();
        return layoutManager != null && layoutManager.canScrollHorizontally() ? distance[0] : distance[1];
    }

    /** Within onFling: no fling; the list snaps to its existing snap view instead. */
    public void seslwStopFlingAndSnap() {
        mFlingHandled = true;
        mRecyclerView.mView.stopScroll();
        snapToTargetExistingView();
    }

    /** Within onFling: instead of the fling, the list scrolls by distance along its axis. */
    public void seslwScrollToBottom(int distance) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.mView.getLayoutManager();
        if (distance == 0 || layoutManager == null) {
            return;
        }
        mFlingHandled = true;
        boolean horizontal = layoutManager.canScrollHorizontally();
        mRecyclerView.mView.smoothScrollBy(horizontal ? distance : 0, horizontal ? 0 : distance, mInterpolator);
    }

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);
}
