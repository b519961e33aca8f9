/*
 * Shows the compass page: it inflates a data-bound layout, scopes a CompassViewModel to the
 * fragment, and observes its bearing (for haptics) and calibration reports (to open
 * CalibrationActivity at most once per stored flag). Touches, bezel turns and resume restart a
 * five-minute keep-screen-on timer, while pause, destroy and the detail transition clear it. A
 * fast upward fling animates the page and swaps in DetailInfoFragment. The static helpers rotate
 * the dial, set the direction text and place guidelines. The static latestBearing is written only
 * by setRotation and read by the haptic observer and by setRotation's 0/0 redraw.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_SHOW_DETAIL;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_TAP_ON_BIG_COMPASS;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_COMPASS_PAGE;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.databinding.CompassFragmentBinding;
import com.samsung.android.watch.samsungcompass.main.CalibrationActivity;
import com.samsung.android.watch.samsungcompass.util.CompassUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

import java.util.Objects;

public class CompassFragment extends Fragment {
    /**
     * Milliseconds for which the screen is held on after the latest interaction: 300000 ms = 5
     * minutes.
     */
    private static final int COMPASS_SCREEN_ON_TIMER = 300000;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one view.
     */
    private static float latestBearing;
    private CompassFragmentBinding mBinding;
    /**
     * Null until the first start; stopScreenOnTimer cancels it but leaves the reference set.
     */
    CountDownTimer mCountDownTimer;
    private GestureDetector mGestureDetector;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.compass_fragment, viewGroup, false);
        this.mBinding.setLifecycleOwner(this);
        this.mBinding.setView(this);
        SamsungAnalyticsLogUtil.insertScreenView(SCREEN_ID_COMPASS_PAGE);
        // The provider is scoped to this fragment, so the view model lasts as long as this
        // fragment does.
        this.mBinding.setViewModel(new ViewModelProvider(this, new CompassViewModel.CompassViewModelFactory()).get(CompassViewModel.class));
        this.mBinding.getViewModel().getBearing().observe(getViewLifecycleOwner(), bearing -> {
            // latestBearing still holds the previously drawn heading here, so the haptic helper
            // gets the old and new values.
            if (!CompassUtils.get2ndEnabled()) {
                CompassUtils.handleHaptic(latestBearing, bearing);
            }
        });
        this.mBinding.getViewModel().getCalibrationEnabled().observe(getViewLifecycleOwner(), enabled -> {
            // getCalibrationState is inverted, so this opens calibration only when the stored
            // calibration_state is false; setting it keeps MainActivity's observer of the same
            // report from opening a second screen.
            if (enabled && getCalibrationState()) {
                Logger.i("showCalibrationView");
                CompassPreferenceHelper.create(getContext())
                        .putBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE, true);
                startActivity(new Intent(getContext(), CalibrationActivity.class));
            }
        });
        return this.mBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs here rather than in onCreateView because setBezelEventListener needs getView(),
        // which is only set once onCreateView has returned.
        setGestureDetector();
        setBezelEventListener();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        Logger.d("onResume");
        super.onResume();
        // Paired with onPause, so the screen is kept on only while the page is visible.
        startScreenOnTimer();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        Logger.d("onDestroy");
        super.onDestroy();
        // stopScreenOnTimer returns at once if no timer was ever created.
        stopScreenOnTimer();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        Logger.i("onPause");
        super.onPause();
        stopScreenOnTimer();
    }

    private void setGestureDetector() {
        this.mGestureDetector = new GestureDetector(getContext(), new CompassGestureListener(() -> startViewTransitAnimation()));
        this.mBinding.compassMain.mainContainer.setOnTouchListener((view, motionEvent) -> {
            // Every event goes to the detector. Returning true consumes ACTION_DOWN, so the later
            // move and up events still come here and the fling can be recognised; any touch-down
            // restarts the full five minutes.
            this.mGestureDetector.onTouchEvent(motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Logger.d("ACTION_DOWN");
                startScreenOnTimer();
            }
            return true;
        });
    }

    /**
     * Turns raw touches into compass gestures: taps are only logged, scrolls are consumed without
     * action, and a fast upward fling calls the swipe-up callback, at most once per 600 ms window.
     */
    static class CompassGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final long MIN_CLICK_INTERVAL = 600;
        /**
         * Starts at 0, so the first qualifying fling passes the interval check because uptime is
         * normally already well past 600 ms.
         */
        private long mLastClickTime;
        private final SwipeUpGestureListener mSwipUpListener;

        interface SwipeUpGestureListener {
            void onSwipeUpDetected();
        }

        CompassGestureListener(SwipeUpGestureListener swipeUpGestureListener) {
            this.mSwipUpListener = swipeUpGestureListener;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            Logger.d("onSingleTapConfirmed");
            SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_COMPASS_PAGE, EVENT_ID_TAP_ON_BIG_COMPASS);
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            Logger.d("onFling - " + velocityY);
            // Only a fast upward fling counts as a swipe up
            if (!(velocityY < 0.0f && Math.abs(velocityY) > 1000.0f)) {
                return false;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            long interval = uptimeMillis - this.mLastClickTime;
            // Updated before the interval test, so a burst of flings each 400 ms apart are all
            // ignored, because each one pushes the window forward.
            this.mLastClickTime = uptimeMillis;
            if (interval <= MIN_CLICK_INTERVAL) {
                return false;
            }
            Logger.d("show detail view");
            this.mSwipUpListener.onSwipeUpDetected();
            return true;
        }
    }

    private void startViewTransitAnimation() {
        // Clears the keep-screen-on flag before the page leaves.
        stopScreenOnTimer();
        new CompassViewTransitAnimator(this.mBinding).startAnimation(() -> {
            // Runs in the callback handed to the animator. Popping "MAIN" inclusively removes any
            // earlier detail entry, so repeated swipes leave at most one DetailInfoFragment added
            // under that tag.
            requireActivity().getSupportFragmentManager().popBackStack("MAIN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.view_fragment, new DetailInfoFragment()).addToBackStack("MAIN").commit();
        });
        SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_COMPASS_PAGE, EVENT_ID_SHOW_DETAIL);
    }

    /**
     * Public entry to the same transition an upward fling starts.
     */
    public void showDetailInfo() {
        startViewTransitAnimation();
    }

    public static void setRotation(View view, float fromBearing, float toBearing) {
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        // 0/0 means no new data. Redraw at the last heading without animating, in place of any
        // kept animation angle.
        if (fromBearing == 0.0f && toBearing == 0.0f) {
            view.clearAnimation();
            view.setRotation(-latestBearing);
            Logger.d("latestBearing");
            return;
        }
        // A zero start with a non-zero target means there is no earlier heading, so the animation
        // goes from the target to itself and does not move.
        if (fromBearing == 0.0f) {
            fromBearing = toBearing;
        }
        // Stored before the north-crossing return, so the 0/0 redraw and haptics always see the
        // newest heading.
        latestBearing = toBearing;
        // The base rotation is reset because the animation supplies the angle; rotations are
        // negated so the dial turns against the heading.
        view.setRotation(0.0f);
        // Skip the animation when crossing north (a gap of more than 180) to avoid spinning the
        // whole way round
        if (Math.abs(Math.subtractExact((int) fromBearing, (int) toBearing)) > 180) {
            return;
        }
        // Pivot at the view centre.
        RotateAnimation rotateAnimation = new RotateAnimation(-fromBearing, -toBearing,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(accelerateDecelerateInterpolator);
        rotateAnimation.setDuration(100);
        // Keeps the view at −toBearing after the 100 ms run, since the base rotation was set to 0.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    public static void setBearingText(TextView textView, float bearing) {
        textView.setText(CompassUtils.headingsToDirections(bearing));
    }

    private static float getGuidelinePercent(float angle) {
        // Linear map from angle to a layout fraction: 0 → 0.5 (centre), 90 → 0.5 + 21.5/180 ≈
        // 0.619, −90 → ≈ 0.381. The result is not clamped, so 180 gives ≈ 0.739.
        return ((angle / 90.0f) * 21.5f) / 180.0f + 0.5f;
    }

    public static void setVerticalGuidelinePosition(Guideline guideline, float angle) {
        // The angle is negated, so a positive angle moves the vertical guideline left of centre
        // (90 → ≈ 0.381), opposite to the horizontal one.
        guideline.setGuidelinePercent(getGuidelinePercent(-angle));
    }

    public static void setHorizontalGuidelinePosition(Guideline guideline, float angle) {
        guideline.setGuidelinePercent(getGuidelinePercent(angle));
    }

    private void startScreenOnTimer() {
        Logger.d("startScreenOnTimer");
        // Cancelling first keeps only one timer running and restarts the full five-minute window.
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
            this.mCountDownTimer = null;
        }
        // The ticks every 2000 ms do nothing; only the finish matters.
        this.mCountDownTimer = new CountDownTimer(COMPASS_SCREEN_ON_TIMER, 2000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Logger.d("finish screen timer");
                // When time runs out the flag is cleared, so the system screen timeout applies
                // again.
                CompassFragment.this.stopScreenOnTimer();
            }
        };
        this.mCountDownTimer.start();
        setScreenOn(true);
    }

    private void stopScreenOnTimer() {
        Logger.d("stopScreenOnTimer");
        if (this.mCountDownTimer == null) {
            return;
        }
        this.mCountDownTimer.cancel();
        setScreenOn(false);
    }

    private void setScreenOn(boolean on) {
        Logger.d("setScreenOn() : " + on);
        if (on) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void setBezelEventListener() {
        // Focus lets rotary bezel input, delivered as generic motion events, reach this view.
        // requireNonNull throws if it is called before the view exists.
        Objects.requireNonNull(getView()).requestFocus();
        getView().setOnGenericMotionListener((view, motionEvent) -> {
            // Sent when the bezel is rotated
            if (motionEvent.getAction() == MotionEvent.ACTION_SCROLL) {
                startScreenOnTimer();
            }
            // Returning false leaves the scroll unconsumed, so other handlers still receive it.
            return false;
        });
    }

    private boolean getCalibrationState() {
        CompassPreferenceHelper helper = CompassPreferenceHelper.create(getContext());
        // Logs the raw stored value, before the inversion below.
        Logger.i("state : " + helper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE));
        return !helper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE);
    }
}
