/*
 * A switch preference with a custom widget, no reserved icon space and no persistence, whose taps
 * go to a SwitchButtonListener. All four constructors keep the context and run the same setup.
 * Binding uses that context to read a minimum title width from the dimension resources, and hides
 * the title from accessibility services.
 */
package com.samsung.android.watch.samsungcompass.ui.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.watch.compass.R;

public class SwitchButtonPreference extends SwitchPreferenceCompat {

    public SwitchButtonListener listener = null;
    /**
     * Stored so onBindViewHolder can resolve R.dimen.setting_switch_title_width; assigned by every
     * constructor.
     */
    public Context context;

    public SwitchButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        initLayout();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initLayout();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initLayout();
    }

    public SwitchButtonPreference(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public final void initLayout() {
        setWidgetLayoutResource(R.layout.switch_button_widget);
        setIconSpaceReserved(false);
        setPersistent(false);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {


        super.onBindViewHolder(holder);

        // 제거할 제목(제목 하부 설명) 내용들에 대해서 접근성 기능 제거
        View titleView = holder.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // getDimensionPixelSize converts the dimension to whole pixels for the display
            // density, and the title is never laid out narrower than that.
            titleView.setMinimumWidth(context.getResources().getDimensionPixelSize(R.dimen.setting_switch_title_width));
        }
    }

    @Override
    public void onClick() {
        if(listener != null)
            listener.onSwitchButtonClicked(this);
    }

    /**
     * Receives the preference that was tapped.
     */
    public interface SwitchButtonListener{
        void onSwitchButtonClicked(SwitchButtonPreference switchButtonPreference);
    }

    public void setListener(SwitchButtonListener listener) {
        this.listener = listener;
    }

}
