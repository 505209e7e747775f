/*
 * Abstract full-screen image pager. onCreate hides the status bar, sets the preview layout, binds
 * the back button, title and pager with ButterKnife, and then passes the saved state to initData.
 * The current page is saved under the key "data" so initData can restore it, and page selections
 * reach onPageChanged through pageChangeListener.
 */
package com.netease.bimdesk.ui.view.activity.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;

/**
 * 图片浏览器
 */
public abstract class BaseImagePreviewActivity extends AppCompatActivity {
    @BindView(R.id.tv_back)
    protected TextView mBack;

    @BindView(com.chuangji.bimdesktop.R.id.tv_title)
    protected TextView mTitle;

    @BindView(com.chuangji.bimdesktop.R.id.viewPager)
    protected ViewPager mViewPager;

    protected int pageCount;
    protected int currentIndex;



    /**
     * Only forwards the selected index, and only once it is added to a ViewPager.
     */
    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            onPageChanged(i);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "data"; initData receives this bundle when the activity is recreated.
        outState.putInt("data", mViewPager.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_preview);
        // Must follow setContentView, since binding finds views in that layout, and precede
        // initData and the back listener, which use the bound fields.
        ButterKnife.bind(this);

        initData(savedInstanceState);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void onPageChanged(int i);


}
