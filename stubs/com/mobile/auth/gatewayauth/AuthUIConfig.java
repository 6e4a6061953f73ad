/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * Look of the SDK's login page: the values are kept, never shown.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setAppPrivacyOne(String first, String second) {
            values.put("AppPrivacyOne", new Object[]{first, second});
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            values.put("AppPrivacyTwo", new Object[]{first, second});
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            values.put("PrivacyBefore", value);
            return this;
        }

        public Builder setAppPrivacyColor(int first, int second) {
            values.put("AppPrivacyColor", new Object[]{first, second});
            return this;
        }

        public Builder setLogoImgDrawable(Drawable value) {
            values.put("LogoImgDrawable", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            values.put("LogBtnToastHidden", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            values.put("CheckboxHidden", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("LogoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("LogoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("LogoOffsetY", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("NavHidden", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("LogoHidden", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            values.put("SloganHidden", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("SwitchAccHidden", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("PrivacyTextSize", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            values.put("StatusBarColor", value);
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            values.put("StatusBarUIFlag", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            values.put("LightColor", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("LogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("LogBtnWidth", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            values.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            values.put("SwitchAccText", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            values.put("SwitchOffsetY", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            values.put("SwitchAccTextColor", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            values.put("SwitchAccTextSize", value);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            values.put("PrivacyOffsetY_B", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            values.put("VendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            values.put("VendorPrivacySuffix", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("NumberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("NumberColor", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            values.put("ScreenOrientation", value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
