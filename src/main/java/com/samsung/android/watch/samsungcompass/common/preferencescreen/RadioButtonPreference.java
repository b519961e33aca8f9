/*
 * A checkbox preference drawn with a radio widget layout whose taps go to an outside listener and
 * do not toggle the checked state by themselves. When the row is bound, the title text is hidden
 * from accessibility. The check widget gets a spoken description instead, with unit abbreviations
 * swapped for their full names by getTitleTTS.
 */
package com.samsung.android.watch.samsungcompass.common.preferencescreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.util.ResourceProvider;

public class RadioButtonPreference extends CheckBoxPreference {

    /**
     * Null until setOnClickListener is called; while it is null, a tap does nothing.
     */
    private OnClickListener mListener = null;

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Does not call super, so a tap never flips the checked state here; the listener has to call
     * setChecked itself.
     */
    @Override
    public void onClick() {
        if (mListener != null) {
            mListener.onRadioButtonClicked(this);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View titleView = holder.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        // Screen readers reach the option through the check widget, so the description goes there;
        // a null or empty title leaves any description as it was.
        final View checkBox = holder.findViewById(android.R.id.checkbox);
        if (checkBox != null) {
            final CharSequence title = getTitle();
            if (!TextUtils.isEmpty(title)) {
                checkBox.setContentDescription(getTitleTTS(title.toString()));
            }
        }
    }

    private void init() {
        setWidgetLayoutResource(R.layout.radio_widget);
        setIconSpaceReserved(false);
        // Not persistent, so the checked state is never written to shared preferences and the
        // owner has to set it.
        setPersistent(false);
    }

    public interface OnClickListener {
        void onRadioButtonClicked(RadioButtonPreference checkBoxPref);
    }

    /**
     * Compares the title with the resource strings. For example, a title equal to the hPa string
     * is read as the hectopascals string. A title that matches none of the five comes back
     * unchanged.
     */
    private String getTitleTTS(String s) {
        if (s.equals(ResourceProvider.getString(R.string.meter))) {
            s = ResourceProvider.getString(R.string.metres);
        } else if (s.equals(ResourceProvider.getString(R.string.feet))) {
            s = ResourceProvider.getString(R.string.alti_feet);
        } else if (s.equals(ResourceProvider.getString(R.string.hpa))) {
            s = ResourceProvider.getString(R.string.hectopascals);
        } else if (s.equals(ResourceProvider.getString(R.string.inch_hg))) {
            s = ResourceProvider.getString(R.string.inches_of_mercury);
        } else if (s.equals(ResourceProvider.getString(R.string.mm_hg))) {
            s = ResourceProvider.getString(R.string.millimetre_of_mercury);
        }
        return s;
    }
}
