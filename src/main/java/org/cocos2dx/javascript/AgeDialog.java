/*
 * Shows a translucent notice dialog over an activity that cannot be cancelled. The activity is
 * dimmed while the dialog is open and set back to full brightness when the dialog is dismissed.
 * Here that happens only through the acknowledge button.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.leku.reborn.R;

public class AgeDialog extends Dialog {
    private Activity mActivity;

    public AgeDialog(@NonNull Activity context) {
        super(context, R.style.TranslucentDialog);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_dialog);
        CommonUtils.setBackgroundAlpha(mActivity, 0.5f);

        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches are ignored, so the button is the only way to close it.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CommonUtils.setBackgroundAlpha(mActivity, 1f);
    }
}
