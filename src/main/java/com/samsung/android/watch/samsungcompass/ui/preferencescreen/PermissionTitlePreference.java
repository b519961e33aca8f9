/*
 * A category row that shows one title string in a custom layout; binding writes the stored title
 * into the title_name text view.
 */
package com.samsung.android.watch.samsungcompass.ui.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.compass.R;

public class PermissionTitlePreference extends PreferenceCategory {

    public TextView titleView;
    /**
     * Text written on bind; null when the row is created from XML attributes.
     */
    public String title;

    public PermissionTitlePreference(Context context, String title) {
        super(context);
        this.title = title;
        initLayout();
    }

    public PermissionTitlePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initLayout() {
        setLayoutResource(R.layout.permission_title_item);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        titleView = (TextView)holder.findViewById(R.id.title_name);
        titleView.setText(title);
    }
}
