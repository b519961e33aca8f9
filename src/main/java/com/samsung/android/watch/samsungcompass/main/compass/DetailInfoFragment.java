/*
 * Hosts the swipe-dismissable detail info screen as a vertical RecyclerView with a first page and,
 * outside retail demo mode, a second page. On creation it binds the CompassViewModel and may start
 * location listening. Scrolling keeps CompassUtils told whether the second page is showing, and
 * pausing clears that flag. A fast fling toward the top, made while the list is already at its
 * top, blocks further touches and asks the adapter to play the transition back to the compass.
 * Activity results either open a progress popup once location is on, or scroll back to the first
 * page after calibration.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_SWIPE_DOWN_TO_GO_BACK;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_DETAIL_INFO_PAGE;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SeslwSnapScrollHelper;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.customview.SwipeDismissBaseFragment;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressActivity;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfoFragmentBinding;
import com.samsung.android.watch.samsungcompass.util.CompassUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailInfoFragment extends SwipeDismissBaseFragment {

    /**
     * Request codes for startActivityForResult; onActivityResult acts on TURN_ON_LOCATION_REQUEST
     * and CALIBRATION_ACTIVITY, while a PROGRESS_POPUP_ACTIVITY result falls through with no
     * action.
     */
    private static final int PROGRESS_POPUP_ACTIVITY = 1005;
    private static final int TURN_ON_LOCATION_REQUEST = 1003;
    private static final int CALIBRATION_ACTIVITY = 1006;

    /**
     * Minimum gap in milliseconds between two qualifying flings before the second one may trigger
     * the transition.
     */
    private static final long MIN_CLICK_INTERVAL = 600;

    private DetailInfoFragmentBinding mBinding;
    private SeslwSnapScrollHelper mSnapScrollHelper;
    /**
     * Set by the scroll-change listener to true only while the list cannot scroll further up; it
     * starts false, so a fling before any scroll change is ignored.
     */
    private boolean mIsFlingEnabled;
    /**
     * Uptime of the last qualifying fling, updated even when that fling is rejected as too soon;
     * starting at 0 lets the first one through.
     */
    private long mLastClickTime;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.detail_info_fragment, container, false);
        mBinding.setLifecycleOwner(this);
        CompassViewModel viewModel = new ViewModelProvider(this, new CompassViewModel.CompassViewModelFactory())
                .get(CompassViewModel.class);
        mBinding.setViewModel(viewModel);

        // Location updates are requested only when both the legal consent flag and the
        // location-setting LiveData are true.
        if (mBinding.getViewModel().getUseCurrentLocationLegal() &&
                mBinding.getViewModel().getSettingLocationEnabled().getValue()) {
            mBinding.getViewModel().listenLocation(false);
        }

        mBinding.getRoot().setBackgroundColor(Color.BLACK);
        // Each scroll state change re-reports whether the second page is the first visible item,
        // so CompassUtils follows the user's paging.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                CompassUtils.set2ndEnabled(is2ndPage());
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context neither the layout manager nor the adapter can be built, so setup
        // stops here.
        if (getContext() == null) {
            Logger.d("Context is null");
            return;
        }

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Adapter positions equal item types because getItems adds the pages in type order;
        // is2ndPage and the smooth-scroll helpers rely on this.
        mBinding.recyclerView.setAdapter(new DetailInfoRecyclerViewAdapter(this, getItems()));

        mSnapScrollHelper = new SeslwSnapScrollHelper();
        mSnapScrollHelper.attachToRecyclerView(mBinding.recyclerView);
        mSnapScrollHelper.setSnapInterface(new SeslwSnapScrollHelper.SnapInterface() {
            @Override
            public int getSnapHeight(int i) {
                return 0;
            }
        });

        mBinding.recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                Logger.d("mIsFlingEnabled - " + mIsFlingEnabled);
                if (mIsFlingEnabled) {
                    Logger.d("onFling - " + velocityY);

                    // The analytics event is logged for every fling made at the top, before the
                    // direction and speed checks.
                    SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_INFO_PAGE, EVENT_ID_SWIPE_DOWN_TO_GO_BACK);
                    // Only an upward-scrolling fling faster than 1000 px/s counts: velocityY -1500
                    // passes, while -800 or any positive value does not.
                    if (velocityY < 0 && (Math.abs(velocityY) > 1000)) {
                        long clickTime = SystemClock.uptimeMillis();
                        long interval = clickTime - mLastClickTime;
                        mLastClickTime = clickTime;
                        // Debounce example: if the previous qualifying fling came at 1000 ms and
                        // this one at 1400 ms, the 400 ms gap is too short and nothing happens.
                        if (interval > MIN_CLICK_INTERVAL) { // interval : 600ms
                            Logger.d("show compass view");
                            // Intercepting every touch from now on stops the list reacting while
                            // the transit animation runs; nothing in this class removes the
                            // listener.
                            mBinding.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                                @Override
                                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                                    return true;
                                }
                            });
                            ((DetailInfoRecyclerViewAdapter)mBinding.recyclerView.getAdapter()).startAnimation();
                            // Returning false leaves the fling unconsumed, so the RecyclerView
                            // still applies its default fling handling.
                            return false;
                        }
                    }
                }
                return false;
            }
        });

        // Recomputed on every scroll change; canScrollVertically(-1) is false only at the top
        // edge.
        mBinding.recyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                mIsFlingEnabled = !mBinding.recyclerView.canScrollVertically(-1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and an accessibility announcement of the more_information string are given each
        // time the screen resumes.
        getView().requestFocus();
        getView().announceForAccessibility(getString(R.string.more_information));

        SamsungAnalyticsLogUtil.insertScreenView(SCREEN_ID_DETAIL_INFO_PAGE);
        CompassUtils.set2ndEnabled(is2ndPage());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so the second-page flag does not stay set while this screen is hidden.
        CompassUtils.set2ndEnabled(false);
        Logger.i("pause");
    }

    private List<DetailInfoItem> getItems() {
        List<DetailInfoItem> items = new ArrayList<>();
        items.add(new DetailInfoItem(DetailInfoItem.ITEM_1ST_PAGE));
        // In retail mode only the first page exists, so is2ndPage can never be true.
        if (!isRetailMode()) {
            items.add(new DetailInfoItem(DetailInfoItem.ITEM_2ND_PAGE));
        }
        return items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode : " + requestCode + " resultCode : " + resultCode);
        if (requestCode == TURN_ON_LOCATION_REQUEST) {
            Logger.d("TURN_ON_LOCATION_REQUEST : " + mBinding.getViewModel().isLocationEnabled());
            // The progress popup opens only if location is actually on when the request returns; a
            // declined request does nothing.
            if (mBinding.getViewModel().isLocationEnabled()) {
                launchProgressPopup();
            }
        } else if (requestCode == CALIBRATION_ACTIVITY) {
            goTopAfterCalibration();
        }
    }

    public void goTopAfterManualRefreshSuccess() {
        // Acts only when the second page is already the first visible item; otherwise nothing is
        // scrolled.
        if (is2ndPage()) {
            mBinding.recyclerView.smoothScrollToPosition(DetailInfoItem.ITEM_2ND_PAGE);
        }
    }

    public void goTopAfterCalibration() {
        mBinding.recyclerView.smoothScrollToPosition(DetailInfoItem.ITEM_1ST_PAGE);
    }

    public boolean is2ndPage() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        // True when position ITEM_2ND_PAGE (1) is the topmost visible item, so any visible part of
        // page 0 at the top makes it false.
        return layoutManager.findFirstVisibleItemPosition() == DetailInfoItem.ITEM_2ND_PAGE;
    }

    private void launchProgressPopup() {
        Intent intent = new Intent(getContext(), ProgressActivity.class);
        startActivityForResult(intent, PROGRESS_POPUP_ACTIVITY);
    }

    private boolean isRetailMode() {
        // Reads the secure setting shopdemo with a default of 0, so a missing setting means not
        // retail; only the exact value 1 counts.
        if (Settings.Secure.getInt(CompassApplication.getInstance().getContentResolver(),
                "shopdemo", 0) == 1) {
            Logger.d("retailmode : true");
            return true;
        }
        return false;
    }

}
