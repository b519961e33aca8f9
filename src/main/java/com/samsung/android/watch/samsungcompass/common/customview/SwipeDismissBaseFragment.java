/*
 * Base fragment for swipe-to-dismiss screens. Subclasses build their view in createView, which
 * must return a SwipeDismissFrameLayout, and the final onCreateView attaches a callback to it.
 * During a swipe the callback animates the previous fragment's view, the second-to-last in the
 * activity's list, over a lazily created background. On cancel it resets that view. On dismiss it
 * resets and shows that view, removes the last fragment and sends a focus accessibility event.
 * Each callback gets the fragment manager from a helper that returns null when there is no
 * activity, and then skips the fragment work.
 */
package com.samsung.android.watch.samsungcompass.common.customview;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.wear.utils.SwipeDismissUtil;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.samsungcompass.util.Logger;

import java.util.Objects;

public abstract class SwipeDismissBaseFragment extends Fragment {
    /**
     * Transition background built on the first swipe and reused afterwards; mStarted is replaced
     * by each SwipeDismissUtil call to carry state between swipe events.
     */
    ViewGroup mContentView;
    boolean mStarted = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SwipeDismissFrameLayout rootView = (SwipeDismissFrameLayout) createView(inflater, container);
        rootView.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onSwipeStarted(SwipeDismissFrameLayout layout, float upDownOffset) {
                // getBackgroundColor requires an activity, so this throws NullPointerException if
                // the first swipe arrives while detached.
                if (mContentView == null) {
                    mContentView = SwipeDismissUtil.createLayout(getContext());
                    mContentView.setBackgroundColor(getBackgroundColor());
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    int size = fragmentManager.getFragments().size();
                    if (size > 1) {
                        View preFragment = fragmentManager.getFragments().get(size - 2).getView();
                        mStarted = SwipeDismissUtil.updateprogress(mStarted, preFragment, mContentView, getContext(), upDownOffset);
                    }
                }
            }

            @Override
            public void onSwipeCanceled(SwipeDismissFrameLayout layout) {
                Logger.d("onSwipeCanceled");

                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    int size = fragmentManager.getFragments().size();
                    if (size > 1) {
                        androidx.fragment.app.Fragment preFragment = fragmentManager.getFragments().get(size - 2);
                        // requireNonNull throws NullPointerException if the fragment beneath has
                        // no view instead of passing null on.
                        mStarted = SwipeDismissUtil.resetTransition(Objects.requireNonNull(preFragment.getView()), mContentView);
                    }
                }
            }

            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                Logger.d("onDismissed");

                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    int size = fragmentManager.getFragments().size();
                    if (size > 1) {
                        Fragment preFragment = fragmentManager.getFragments().get(size - 2);
                        mStarted = SwipeDismissUtil.resetTransition(Objects.requireNonNull(preFragment.getView()), mContentView);

                        // Forces the revealed view visible before the top fragment is removed.
                        preFragment.getView().setVisibility(View.VISIBLE);
                        fragmentManager.beginTransaction().remove(fragmentManager.getFragments().get(size - 1)).commit();

                        // Sends a focus event from the window's root view so accessibility
                        // services learn that focus changed to the revealed screen.
                        getActivity().getWindow().getDecorView()
                                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Returns null instead of throwing when there is no activity; all three callbacks check for
     * this.
     */
    private FragmentManager getSupportFragmentManager() {
        if (getActivity() == null) {
            Logger.w("getSupportFragmentManager - getActivity is null");
            return null;
        }
        return Objects.requireNonNull(getActivity()).getSupportFragmentManager();
    }

    /**
     * Resolves colorBackground from the activity theme so the transition background follows the
     * theme; throws NullPointerException when there is no activity.
     */
    private int getBackgroundColor() {
        TypedValue typedValue = new TypedValue();

        // Resolve the `colorBackground` attr for the applied theme of the activity
        Objects.requireNonNull(getActivity()).getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);

        // Return the value of the attr
        return typedValue.data;
    }

    /**
     * Must return a SwipeDismissFrameLayout, because onCreateView casts the result before
     * attaching the swipe callback.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);
}
