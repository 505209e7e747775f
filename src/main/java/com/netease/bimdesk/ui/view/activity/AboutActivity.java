/*
 * Builds a small screen entirely in code: a vertical layout holding a version line and a tappable
 * agreement row, then sets the toolbar title and the back button text. Tapping the agreement row
 * opens AGREEMENT_URL in WebViewActivity.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.util.AppUtils;

/**
 * Settings' "about" page: the app version and the user agreement.
 */
public class AboutActivity extends BaseActivity {

    /**
     * The concatenation is evaluated no later than class initialization, so any later change to
     * the base address does not reach this value.
     */
    public static final String AGREEMENT_URL = AppConfig.baseUrl + "m/#/agreement";

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView version = new TextView(this);
        version.setText("版本 " + AppUtils.getShortVersion());
        content.addView(version);
        TextView agreement = new TextView(this);
        agreement.setText("用户协议");
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same title is passed on to the web page that the tap opens.
                WebViewActivity.start(AboutActivity.this, "用户协议", AGREEMENT_URL);
            }
        });
        content.addView(agreement);
        setContentView(content);
        setCenterTitle("关于");
        setLeftBtnText("返回");
    }
}
