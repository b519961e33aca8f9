/*
 * Drives the first page of the detail pager. It binds the layout to the fragment's
 * CompassViewModel and supplies static binding adapters that turn bearing and slant values into
 * text and into a counter-rotation of the dial. The adapters share two static fields,
 * latestBearing and latestSlant, so a bearing of exactly 0 or a null slant redraws the last value
 * seen instead of blanking the view. Taps on the small compass log analytics according to the
 * location state, and a transition animation hands control back to a fresh CompassFragment.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_TAP_ON_SMALL_COMPASS;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_DETAIL_INFO_PAGE;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_DETAIL_LOCATION_UNAVAILABLE_PAGE;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBinding;
import com.samsung.android.watch.samsungcompass.util.CompassUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

public class DetailInfo1stPageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Last compassDegree stored by setRotation, whenever its two inputs are not both 0. The text
     * adapters fall back to it when handed exactly 0, so a true reading of 0 shows the previous
     * value.
     */
    private static float latestBearing = 0;
    /**
     * Last full slant string built by setSlant, shown again when a null slant arrives. It stays
     * null until the first non-null slant.
     */
    private static String latestSlant = null;

    private final DetailInfoFragment mDetailInfoFragment;
    private final DetailInfo1ItemBinding mBinding;

    public DetailInfo1stPageViewHolder(DetailInfoFragment detailInfoFragment, DetailInfo1ItemBinding binding) {
        super(binding.getRoot());
        mDetailInfoFragment = detailInfoFragment;
        mBinding = binding;
        // The lifecycle owner must be set so LiveData in the layout expressions updates the views.
        // The view model comes from the fragment's store, so holders built with the same fragment
        // share one CompassViewModel.
        mBinding.setLifecycleOwner(detailInfoFragment);
        mBinding.setView(this);
        mBinding.setViewModel(new ViewModelProvider(detailInfoFragment).get(CompassViewModel.class));
        // Caps the page height one pixel below the display height, as computed by getDisplaySize.
        mBinding.detailFragment.setMaxHeight(getDisplaySize());
    }

    public void startViewTransitAnimation() {
        // When the animation ends, the back stack is popped up to and including the entry named
        // MAIN before a new CompassFragment is pushed under that same name, so repeated
        // transitions do not pile up MAIN entries.
        new DetailInfoViewTransitAnimator(mBinding).startAnimation(() -> {
            mDetailInfoFragment.requireActivity().getSupportFragmentManager().popBackStack("MAIN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mDetailInfoFragment.requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.view_fragment, new CompassFragment())
                    .addToBackStack("MAIN")
                    .commit();
        });
    }

    public void onSmallCompassTap() {
        // Only the analytics screen id differs: the detail page when location is usable, and the
        // location-unavailable page otherwise.
        if (this.isLocationEnabled()) {
            SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_INFO_PAGE, EVENT_ID_TAP_ON_SMALL_COMPASS);
        } else {
            SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_LOCATION_UNAVAILABLE_PAGE, EVENT_ID_TAP_ON_SMALL_COMPASS);
        }
    }

    @BindingAdapter("bearingText")
    public static void setBearingText(TextView textView, float bearing) {
        StringBuilder stringBuilder = new StringBuilder();
        // Exactly 0 is taken as no reading and is replaced by latestBearing. The value is
        // truncated, not rounded, so 123.7 shows as 123 followed by the bearing unit string.
        if (bearing != 0) {
            stringBuilder.append((int) bearing);
        } else {
            stringBuilder.append((int) latestBearing);
        }
        stringBuilder.append(textView.getContext().getString(R.string.bearing_unit));
        textView.setText(stringBuilder);
    }

    @BindingAdapter("directionText")
    public static void setDirectionText(TextView textView, float bearing) {
        StringBuilder stringBuilder = new StringBuilder();
        // Uses the same zero fallback as setBearingText. CompassUtils maps the bearing to a
        // direction label, and a trailing space is appended.
        if (bearing != 0) {
            stringBuilder.append(CompassUtils.headingsToDirections(bearing) + " ");
        } else {
            stringBuilder.append(CompassUtils.headingsToDirections(latestBearing) + " ");
        }
        textView.setText(stringBuilder);
    }

    @BindingAdapter("slant")
    public static void setSlant(TextView textView, String slant) {
        StringBuilder sb = new StringBuilder();
        // A non-null slant is formatted as the incline label, a space, the value and the bearing
        // unit, then cached. A null slant reuses the cached text, which is null before any slant
        // has arrived.
        if(slant != null){
            sb.append(textView.getContext().getString(R.string.incline));
            sb.append(" ");
            sb.append(slant);
            sb.append(textView.getContext().getString(R.string.bearing_unit));
            textView.setText(sb.toString());
            latestSlant = sb.toString();
        }else {
            textView.setText(latestSlant);
        }
    }

    @BindingAdapter({"rotate_bearing", "abs_bearing"})
    public static void setRotation(View view, float updatedCompassDegree, float compassDegree) {
        // When both values are 0 this counts as no reading. The dial is held at the last bearing,
        // negated so it turns against the heading, in place of any kept animation angle.
        if (updatedCompassDegree == 0 && compassDegree == 0) {
            view.clearAnimation();
            view.setRotation(-latestBearing);
            Logger.d("latestBearing");
            return;
        }
        // When only the previous value is missing, the animation runs from the current value to
        // itself, so nothing visibly moves, but latestBearing is still stored.
        if(updatedCompassDegree == 0){
            updatedCompassDegree = compassDegree;
        }
        latestBearing = compassDegree;

        // Clearing the static rotation leaves the animation, whose angles are absolute, as the
        // only source of the dial's angle.
        view.setRotation(0);
        // A gap of more than 180 degrees means the heading crossed north, for example 355 to 15
        // gives 340. No animation is started, so the dial does not sweep the long way round.
        if (Math.abs(Math.subtractExact((int) updatedCompassDegree, (int) compassDegree)) > 180) {
            return;
        }
        // Angles are negated so the dial turns against the heading, pivoting about the view
        // centre. For example, updated 10 and current 20 rotates the dial from -10 to -20 degrees
        // over 100 ms, and fillAfter keeps it at -20 once the animation ends.
        RotateAnimation rotateAnimation = new RotateAnimation(-updatedCompassDegree, -compassDegree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);

        view.startAnimation(rotateAnimation);
    }

    /**
     * Location counts as usable only when a view model is bound, the legal notice holder and the
     * locationEnabled value are both non-null, the notice is confirmed, and locationEnabled is
     * true. Every other case gives false.
     */
    public boolean isLocationEnabled() {
        CompassViewModel compassViewModel = mBinding.getViewModel();

        if (compassViewModel == null) {
            return false;
        }

        if ((compassViewModel.getLegalNoticeConfirmed() != null) && (compassViewModel.getLocationEnabled().getValue() != null)) {
            if (!compassViewModel.getLegalNoticeConfirmed().get()) {
                return false;
            }
            return compassViewModel.getLocationEnabled().getValue();
        }
        return false;
    }

    public int getDisplaySize() {
        // Reads the height through the activity's application context, so a 450-pixel-high display
        // gives 449. getActivity() is dereferenced, so this only works while the fragment is
        // attached.
        Context context = mDetailInfoFragment.getActivity().getApplicationContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels - 1;
    }

}
