/*
 * Shows a second legal page whose description carries four tappable links, two terms pages and two
 * privacy pages, built from placeholder markers in the layout's text. createView inflates the
 * layout, binds this fragment as the view variable and then turns the description into a spannable
 * with one ClickableSpan per link. Each span hands its URL to checkEnableBrowser, which opens a
 * browser when one can resolve the URL and otherwise pushes UseCurrentLocationLegalTextFragment to
 * show the address as text. The same text page is the fallback if launching still throws
 * ActivityNotFoundException. clickOkay leaves through the host activity's back handling.
 */
package com.samsung.android.watch.samsungcompass.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.customview.SwipeDismissBaseFragment;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalExtendFragmentBinding;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;

import java.util.List;

public class UseCurrentLocationLegalExtendFragment extends SwipeDismissBaseFragment {
    private UseCurrentLocationLegalExtendFragmentBinding mBinding;
    /**
     * Link targets for the four spans; each is passed unchanged both to the browser intent and to
     * the text fallback page.
     */
    private final String HUAFENG_TC = "http://m.weathercn.com/legal.do";
    private final String HUAFENG_PP = "http://m.weathercn.com/privacy.do";

    private final String BAIDU_TC = "https://map.baidu.com/zt/client/service/index.html";
    private final String BAIDU_PP = "https://map.baidu.com/zt/client/privacy/index.html";

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.use_current_location_legal_extend_fragment, container, false);
        // Allow automatically updating UI from LiveData changes
        mBinding.setLifecycleOwner(this);
        // clickOkay reaches the host through mBinding.getView(), so this variable must be set
        // before the layout can invoke it.
        mBinding.setView(this);
        mBinding.mainContainer.setBackgroundColor(Color.BLACK);
        // Must run after inflation, because it reads the description text, placeholders included,
        // that the layout supplies.
        makeSpannableAgreeTextForChina();
        return mBinding.getRoot();
    }

    public void clickOkay() {
        Logger.d("click okay");
        mBinding.getView().getActivity().onBackPressed();
    }

    private void makeSpannableAgreeTextForChina() {
        String text = mBinding.description.getText().toString();

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // Each marker is four characters long and String.format below replaces it with nothing, so
        // every later marker moves left by four for each marker before it. In "Read
        // %1$sTerms%2$s", %2$s sits at 14, and in the formatted "Read Terms" the word spans 5 to
        // 10. Markers must appear in numeric order, and a missing one gives a negative index that
        // setSpan rejects by throwing.
        int indexStartTC = text.indexOf("%1$s");
        int indexEndTC = text.indexOf("%2$s") - 4;
        int indexStartPP = text.indexOf("%3$s") - 8;
        int indexEndPP = text.indexOf("%4$s") - 12;
        int indexStartTC1 = text.indexOf("%5$s") - 16;
        int indexEndTC1 = text.indexOf("%6$s") - 20;
        int indexStartPP1 = text.indexOf("%7$s") - 24;
        int indexEndPP1 = text.indexOf("%8$s") - 28;

        // One empty argument per marker strips all eight, so the offsets computed above line up
        // with the appended text.
        text = String.format(text, "", "", "", "", "", "", "", "");
        spannable.append(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d("Huafeng_Accu click Terms and Conditions");
                try {
                    // checkEnableBrowser already falls back to the text page when it finds no
                    // browser; this catch covers startActivity failing anyway.
                    checkEnableBrowser(HUAFENG_TC);
                } catch (ActivityNotFoundException e){
                    FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalTextFragment(HUAFENG_TC));
                }
            }
        }, indexStartTC, indexEndTC, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d("Huafeng_Accu Privacy Policy");
                try {
                    checkEnableBrowser(HUAFENG_PP);
                } catch (ActivityNotFoundException e){
                    FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalTextFragment(HUAFENG_PP));
                }
            }
        }, indexStartPP, indexEndPP, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d("Baidu_Accu click Terms and Conditions");
                try {
                    checkEnableBrowser(BAIDU_TC);
                } catch (ActivityNotFoundException e){
                    FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalTextFragment(BAIDU_TC));
                }
            }
        }, indexStartTC1, indexEndTC1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.d("Baidu_Accu Privacy Policy");
                try {
                    checkEnableBrowser(BAIDU_PP);
                } catch (ActivityNotFoundException e){
                    FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalTextFragment(BAIDU_PP));
                }
            }
        }, indexStartPP1, indexEndPP1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans would render but taps would never reach their
        // onClick handlers.
        mBinding.description.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.description.setText(spannable);
    }

    /**
     * Resolves ACTION_VIEW with CATEGORY_BROWSABLE against installed activities. No match, or a
     * single match from the package named below, counts as no browser and shows the URL as text
     * instead. getActivity() is used unchecked, so the fragment must be attached.
     */
    private void checkEnableBrowser(String url){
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
}
