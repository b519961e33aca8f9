/*
 * Maps the device to one of five region labels: "japan", "korea", "china", "turkey" or "etc".
 * getCountryCode prefers the mcc string read from the companion info provider. It falls back to
 * the ro.csc.sales_code system property only when mcc is null or empty. getCountryCodeForLocation
 * reads just the sales code and separates china from everything else. Neither method keeps state,
 * so each call reads its inputs afresh.
 */
package com.samsung.android.watch.samsungcompass.common.countrycode;

import android.os.SemSystemProperties;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.wcs.extension.provider.CompanionInfo;

public class CountryCode {

    /**
     * Always yields one of the five label constants, because any unlisted mcc or sales code falls
     * to ETC. Example: mcc "441" gives JPN; an empty mcc with csc "SKC" gives KOR.
     */
    public String getCountryCode() {
        String type = null;
        String mcc = CompanionInfo.getString(CompassApplication.getInstance().getContentResolver(), "mcc");
        String csc = SemSystemProperties.get("ro.csc.sales_code");
        Logger.i("mcc: " + mcc + " SemSystemProperties csc: " + csc);
        // A non-empty mcc wins even if the sales code names another region, so mcc "286" with csc
        // "CHN" gives TUR.
        if (mcc != null && !mcc.isEmpty()) {
            switch (mcc) {
                case MCC_KOREA:
                    type = KOR;
                    break;
                case MCC_JAPAN_1:
                case MCC_JAPAN_2:
                    type = JPN;
                    break;
                case MCC_CHINA:
                    type = CHN;
                    break;
                case MCC_TURKEY:
                    type = TUR;
                    break;
                default:
                    type = ETC;
                    break;
            }
            // Returns early, so the "salesCode" log line below is written only on the sales-code
            // path.
            return type;
        } else {
            // A String switch compares with equals, so matching is exact and case-sensitive: "kor"
            // falls to ETC.
            switch (csc) {
                case CSC_KOREA_1:
                case CSC_KOREA_2:
                case CSC_KOREA_3:
                case CSC_KOREA_4:
                case CSC_KOREA_5:
                case CSC_KOREA_6:
                    type = KOR;
                    break;
                case CSC_JAPAN:
                    type = JPN;
                    break;
                case CSC_CHINA_1:
                case CSC_CHINA_2:
                case CSC_CHINA_3:
                case CSC_CHINA_4:
                case CSC_CHINA_5:
                    type = CHN;
                    break;
                case CSC_TURKEY_1:
                case CSC_TURKEY_2:
                    type = TUR;
                    break;
                default:
                    type = ETC;
                    break;
            }
        }

        Logger.i("salesCode: " + type);

        return type;
    }

    /**
     * Ignores mcc entirely. Only the five china sales codes yield CHN; every other code, including
     * the Korea, Japan and Turkey ones, yields ETC.
     */
    public String getCountryCodeForLocation() {
        String type = null;
        String csc = SemSystemProperties.get("ro.csc.sales_code");
        Logger.i("SemSystemProperties csc: " + csc);
        switch (csc) {
            case CSC_CHINA_1:
            case CSC_CHINA_2:
            case CSC_CHINA_3:
            case CSC_CHINA_4:
            case CSC_CHINA_5:
                type = CHN;
                break;
            default:
                type = ETC;
                break;
        }

        return type;
    }

    /**
     * Labels returned by both methods; callers compare results against these constants.
     */
    public static final String JPN = "japan";
    public static final String KOR = "korea";
    public static final String CHN = "china";
    public static final String TUR = "turkey";
    public static final String ETC = "etc";

    /**
     * Values compared with the mcc string in getCountryCode; two different values both map to JPN.
     */
    public static final String MCC_KOREA = "450";
    public static final String MCC_JAPAN_1 = "440";
    public static final String MCC_JAPAN_2 = "441";
    public static final String MCC_CHINA = "460";
    public static final String MCC_TURKEY = "286";

    /**
     * Values compared with ro.csc.sales_code; several codes share one region label.
     */
    public static final String CSC_KOREA_1 = "KOR";
    public static final String CSC_KOREA_2 = "KOO";
    public static final String CSC_KOREA_3 = "KTT";
    public static final String CSC_KOREA_4 = "LUC";
    public static final String CSC_KOREA_5 = "SKT";
    public static final String CSC_KOREA_6 = "SKC";

    public static final String CSC_JAPAN = "JPN";

    public static final String CSC_CHINA_1 = "CHN";
    public static final String CSC_CHINA_2 = "CHC";
    public static final String CSC_CHINA_3 = "CHU";

    public static final String CSC_CHINA_4 = "CTC";
    public static final String CSC_CHINA_5 = "CHM";

    public static final String CSC_TURKEY_1 = "TUR";
    public static final String CSC_TURKEY_2 = "TRC";
}
