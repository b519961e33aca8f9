/*
 * Presents the consent screen shown before the app uses the current location, then walks the user
 * through the permission and location-settings checks. createView picks one of three layouts from
 * the country code: a single agree button, an OK/cancel pair with a link to
 * UseCurrentLocationLegalExtendFragment, or a checkbox-gated continue button with terms and
 * privacy links. Confirming stores consent in UseCurrentLocationLegalViewModel and enters
 * startCheckPermission. That method chains through the permission dialog, a rationale popup or the
 * system location settings, each returning through onRequestPermissionsResult or onActivityResult
 * keyed by the request-code constants. The chain ends by launching ProgressActivity, whose OK
 * result closes this screen.
 */
package com.samsung.android.watch.samsungcompass.main;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_SWITCH_USE_LOCATION;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_USE_CURRENT_LOCATION_PAGE;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.countrycode.CountryCode;
import com.samsung.android.watch.samsungcompass.common.customview.SwipeDismissBaseFragment;
import com.samsung.android.watch.samsungcompass.common.popup.AfterDenyPermissionPopup;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressActivity;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalFragmentBinding;
import com.samsung.android.watch.samsungcompass.settings.SettingsActivity;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.PermissionUtil;
import com.samsung.android.watch.samsungcompass.util.ResourceProvider;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

import java.util.List;
import java.util.Locale;

public class UseCurrentLocationLegalFragment extends SwipeDismissBaseFragment {
    /**
     * Request codes that the two result callbacks tell apart; they must stay distinct.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1001;
    private static final int TURN_ON_LOCATION_REQUEST = 1003;
    private static final int POPUP_ACTIVITY = 1004;
    private static final int PROGRESS_POPUP_ACTIVITY = 1005;
    UseCurrentLocationLegalFragmentBinding mBinding;
    /**
     * Read once in createView; makeSpannableAgreeTextForGlobal reads it again to pick the link
     * targets.
     */
    String mCountry;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.use_current_location_legal_fragment, container, false);
        // Allow automatically updating UI from LiveData changes
        mBinding.setLifecycleOwner(this);
        mBinding.setView(this);

        // The factory ignores the requested class and always builds
        // UseCurrentLocationLegalViewModel with its preference and location dependencies.
        mBinding.setViewModel(new ViewModelProvider(this, new UseCurrentLocationLegalViewModel.UseCurrentLocationViewModelFactory()).get(UseCurrentLocationLegalViewModel.class));
        CountryCode countryCode = new CountryCode();
        mCountry = countryCode.getCountryCode();//국가코드를 가져옴
        // KOR gets the single agree button with no links, and CHN gets the OK/cancel pair plus a
        // link to the extended legal page. TUR, JPN, ETC and any other code all get the checkbox
        // view with terms and privacy links. Each setViewFor call sets the description text before
        // the matching span builder reads it, so the order inside each case matters.
        switch(mCountry){
            case CountryCode.KOR:
                setViewForKor();
                break;
            case CountryCode.TUR:
                setViewForEtc();
                makeSpannableAgreeTextForGlobal();
                break;
            case CountryCode.CHN:
                setViewForChn();
                makeSpannableAgreeTextForChina();
                break;
            case CountryCode.JPN:
                setViewForEtc();
                makeSpannableAgreeTextForGlobal();
                break;
            case CountryCode.ETC:
                setViewForEtc();
                makeSpannableAgreeTextForGlobal();
                break;
            default:
                setViewForEtc();
                makeSpannableAgreeTextForGlobal();
                break;
        }

        // Lets accessibility services treat the whole checkbox row as one checkbox, described by
        // its state followed by the agree label.
        mBinding.checkboxContainer.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(CheckBox.class.getName());
                info.setContentDescription(mBinding.checkbox.getStateDescription() + ", " + getString(R.string.i_agree));
            }

            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                // The click listener is installed only after the row gains accessibility focus,
                // and it is reinstalled on each later focus event. Checking the box makes the main
                // button reachable and moves focus to it; unchecking just clears the box. The
                // description is refreshed either way, and the button's enabled state follows
                // through the checkbox listener from setViewForEtc.
                if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    host.setOnClickListener(v -> {
                        if (!mBinding.checkbox.isChecked()) {
                            mBinding.checkbox.setChecked(true);
                            mBinding.button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            mBinding.button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        } else {
                            mBinding.checkbox.setChecked(false);
                        }
                        host.setContentDescription(mBinding.checkbox.getStateDescription() + ", " + getString(R.string.i_agree));
                    });
                }
            }
        });

        mBinding.mainContainer.setBackgroundColor(Color.BLACK);
        return mBinding.getRoot();
    }

    /**
     * Korean layout: no checkbox and no OK/cancel pair, only the main button, enabled from the
     * start, so consent takes a single tap.
     */
    private void setViewForKor(){
        mBinding.checkboxContainer.setVisibility(View.GONE);
        mBinding.okButton.setVisibility(View.GONE);
        mBinding.cancelButton.setVisibility(View.GONE);
        mBinding.useCurrentLocationDescription.setText(R.string.use_current_location_notice_korea);
        mBinding.button.setText(R.string.agree);
        mBinding.button.setEnabled(true);
    }
    private void setViewForTur(){

    }
    /**
     * Replaces the main button with the OK/cancel pair; the notice text set here carries the
     * marker makeSpannableAgreeTextForChina expects.
     */
    private void setViewForChn(){
        mBinding.checkboxContainer.setVisibility(View.GONE);
        mBinding.button.setVisibility(View.GONE);

        mBinding.okButton.setVisibility(View.VISIBLE);
        mBinding.cancelButton.setVisibility(View.VISIBLE);
        mBinding.useCurrentLocationTitle.setText(R.string.important_notice);
        mBinding.useCurrentLocationDescription.setText(R.string.use_current_location_notice_china);
    }
    /**
     * The checkbox and the button start from the stored consent, so a user who agreed before sees
     * the box ticked and the button enabled. The listener then keeps the button enabled exactly
     * while the box is checked.
     */
    private void setViewForEtc(){
        mBinding.okButton.setVisibility(View.GONE);
        mBinding.cancelButton.setVisibility(View.GONE);
        mBinding.checkbox.setVisibility(View.VISIBLE);
        mBinding.checkbox.setChecked(mBinding.getViewModel().getLegalNoticeConfirmed());
        mBinding.button.setText(R.string.continue_button);
        mBinding.button.setEnabled(mBinding.getViewModel().getLegalNoticeConfirmed());
        mBinding.useCurrentLocationDescription.setText(R.string.use_current_location_notice_global);
        mBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mBinding.checkbox.isChecked()) {
                mBinding.button.setEnabled(false);
            } else {
                mBinding.button.setEnabled(true);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getView().requestFocus();
    }

    /**
     * Consent is written and the switch-on event logged before the permission chain starts, so the
     * stored consent stays even if permission is later refused.
     */
    public void clickContinue() {
        Logger.d("click continue");
        mBinding.getViewModel().setLegalNoticeConfirmed(true);
        SamsungAnalyticsLogUtil.sendCustomEventLog(SCREEN_ID_USE_CURRENT_LOCATION_PAGE, EVENT_ID_SWITCH_USE_LOCATION, ResourceProvider.getString(R.string.on));
        startCheckPermission();
    }
    public void clickCancel() {
        Logger.d("click cancel");
        requireActivity().onBackPressed();
    }
    /**
     * Same steps as clickContinue: store consent, log the event, start the permission chain.
     */
    public void clickOkay() {//클릭 확인을 누르면 수행되는 함수
        Logger.d("click okay");
        mBinding.getViewModel().setLegalNoticeConfirmed(true);
        SamsungAnalyticsLogUtil.sendCustomEventLog(SCREEN_ID_USE_CURRENT_LOCATION_PAGE, EVENT_ID_SWITCH_USE_LOCATION, ResourceProvider.getString(R.string.on));
        startCheckPermission();
    }

    private void makeSpannableAgreeTextForGlobal() {
        String text = mBinding.useCurrentLocationDescription.getText().toString();

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // Same offset rule as on the extended page: String.format removes each four-character
        // marker, so %2$s shifts left by 4, %3$s by 8 and %4$s by 12. With %1$s at 5 and %2$s at
        // 14, the first link covers 5 to 10 of the formatted text. All four markers must be
        // present and in order, or setSpan throws.
        int indexStartTC = text.indexOf("%1$s");
        int indexEndTC = text.indexOf("%2$s") - 4;
        int indexStartPP = text.indexOf("%3$s") - 8;
        int indexEndPP = text.indexOf("%4$s") - 12;

        text = String.format(text, "", "", "", "");
        spannable.append(text);

        // 국가에 따라 Terms and Conditions, Privacy Policy 사이트 구분 언어까지 구분해서
        String url_TC,url_PP;
        // Japan uses fixed targets. Every other country builds them from the default locale
        // string, so a locale printed as en_US becomes the path segment /en_US/ before terms or
        // intl-privacy.
        if(mCountry.equals(CountryCode.JPN)){
            url_TC = "http://weathernews.com/jp/c/terms/";
            url_PP = "http://jp-weathernews.com/v/wl/privacypolicy.html";
        }else{
            Logger.d("url locale : " + Locale.getDefault().toString());
            url_TC = "https://weather.com/" + Locale.getDefault().toString() + "/terms";
            url_PP = "https://weather.com/" + Locale.getDefault().toString() + "/intl-privacy";
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d("click Terms and Conditions");
                try {
                    checkEnableBrowser(url_TC);//브라우저 활성화확인
                } catch (ActivityNotFoundException e){
                    FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalTextFragment(url_TC));
                }
            }
        }, indexStartTC, indexEndTC, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d("Privacy Policy");
                try {
                    checkEnableBrowser(url_PP);//브라우저 활성화확인
                } catch (ActivityNotFoundException e){
                FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalTextFragment(url_PP));
                }
            }
        }, indexStartPP, indexEndPP, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.useCurrentLocationDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.useCurrentLocationDescription.setText(spannable);
        // Prefixes the link text with the screen title so a screen reader announces both together.
        mBinding.useCurrentLocationDescription.setContentDescription(getString(R.string.use_current_location) + ", " + spannable);
    }
    /**
     * An empty match list, or a lone match from the named package, falls back to
     * UseCurrentLocationLegalTextFragment showing the URL; otherwise the view intent is launched.
     */
    private void checkEnableBrowser(String url){//브라우저 활성화 여부 확인 함수
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> receiverList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        boolean isBrowserAvailable = true;


        if (receiverList.size() == 0 || (receiverList.size() == 1 &&
                receiverList.get(0).activityInfo.applicationInfo.packageName
                        .contentEquals("com.google.android.wearable.frameworkpackagestubs"))) {
            isBrowserAvailable = false;
        }
        if(isBrowserAvailable){
            Logger.d("enabled browser");
            startActivity(intent);
        } else {
            Logger.d("no browser");
            FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalTextFragment(url));
        }
    }

    private void makeSpannableAgreeTextForChina() {
        String text = mBinding.useCurrentLocationDescription.getText().toString();

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // There is only one link here, so only %2$s needs the four-character shift; the span opens
        // UseCurrentLocationLegalExtendFragment instead of a URL.
        int indexStartNext = text.indexOf("%1$s");
        int indexEndNext = text.indexOf("%2$s") - 4;

        text = String.format(text, "", "");
        spannable.append(text);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d("next");
                FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalExtendFragment());
            }
        }, indexStartNext, indexEndNext, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.useCurrentLocationDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.useCurrentLocationDescription.setText(spannable);
        mBinding.useCurrentLocationDescription.setContentDescription(getString(R.string.use_current_location) + ", " + spannable);
    }

    /**
     * With permission held, an enabled location service goes straight to the progress popup and a
     * disabled one to the system location settings. Without permission, a previous denial that
     * warrants a rationale opens AfterDenyPermissionPopup; otherwise the system permission dialog
     * is shown. Each branch resumes in one of the result callbacks below.
     */
    private void startCheckPermission() {//퍼미션 체크 필요함
        if (PermissionUtil.hasLocationPermission(mBinding.getView().getActivity().getApplicationContext())) {//사용자로부터 권한 획득함
            Logger.d("permission acquired");
            if (mBinding.getViewModel().isLocationEnabled()) {
                launchProgressPopup();//진행포포업 생성
            } else {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), TURN_ON_LOCATION_REQUEST);//위치 설정 엑티비티 생성(개발자 정의코드 1003)
            }
        } else {//사용자로부터 권한 획득 못함
            Logger.d("doesn't have permission");
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {//이전에 거절되어 권한이 필요한 이유를 보여줘야 함
                Logger.d("show custom permission popup");
                Intent popupIntent = new Intent(mBinding.getView().getContext(), AfterDenyPermissionPopup.class);

                startActivityForResult(popupIntent, POPUP_ACTIVITY);//거절 후 권한 안내 팝업 생성(개발자 정의코드 1004)
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);//위치권한 필요하다고 알림(개발자 정의코드 1001)
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the fine-location request is handled. A grant repeats the enabled-or-settings step
        // of startCheckPermission, while a denial or an empty result only logs and leaves the
        // screen as it is.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {//1001.requestPermissions()의 결과
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//결과가 있고 첫 권한이 허용되었다면
                Logger.d("Access");

                if (mBinding.getViewModel().isLocationEnabled()) {//위치가 켜져 있다면
                    launchProgressPopup();//프로그래스엑티비티 만듬
                } else {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), TURN_ON_LOCATION_REQUEST);//위치 설정 엑티비티 생성(개발자 정의코드 1003)

                }
            } else {
                Logger.d("Denied");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancel from the rationale popup leaves this screen; any other result from it does
        // nothing further here.
        if (requestCode == POPUP_ACTIVITY) {//거절 후 권한 안내 팝업 결과(개발자 정의코드 1004)
            if (resultCode == RESULT_CANCELED) {//취소가 눌러졌을 경우 이전 화면으로 이동함
                requireActivity().onBackPressed();
            }
        } else if (requestCode == PROGRESS_POPUP_ACTIVITY) {//프로그래스포포업(개발자 정의코드 1005)
            if (resultCode == RESULT_OK) {//OK 가 눌러졌다면
                // Inside the settings activity, the whole activity finishes. Elsewhere, when more
                // than one fragment is attached, the top one is removed and the one below is made
                // visible again. fragmentSize is read before the removal, so fragmentSize - 2
                // still addresses the fragment underneath. With one fragment or none, nothing
                // changes.
                if (requireActivity().getClass().getSimpleName().equals(SettingsActivity.class.getSimpleName())) {
                    getActivity().finish();//액티비티 종료
                } else {
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    int fragmentSize = fragmentManager.getFragments().size();
                    if (fragmentSize > 1) {//프래그먼트가 2개 이상이라면
                        fragmentManager.beginTransaction().remove(fragmentManager.getFragments().get(fragmentSize-1)).commit();//마지막 프래그먼트 삭제
                        fragmentManager.getFragments().get(fragmentSize -2).getView().setVisibility(View.VISIBLE);//이전 프래그먼트를 다시 보이게 함
                    }
                }
            }
        } else if (requestCode == TURN_ON_LOCATION_REQUEST) {//위치 설정 화면 결과(개발자 정의코드 1003)
            // Settings is launched only from branches where permission is already held, so only
            // the location switch is rechecked here; if it is still off, the flow stops silently.
            if (mBinding.getViewModel().isLocationEnabled()) {//스위치 켜져있다면
                launchProgressPopup();//프로그래스포포업 만듬(퍼미션을 획득한 상태)
            }
        }
    }

    /**
     * Its result returns to onActivityResult under PROGRESS_POPUP_ACTIVITY.
     */
    private void launchProgressPopup() {
        Intent progressIntent = new Intent(getContext(), ProgressActivity.class);
        startActivityForResult(progressIntent, PROGRESS_POPUP_ACTIVITY);//프로그래스포포업 만듬(개발자 정의코드 1005)
    }
}
