// Stands in for androidx.wear.complications.data.MonochromaticImage (not served): an icon the watch face may tint.
package androidx.wear.complications.data;

import android.graphics.drawable.Icon;

public final class MonochromaticImage {
    private final Icon mImage;
    private final Icon mAmbientImage;

    MonochromaticImage(Icon image, Icon ambientImage) {
        mImage = image;
        mAmbientImage = ambientImage;
    }

    public Icon getImage() {
        return mImage;
    }

    /** The icon for ambient mode; null to use getImage(). */
    public Icon getAmbientImage() {
        return mAmbientImage;
    }

    public static final class Builder {
        private final Icon mImage;
        private Icon mAmbientImage;

        public Builder(Icon image) {
            mImage = image;
        }

        public Builder setAmbientImage(Icon ambientImage) {
            mAmbientImage = ambientImage;
            return this;
        }

        public MonochromaticImage build() {
            return new MonochromaticImage(mImage, mAmbientImage);
        }
    }
}
