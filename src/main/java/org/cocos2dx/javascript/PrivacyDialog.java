/*
 * Shows the consent dialog for the user agreement and privacy policy. Two clickable spans in the
 * body text open web pages. The decline button finishes the owning activity. The accept button
 * stores the consent flag, closes the dialog and notifies an optional listener. The activity is
 * dimmed when the dialog is built and set back on dismiss, and back presses and outside touches
 * cannot close the dialog.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.leku.reborn.R;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    /**
     * 对话框关闭回调
     */
    private DismissListener mDismissListener;
    private Activity mActivity;

    public PrivacyDialog(@NonNull Activity context) {
        super(context, R.style.TranslucentDialog);
        // 将布局设置给Dialog
        init(context);
    }

    private void init(Activity context) {
        mActivity = context;
        // 调暗当前Activity的背景
        CommonUtils.setBackgroundAlpha(mActivity, 0.5f);
        // Inflated with no parent and set as the dialog content only at the end of init, after the
        // text and click listeners are wired.
        View dialog_privacy = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        dialog_privacy.findViewById(R.id.no).setOnClickListener(this);
        dialog_privacy.findViewById(R.id.yes).setOnClickListener(this);

        TextView content = dialog_privacy.findViewById(com.kwad.sdk.R.id.content);

        // 使得点击对话框外部不消失对话框
        this.setCanceledOnTouchOutside(false);
        // 使得点击对话框内部任意位置都不消失
        this.setCancelable(false);
        // 设置用户协议和隐私政策的可点击链接
        SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(R.string.content));
        // The span ranges are fixed character offsets into the content string resource, with the
        // end offset exclusive, so they must move whenever that text changes. This first range
        // opens the user agreement because privacyPolicy is false.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openBrowser(mActivity, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#7593FF"));
                ds.setUnderlineText(true);
            }
        }, 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second range, 55 to 61, opens the privacy policy page.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openBrowser(mActivity, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#7593FF"));
                ds.setUnderlineText(true);
            }
        }, 55, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(sb);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        setContentView(dialog_privacy);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CommonUtils.setBackgroundAlpha(mActivity, 1f);
    }

    /**
     * 处理点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no) {
            // Declining stores nothing and finishes the activity returned by getOwnerActivity.
            getOwnerActivity().finish();
        } else if (v.getId() == R.id.yes) {
            //设置 同意隐私标识
            SPUtils.put("isAgree", true);
            // Dialog.cancel ends in dismiss, so the background brightness is restored before the
            // listener runs.
            cancel();
            if (null != mDismissListener) {
                mDismissListener.onDismiss();
            }
        }
    }

    private void openBrowser(Context context, boolean privacyPolicy) {
        String url;
        if (privacyPolicy) {
            url = "https://game.example/privacy/reborn_privacy.html";
        } else {
            url = "https://game.example/privacy/reborn_user_agreement.html";
        }
        Uri uri = Uri.parse(url);
        // Starts a view intent for the chosen page through the context passed in, which here is
        // always the dialog's activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        context.startActivity(intent);
    }

    public void setDismissListener(DismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    public interface DismissListener {
        /**
         * dismiss
         */
        void onDismiss();
    }
}
