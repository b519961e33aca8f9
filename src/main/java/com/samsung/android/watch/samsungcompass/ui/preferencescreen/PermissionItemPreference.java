/*
 * Shows one permission entry as a preference row with a type label, name, reason text and icon.
 * The values are stored by the five-argument constructor and written into the views of the custom
 * layout each time the row is bound.
 */
package com.samsung.android.watch.samsungcompass.ui.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.compass.R;

public class PermissionItemPreference extends Preference {
    /**
     * Set only by the five-argument constructor; with the AttributeSet constructor the strings
     * stay null and iconRes stays 0.
     */
    public String type;
    public String name;
    public String reason;
    public int iconRes;

    /**
     * Looked up again on every bind, so they point at whichever views last displayed this row.
     */
    public TextView typeView;
    public TextView nameView;
    public TextView reasonView;
    public ImageView iconView;

    public PermissionItemPreference(Context context, AttributeSet attr) {
        super(context, attr);
        initLayout();
    }

    public PermissionItemPreference(Context context, String type, String name, String reason, int iconRes) {
        super(context);
        this.type = type;
        this.name = name;
        this.reason = reason;
        this.iconRes = iconRes;
        initLayout();
    }

    public final void initLayout() {
        setLayoutResource(R.layout.permission_item_preference);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        typeView = (TextView) holder.findViewById(R.id.permission_type);
        nameView = (TextView) holder.findViewById(R.id.permission_name);
        reasonView = (TextView) holder.findViewById(R.id.permission_reason);
        iconView = (ImageView) holder.findViewById(R.id.permission_icon);

        typeView.setText(type);
        nameView.setText(name);
        reasonView.setText(reason);
        iconView.setImageResource(iconRes);
    }
}
