/*
 * A switch preference with its own widget layout whose taps go to an outside listener and do not
 * toggle the switch by themselves. Binding hides the title from accessibility and gives it a
 * minimum width from a dimension resource, so the title keeps at least that width in every row.
 */
package com.samsung.android.watch.samsungcompass.common.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.watch.samsungcompass.R;

public class SwitchButtonPreference extends SwitchPreferenceCompat {

    /**
     * Null until setOnClickListener is called; while it is null, a tap has no effect.
     */
    private OnClickListener mListener = null;
    private Context context;

    public SwitchButtonPreference(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Skips super, so the checked state stays as it is until the listener calls setChecked.
     */
    @Override
    public void onClick() {
        if (mListener != null) {
            mListener.onSwitchButtonClicked(this);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View titleView = holder.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // The dimension resource is converted to whole pixels for the current display density.
            int minimumWidth = context.getResources().getDimensionPixelSize(R.dimen.setting_switch_title_width);
            titleView.setMinimumWidth(minimumWidth);
        }
    }

    private void init() {
        setWidgetLayoutResource(R.layout.switch_button_widget);
        setIconSpaceReserved(false);
        // Not persistent: the switch state is not stored in shared preferences and the owner has
        // to set it.
        setPersistent(false);
    }

    public interface OnClickListener {
        void onSwitchButtonClicked(SwitchButtonPreference checkBoxPref);
    }
}
