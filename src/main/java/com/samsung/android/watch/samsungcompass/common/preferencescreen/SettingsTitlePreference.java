/*
 * A category preference used as a non-persistent title row with its own layout. Each of the four
 * constructors runs the same init, and the row asks for a new layout pass on every bind.
 */
package com.samsung.android.watch.samsungcompass.common.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.samsungcompass.R;

public class SettingsTitlePreference extends PreferenceCategory {

    private Context context;

    public SettingsTitlePreference(Context _context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(_context, attrs, defStyle, defStyleRes);
        context = _context;
        init();
    }

    public SettingsTitlePreference(Context _context, AttributeSet attrs, int defStyle) {
        super(_context, attrs, defStyle);
        context = _context;
        init();
    }

    public SettingsTitlePreference(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        this.context = _context;
        init();
    }

    public SettingsTitlePreference(Context _context) {
        super(_context);
        context = _context;
        init();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Makes the bound row measure again, so a recycled view sized for an earlier title is laid
        // out for the current one.
        holder.itemView.requestLayout();
    }

    private void init() {
        setLayoutResource(R.layout.title_item);
        // Every instance gets this same fixed key, so several title rows on one screen cannot be
        // told apart by key.
        setKey("pref_title");
        setPersistent(false);
        seslwSetStickyType(0);
        seslwSetResizeEnabled(false);
    }
}
