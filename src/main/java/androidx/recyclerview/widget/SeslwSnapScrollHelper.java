/*
 * Snaps a vertically scrolling RecyclerView so that an item lines up with the top of the view,
 * with extra handling for items taller than the view. findSnapView picks the first or second child
 * from the drag direction, the first child's bottom edge and a threshold of one eighth of the view
 * height. calculateDistanceToFinalSnap then gives the vertical offset that scrolls that child into
 * place, and findTargetSnapPosition handles flings. An optional SnapInterface supplies a
 * per-position snap height that shifts where tall items end. Horizontal layouts never snap:
 * findSnapView returns null and the distance is 0.
 */
package androidx.recyclerview.widget;

import android.util.Log;
import android.view.View;

import androidx.appcompat.animation.SeslwAnimationUtils;

public class SeslwSnapScrollHelper extends SnapHelper {
  static final String TAG = "SeslwSnapScrollHelper";
  
  private OrientationHelper mVerticalHelper;
  
  private SnapInterface mSnapInterface = null;
  
  /**
   * Attaching also sets the snap animation interpolator, so this runs again on each attach.
   */
  public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
    super.attachToRecyclerView(recyclerView);
    seslwSetInterpolator(SeslwAnimationUtils.SINE_OUT_60);
  }
  
  public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    // Index 0, the horizontal distance, stays 0; only index 1 is ever set.
    int[] distance = new int[2];
    if (layoutManager.canScrollVertically()) {
      OrientationHelper orientationHelper = getVerticalHelper(layoutManager);
      int totalSpace = orientationHelper.getTotalSpace();
      int measurement = orientationHelper.getDecoratedMeasurement(targetView);
      int startOffset = orientationHelper.getDecoratedStart(targetView) - orientationHelper.getStartAfterPadding();
      // An item that fits in the view snaps its top to the top padding edge: an item starting 30
      // px below that edge gives a distance of 30.
      if (measurement <= totalSpace) {
        distance[1] = startOffset;
      } else {
        // Items taller than the container snap relative to their end, offset by the snap height
        int decoratedEnd = orientationHelper.getDecoratedEnd(targetView);
        int endAfterPadding = orientationHelper.getEndAfterPadding();
        int firstVisiblePosition = mRecyclerView.findFirstVisibleItemPosition();
        int snapHeight = getSnapHeight(firstVisiblePosition);
        // While the item's top is within one view height of the start edge, the drag direction and
        // end position choose between three outcomes: aligning its end with the bottom padding
        // edge plus the snap height, leaving it in place when its end already sits on that edge,
        // or aligning its top. When the top is farther away, the end is aligned.
        if (Math.abs(startOffset) <= totalSpace) {
          if (seslwGetDragDistance() >= 0 && decoratedEnd < measurement) {
            distance[1] = decoratedEnd - endAfterPadding + snapHeight;
          } else if (decoratedEnd == endAfterPadding) {
            distance[1] = 0;
          } else if (seslwGetDragDistance() < 0 && startOffset < 0) {
            distance[1] = decoratedEnd - endAfterPadding + snapHeight;
          } else {
            distance[1] = startOffset;
          } 
        } else {
          distance[1] = decoratedEnd - endAfterPadding + snapHeight;
        } 
      } 
    } else {
      distance[1] = 0;
    } 
    return distance;
  }
  
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    return layoutManager.canScrollVertically() ? findSnapTargetView(layoutManager, getVerticalHelper(layoutManager)) : null;
  }
  
  /**
   * Returns null when there are no children or no snap is needed. With a positive drag distance it
   * looks at the space below the first child's bottom. When that space is less than the snap
   * height nothing snaps; when it exceeds the snap height plus the threshold the second child is
   * chosen; otherwise the first. Otherwise the first child is kept while its bottom lies between
   * the threshold and the container height, and nothing snaps when it is below the container.
   * Example: height 400 gives threshold 50; on a non-positive drag a bottom of 120 keeps the first
   * child, and 40 moves to the second.
   */
  private View findSnapTargetView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    if (layoutManager.getChildCount() == 0)
      return null; 
    if (!seslwIsNeedToSnap())
      return null; 
    View view = layoutManager.getChildAt(0);
    int bottom = helper.getDecoratedEnd(view);
    int containerHeight = helper.getTotalSpace();
    boolean isGenericScroll = mRecyclerView.seslwIsGenericScrollEvent();
    int threshold = 0;
    // Generic scroll events keep a zero threshold; other scrolls use one eighth of the view
    // height.
    if (!isGenericScroll)
      threshold = helper.getTotalSpace() / 8; 
    int snapHeight = getSnapHeight(mRecyclerView.findFirstVisibleItemPosition());
    int firstVisiblePosition = mRecyclerView.findFirstVisibleItemPosition();
    Log.d(TAG, "snapHeight(" + firstVisiblePosition + "): " + snapHeight + ", threshold: " + threshold + ", containerHeight: " + containerHeight + ", bottom: " + bottom);
    if (seslwGetDragDistance() > 0) {
      if (containerHeight - snapHeight - bottom < 0)
        return null; 
      if (containerHeight - bottom > snapHeight + threshold)
        return layoutManager.getChildAt(1); 
      return view;
    } 
    if (bottom > containerHeight)
      return null; 
    if (bottom > threshold)
      return view; 
    return layoutManager.getChildAt(1);
  }
  
  // Snap height from the interface, clamped to [0, 200]; 0 when no interface is set
  private int getSnapHeight(int position) {
    int result = 0;
    if (this.mSnapInterface != null) {
      int snapHeight = this.mSnapInterface.getSnapHeight(position);
      if (snapHeight > 200) {
        result = 200;
      } else if (snapHeight >= 0) {
        result = snapHeight;
      } 
    } 
    return result;
  }
  
  private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
    // The cached helper is rebuilt whenever the layout manager changes, so measurements never use
    // a stale one.
    if (this.mVerticalHelper == null || this.mVerticalHelper.mLayoutManager != layoutManager)
      this.mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager); 
    return this.mVerticalHelper;
  }
  
  /**
   * Returns -1 when the layout manager cannot give scroll vectors or holds no items or children.
   * It also returns -1 when no snap view is found and the list cannot scroll further in the fling
   * direction; if it can scroll, the first child becomes the target instead.
   */
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider))
      return -1; 
    int itemCount = layoutManager.getItemCount();
    if (itemCount == 0)
      return -1; 
    View firstChild = layoutManager.getChildAt(0);
    if (firstChild == null)
      return -1; 
    View snapView = findSnapView(layoutManager);
    View targetView = snapView;
    if (snapView == null) {
      if (mRecyclerView.canScrollVertically(velocityY)) {
        targetView = firstChild;
      } else {
        return -1;
      } 
    } 
    OrientationHelper orientationHelper = getVerticalHelper(layoutManager);
    int decoratedStart = orientationHelper.getDecoratedStart(firstChild);
    int decoratedEnd = orientationHelper.getDecoratedEnd(firstChild);
    int totalSpace = orientationHelper.getTotalSpace();
    int scrollDistance = seslwCalculateScrollDistance(velocityX, velocityY);
    int threshold = totalSpace / 8;
    int firstVisiblePosition = mRecyclerView.findFirstVisibleItemPosition();
    int snapHeight = getSnapHeight(firstVisiblePosition);
    // For a positive velocity, remaining is the space left below the first child's end after the
    // snap height. Within [0, threshold] the fling stops and snaps; above it the target's position
    // is returned; when negative and the scroll distance would cover it, the view scrolls by
    // -remaining. Example: height 400, end 300 and snap height 40 give remaining 60, above the
    // threshold of 50, so the target position is returned.
    if (velocityY > 0) {
      int remaining = totalSpace - decoratedEnd - snapHeight;
      if (remaining >= 0 && remaining <= threshold) {
        seslwStopFlingAndSnap();
        return -1;
      } 
      if (remaining > threshold)
        return layoutManager.getPosition(targetView); 
      if (scrollDistance + remaining > 0)
        seslwScrollToBottom(-remaining); 
    } else {
      // Otherwise, an end no lower than the threshold stops and snaps. An end within one threshold
      // of the bottom returns the target position. A lower end scrolls by the first child's start
      // when that start minus the scroll distance stays positive.
      if (decoratedEnd <= threshold) {
        seslwStopFlingAndSnap();
        return -1;
      } 
      if (decoratedEnd <= totalSpace - threshold)
        return layoutManager.getPosition(targetView); 
      if (decoratedStart - scrollDistance > 0)
        seslwScrollToBottom(decoratedStart); 
    } 
    // Paths that scroll or stop the fling themselves also end here, handing back no target
    // position.
    return -1;
  }
  
  public void setSnapInterface(SnapInterface snapInterface) {
    this.mSnapInterface = snapInterface;
  }
  
  /**
   * Optional callback set through setSnapInterface; without one the snap height is 0.
   */
  public static interface SnapInterface {
    int getSnapHeight(int position);
  }
}
