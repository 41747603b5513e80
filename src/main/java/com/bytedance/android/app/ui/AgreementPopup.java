/*
 * Shows a consent popup for the user agreement and privacy policy and acts on the user's choice.
 * The constructor stores the callback and then wires the views: it highlights the app name inside
 * the formatted notice and attaches the click handlers. Each link view first asks
 * AgreementUrlUtils for a URL and then opens it in LibWebViewActivity. Consenting records a
 * preference flag and notifies the callback, while refusing finishes the activity and ends the
 * process.
 */
package com.bytedance.android.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.android.app.ui.base.BasePopup;
import com.bytedance.android.libui.ui.activity.LibWebViewActivity;
import com.bytedance.android.libui.utils.AgreementUrlUtils;
import com.xinyifanyizhushou.fyb.R;

public class AgreementPopup extends BasePopup {
    /**
     * Can be null; onConsentClick checks it before calling.
     */
    private final AgreementCallback mICallBack;

    public interface AgreementCallback {
        void onAgree();
    }

    public AgreementPopup(Activity context, AgreementCallback callBack) {
        super(context);
        mICallBack = callBack;
        init(context);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_user_and_privacy_agreement;
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement(String userAgreementLink) {
        LibWebViewActivity.start(mActivity, userAgreementLink, "\u7528\u6237\u534f\u8bae");
    }

    private void onUserAgreementClick(Activity context, View v) {
        // Opening is deferred: openUserAgreement runs only when AgreementUrlUtils calls the method
        // reference with a link.
        AgreementUrlUtils.Companion.loadUserAgreementUrl(context, this::openUserAgreement);
    }

    /**
     * 打开隐私政策
     */
    private void openPrivacyPolicy(String privacyPolicyLink) {
        LibWebViewActivity.start(mActivity, privacyPolicyLink, "\u9690\u79c1\u653f\u7b56");
    }

    private void onPrivacyPolicyClick(Activity context, View v) {
        // Works the same way as the user agreement path, with openPrivacyPolicy as the callback.
        AgreementUrlUtils.Companion.loadPrivacyPolicyUrl(context, this::openPrivacyPolicy);
    }

    private void onConsentClick(View v) {
        dismiss();
        // The flag is written before onAgree runs, so the callback can already read it from
        // SPUtils' default preferences.
        SPUtils.getInstance().put("sp_is_agree_policy", true);
        if (mICallBack != null) {
            mICallBack.onAgree();
        }
    }

    private void onRefuseClick(Activity context, View v) {
        dismiss();
        context.finish();
        // System.exit(0) ends the whole process, not only the activity that finish() closes.
        System.exit(0);
    }

    private void init(Activity context) {
        TextView spannableText = findViewById(R.id.spannable_text);
        TextView tvRefused = findViewById(R.id.tv_refused);
        TextView tvConsent = findViewById(R.id.tv_consent);
        TextView userPrivateUri = findViewById(R.id.user_private_uri);
        TextView privacyPolicyUri = findViewById(R.id.privacy_policy_uri);
        // The app name is the format argument, so it appears in targetString wherever the string
        // resource places its placeholder.
        String targetString = context.getString(R.string.user_agreement_and_privacy_policy_context, context.getString(R.string.app_other_name));
        SpannableString spannableString = new SpannableString(targetString);
        // Highlight the app name inside the agreement text
        int start = targetString.indexOf(context.getString(R.string.app_other_name));
        // indexOf gives the first occurrence. For example, a 4-character name found at index 10
        // gives start 10 and end 14, and the span colors characters 10 to 13. If the name were not
        // found, start would be -1 and setSpan would throw.
        int end = start + context.getString(R.string.app_other_name).length();
        // parseColor reads a six-digit hex value as a fully opaque color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8b5cff")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setText(spannableString);
        // The lambdas capture context so the handlers can pass it on to the URL loader and to
        // finish().
        userPrivateUri.setOnClickListener(v -> onUserAgreementClick(context, v));
        privacyPolicyUri.setOnClickListener(v -> onPrivacyPolicyClick(context, v));
        tvConsent.setOnClickListener(this::onConsentClick);
        tvRefused.setOnClickListener(v -> onRefuseClick(context, v));
    }
}
