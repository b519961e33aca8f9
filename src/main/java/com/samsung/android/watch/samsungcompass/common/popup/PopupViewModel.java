/*
 * Holds the popup's title, body text and button text as three observable strings, each created
 * empty in the constructor and filled by PopupActivity from its intent extras. The setters use
 * setValue, so they belong on the main thread, and the getters hand out the live objects
 * themselves.
 */
package com.samsung.android.watch.samsungcompass.common.popup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PopupViewModel extends ViewModel {

    private MutableLiveData<String> mPopupTitle;
    private MutableLiveData<String> mPopupText;
    private MutableLiveData<String> mButtonText;

    public PopupViewModel() {
        mPopupTitle = new MutableLiveData<>();
        mPopupText = new MutableLiveData<>();
        mButtonText = new MutableLiveData<>();
    }

    public void setPopupTitle(String title) {
        mPopupTitle.setValue(title);
    }

    public MutableLiveData<String> getPopupTitle() {
        return mPopupTitle;
    }

    public void setPopupText(String text) {
        mPopupText.setValue(text);
    }

    public MutableLiveData<String> getPopupText() {
        return mPopupText;
    }

    public void setButtonText(String text) {
        mButtonText.setValue(text);
    }

    public MutableLiveData<String> getButtonText() {
        return mButtonText;
    }
}
