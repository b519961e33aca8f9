/*
 * Plays the switch from the full compass face to the detail layout, all within one
 * CompassFragmentBinding. startAnimation zooms out or fades the main dial, both needles and the
 * heading text. It also makes the detail info and the small compass visible while they animate in.
 * Only the small-compass fade-in has an end listener: it notifies the caller, and 200 ms later on
 * the main looper it clears each animation, restores the text alpha, and hides the detail views
 * and the whole compass fragment.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.databinding.CompassFragmentBinding;

class CompassViewTransitAnimator {

    private AnimationFinishListener mListener;

    interface AnimationFinishListener {
        void onAnimationFinished();
    }

    private final CompassFragmentBinding mBinding;

    CompassViewTransitAnimator(final CompassFragmentBinding binding) {
        mBinding = binding;
    }

    /**
     * The listener is stored and then called without a null check when the fade-in ends, so it
     * must not be null; a second call before that end replaces it.
     */
    public void startAnimation(AnimationFinishListener listener) {
        mListener = listener;
        Animation toDetailMainZoomOut =
                loadAnimation(R.anim.to_detail_compass_zoom_out);
        Animation toDetailCompassTextFadeOut =
                loadAnimation(R.anim.to_detail_compass_text_fade_out);
        Animation toDetailTopNeedleZoomOut =
                loadAnimation(R.anim.to_detail_top_needle_zoom_out);
        Animation toDetailBottomNeedleZoomOut =
                loadAnimation(R.anim.to_detail_bottom_needle_zoom_out);

        Animation toDetailDetailInfoShowUp =
                loadAnimation(R.anim.to_detail_detail_info_show_up);
        Animation toDetailDetailSmallCompassFadeIn =
                loadAnimation(R.anim.to_detail_detail_small_compass_fade_in);

        // The end of the whole transition is taken from this one animation alone; the end of every
        // other animation is ignored.
        toDetailDetailSmallCompassFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mListener.onAnimationFinished();
                // Cleanup runs 200 ms after the caller is notified. Clearing the animations drops
                // their transformations, and the text alpha is set back to 1. The detail views and
                // the compass fragment are then set to GONE.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    mBinding.compassMain.mainContainer.clearAnimation();
                    mBinding.compassTopNeedle.topNeedleContainer.clearAnimation();
                    mBinding.compassBottomNeedle.bottomNeedleContainer.clearAnimation();
                    mBinding.compassText.compassDetailText.clearAnimation();
                    mBinding.compassText.compassDetailText.setAlpha(1.0f);
                    mBinding.detailInfo.setVisibility(View.GONE);
                    mBinding.detailInfo.clearAnimation();
                    mBinding.detailSmallCompassContainer.setVisibility(View.GONE);
                    mBinding.detailSmallCompassContainer.clearAnimation();
                    mBinding.compassFragment.setVisibility(View.GONE);
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBinding.compassMain.mainContainer.startAnimation(toDetailMainZoomOut);
        mBinding.compassTopNeedle.topNeedleContainer.startAnimation(toDetailTopNeedleZoomOut);
        mBinding.compassBottomNeedle.bottomNeedleContainer.startAnimation(toDetailBottomNeedleZoomOut);
        mBinding.compassText.compassDetailText.startAnimation(toDetailCompassTextFadeOut);

        // Each view is made visible before its animation starts, so the animation can be drawn.
        mBinding.detailInfo.setVisibility(View.VISIBLE);
        mBinding.detailInfo.startAnimation(toDetailDetailInfoShowUp);

        mBinding.detailSmallCompassContainer.setVisibility(View.VISIBLE);
        mBinding.detailSmallCompassContainer.startAnimation(toDetailDetailSmallCompassFadeIn);
    }

    private Animation loadAnimation(int resourceId) {
        return AnimationUtils.loadAnimation(getContext(), resourceId);
    }

    /**
     * Animations are loaded with the context of the binding's root view.
     */
    private Context getContext() {
        return mBinding.getRoot().getContext();
    }
}
