/*
 * A checkbox preference drawn with a radio widget and not saved to shared preferences, whose taps
 * go to a RadioButtonListener. On bind, the title view is hidden from accessibility services. The
 * radio control instead gets the title as its content description, with short unit labels replaced
 * by their long forms, so a screen reader announces the choice once through the button.
 */
package com.samsung.android.watch.samsungcompass.ui.preferencescreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.compass.R;

import util.ResourceUtil;

public class RadioButtonPreference extends CheckBoxPreference {

    public RadioButtonListener listener = null;
    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public final void initLayout() {
        setWidgetLayoutResource(R.layout.radio_widget);
        setIconSpaceReserved(false);
        // Not persistent, so the checked state is never written to shared preferences and has to
        // be set by whoever owns the row.
        setPersistent(false);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // 제거할 제목(제목 하부 설명) 내용들에 대해서 접근성 기능 제거
        View titleView = holder.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        View radioButton = holder.findViewById(android.R.id.checkbox);
        if (radioButton != null) {
            CharSequence control_label = super.getTitle();
            // A null or empty title leaves the control's existing content description as it was.
            if (!TextUtils.isEmpty(control_label)) {
                radioButton.setContentDescription(localizeUnit(control_label.toString()));
            }
        }
    }

    /**
     * Compares the label exactly, case-sensitively, with each short unit string in the current
     * locale and returns the matching long form. For example, a label equal to the R.string.hpa
     * text yields the R.string.hectopascals text. Labels matching none of the five come back
     * unchanged.
     */
    public final String localizeUnit(String control_label) {
        if(control_label.equals(ResourceUtil.getString(R.string.meter))) {
            return ResourceUtil.getString(R.string.metres);
        }
        else if(control_label.equals(ResourceUtil.getString(R.string.feet))) {
            return ResourceUtil.getString(R.string.alti_feet);
        }
        else if(control_label.equals(ResourceUtil.getString(R.string.hpa))) {
            return ResourceUtil.getString(R.string.hectopascals);
        }
        else if(control_label.equals(ResourceUtil.getString(R.string.inch_hg))) {
            return ResourceUtil.getString(R.string.inches_of_mercury);
        }
        else if(control_label.equals(ResourceUtil.getString(R.string.mm_hg))) {
            return ResourceUtil.getString(R.string.millimetre_of_mercury);
        }
        else {
            return control_label;
        }
    }

    @Override
    public void onClick() {
        if(listener != null)
            listener.onRadioButtonClicked(this);
    }

    /**
     * Receives the preference that was tapped.
     */
    public interface RadioButtonListener{
        void onRadioButtonClicked(RadioButtonPreference switchButtonPreference);
    }

    public void setListener(RadioButtonListener listener) {
        this.listener = listener;
    }
}
