/*
 * Shows the screen opened when a scan yields an unusable code. BaseActivity provides the title
 * bar, and the rescan button simply goes back, which returns to the scanner when the scanner
 * launched this screen.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;

public class QrScanErroActivity extends BaseActivity {

    @BindView(R.id.tv_rescan_btn)
    TextView mRescan;

    /**
     * Silently does nothing for a null context.
     */
    public static void start(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, QrScanErroActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_erro);
        ButterKnife.bind(this);
        initTexts();
        mRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initTexts() {
        // Title bar texts are set after binding, and the right button is hidden.
        this.setLeftBtnText("扫一扫");
        setCenterTitle("加入项目");
        setRightBtnVisible(false);
    }


}
