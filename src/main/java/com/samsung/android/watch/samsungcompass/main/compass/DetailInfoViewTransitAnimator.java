/*
 * Plays the transition from the first detail page back to the compass. The detail content and
 * small compass animate out while the large compass, both needles and the compass text are made
 * visible and animate in. Completion is keyed to the main compass zoom-in alone. When it ends, the
 * caller's listener is notified, and 200 ms later all animations are cleared and those compass
 * layers hidden again.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBinding;

class DetailInfoViewTransitAnimator {

    private final DetailInfo1ItemBinding mBinding;
    /**
     * Replaced on each startAnimation call and invoked once the compass zoom-in ends.
     */
    private AnimationFinishListener mListener;

    /**
     * Callback for the end of the transition, fired before the compass layers are reset.
     */
    interface AnimationFinishListener {
        void onAnimationFinished();
    }

    DetailInfoViewTransitAnimator(DetailInfo1ItemBinding binding) {
        mBinding = binding;
    }

    public void startAnimation(AnimationFinishListener listener) {
        mListener = listener;

        Animation detailInfoDisappear = loadAnimation(R.anim.to_compass_detail_info_disappear);
        Animation smallCompassFadeOut = loadAnimation(R.anim.to_compass_detail_small_compass_fade_out);

        Animation compassMainZoomIn = loadAnimation(R.anim.to_compass_compass_zoom_in);
        Animation compassTextFadeIn = loadAnimation(R.anim.to_compass_compass_text_fade_in);

        Animation topNeedleZoomIn = loadAnimation(R.anim.to_compass_top_needle_zoom_in);
        Animation bottomNeedleZoomIn = loadAnimation(R.anim.to_compass_bottom_needle_zoom_in);

        compassMainZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is told first; the reset below is posted 200 ms later on the main
                // looper, so the compass layers stay on screen that long after the zoom ends.
                mListener.onAnimationFinished();

                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(() -> {
                    // clearAnimation to finish all animations immediately
                    mBinding.compassDetailContainer.clearAnimation();
                    mBinding.smallCompassContainer.clearAnimation();

                    // Each layer made VISIBLE in startAnimation is set back to INVISIBLE and its
                    // animation cleared.
                    mBinding.compassMainContainer.setVisibility(View.INVISIBLE);
                    mBinding.compassMain.mainContainer.clearAnimation();
                    mBinding.compassTopNeedleContainer.setVisibility(View.INVISIBLE);
                    mBinding.compassTopNeedle.topNeedleContainer.clearAnimation();
                    mBinding.compassBottomNeedleContainer.setVisibility(View.INVISIBLE);
                    mBinding.compassBottomNeedle.bottomNeedleContainer.clearAnimation();

                    mBinding.compassTextContainer.setVisibility(View.INVISIBLE);
                    mBinding.compassText.compassDetailText.clearAnimation();
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // All animations start in this one call and run together; each container is made VISIBLE
        // just before its animation starts so the zooming layers can be seen.
        mBinding.compassDetailContainer.startAnimation(detailInfoDisappear);
        mBinding.smallCompassContainer.startAnimation(smallCompassFadeOut);
        mBinding.compassMainContainer.setVisibility(View.VISIBLE);
        // The compass background is rotated to the view model's current bearing before it zooms
        // in.
        mBinding.compassMain.compassBg.setRotation(mBinding.getViewModel().getBearing().getValue());
        mBinding.compassMain.mainContainer.startAnimation(compassMainZoomIn);
        mBinding.compassTopNeedleContainer.setVisibility(View.VISIBLE);
        mBinding.compassTopNeedle.topNeedleContainer.startAnimation(topNeedleZoomIn);
        mBinding.compassBottomNeedleContainer.setVisibility(View.VISIBLE);
        mBinding.compassBottomNeedle.bottomNeedleContainer.startAnimation(bottomNeedleZoomIn);

        mBinding.compassTextContainer.setVisibility(View.VISIBLE);
        mBinding.compassText.compassDetailText.startAnimation(compassTextFadeIn);
    }

    private Animation loadAnimation(int res) {
        // Animations are loaded fresh on each call, using the context of the binding's root view.
        return AnimationUtils.loadAnimation(getContext(), res);
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }
}
