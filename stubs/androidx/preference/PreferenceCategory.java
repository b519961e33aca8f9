// Stands in for androidx.preference.PreferenceCategory with the vendor's seslw setters (replaces the served 1.1.1 class).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

/** A title over a group of preferences: never enabled itself, and a heading for accessibility. */
public class PreferenceCategory extends PreferenceGroup {
    private int mStickyType;
    private boolean mResizeEnabled;

    public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreferenceCategory(Context context, AttributeSet attrs) {
        this(context, attrs, TypedArrayUtils.getAttr(context, R.attr.preferenceCategoryStyle,
                android.R.attr.preferenceCategoryStyle));
    }

    public PreferenceCategory(Context context) {
        this(context, null);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean shouldDisableDependents() {
        return !super.isEnabled();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The heading is set on every API level here, while the library's PreferenceCategory sets
        // it only from API 28.
        holder.itemView.setAccessibilityHeading(true);
    }

    /** Kept: how the category's title stays at the top of the list while it scrolls. */
    public void seslwSetStickyType(int stickyType) {
        mStickyType = stickyType;
    }

    /** Kept: whether the title's text may be resized to fit. */
    public void seslwSetResizeEnabled(boolean enabled) {
        mResizeEnabled = enabled;
    }
}
