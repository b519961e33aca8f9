/*
 * A non-persistent header row that uses the title_item layout under the fixed key "pref_title".
 * All four constructors run the same setup, which also calls seslwSetStickyType with 0 and
 * seslwSetResizeEnabled with false. Binding only asks the row view for a new layout pass.
 */
package com.samsung.android.watch.samsungcompass.ui.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.compass.R;

public class SettingsTitlePreference extends PreferenceCategory {

    public SettingsTitlePreference(Context context) {
        super(context);
        initLayout();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    public final void initLayout() {
        setLayoutResource(R.layout.title_item);
        // Every instance gets this same key, so looking it up on a screen with several headers
        // finds only one of them.
        setKey("pref_title");
        setPersistent(false);
        seslwSetStickyType(0);
        seslwSetResizeEnabled(false);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Asks the row to be measured and laid out again now that its content has been bound.
        holder.itemView.requestLayout();
    }
}
