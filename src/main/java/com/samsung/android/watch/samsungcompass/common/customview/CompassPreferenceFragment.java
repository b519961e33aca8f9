/*
 * Watch preference screen base that wraps the standard preference list in a
 * SwipeDismissFrameLayout, so a swipe can remove the top fragment. onCreateView builds the
 * wrapper, registers mCallback and enables swiping only when the activity holds more than one
 * fragment. The callback treats the second-to-last entry in the fragment manager's list as the
 * screen underneath. It animates that screen during a swipe, restores it on cancel, and removes
 * the last fragment on dismissal. mContentView and mStarted carry the transition state between
 * these swipe events.
 */
package com.samsung.android.watch.samsungcompass.common.customview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.wear.utils.SwipeDismissUtil;
import androidx.wear.widget.SwipeDismissFrameLayout;

public abstract class CompassPreferenceFragment extends PreferenceFragmentCompat {
    private SwipeDismissFrameLayout mSwipeLayout;
    private ViewGroup mContentView;
    private boolean mStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The swipe layout is passed as the container so the list is inflated against it, then
        // added as its child.
        mSwipeLayout = new SwipeDismissFrameLayout(getActivity());
        mSwipeLayout.addCallback(mCallback);
        View v = super.onCreateView(inflater, mSwipeLayout, savedInstanceState);
        v.setBackgroundColor(getBackgroundColor());
        mSwipeLayout.addView(v);

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Decided only once, when the view is created. With a single fragment there is nothing
        // beneath to reveal, and fragments added later do not change this setting.
        if (fragmentManager.getFragments().size() == 1) {
            mSwipeLayout.setSwipeDismissible(false);
        } else {
            mSwipeLayout.setSwipeDismissible(true);
        }

        return mSwipeLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the list focus each time this fragment resumes.
        getListView().requestFocus();
    }

    /**
     * Fixed colour shared by the list and the transition background so both match.
     */
    private int getBackgroundColor() {
        return Color.parseColor("#262626");
    }

    /**
     * Every callback treats index size - 1 as the top fragment and size - 2 as the one beneath,
     * and skips its work when fewer than two fragments exist.
     */
    private final SwipeDismissFrameLayout.Callback mCallback = new SwipeDismissFrameLayout.Callback() {
        @Override
        public void onSwipeStarted(SwipeDismissFrameLayout layout, float upDownOffset) {
            super.onSwipeStarted(layout, upDownOffset);

            // Created lazily on the first swipe and reused for later ones.
            if (mContentView == null) {
                mContentView = SwipeDismissUtil.createLayout(getContext());
                mContentView.setBackgroundColor(getBackgroundColor());
            }

            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            int size = fragmentManager.getFragments().size();
            if (size > 1) {
                View preFragment = fragmentManager.getFragments().get(size - 2).getView();
                // mStarted is fed into each updateprogress call and overwritten by its result,
                // carrying transition state from one swipe event to the next.
                mStarted = SwipeDismissUtil.updateprogress(mStarted, preFragment, mContentView, getContext(), upDownOffset);
            }
        }

        @Override
        public void onSwipeCanceled(SwipeDismissFrameLayout layout) {
            super.onSwipeCanceled(layout);

            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            int size = fragmentManager.getFragments().size();
            if (size > 1) {
                Fragment preFragment = fragmentManager.getFragments().get(size - 2);
                // Restores the underlying view and takes mStarted from the result before any new
                // swipe begins.
                mStarted = SwipeDismissUtil.resetTransition(preFragment.getView(), mContentView);
            }
        }

        @Override
        public void onDismissed(SwipeDismissFrameLayout layout) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            int size = fragmentManager.getFragments().size();
            if (size > 1) {
                Fragment preFragment = fragmentManager.getFragments().get(size - 2);
                mStarted = SwipeDismissUtil.resetTransition(preFragment.getView(), mContentView);

                // Removes the last fragment in the list, not necessarily this instance, after the
                // view beneath has been reset.
                fragmentManager.beginTransaction().remove(fragmentManager.getFragments().get(size - 1)).commit();
            }
        }
    };
}
