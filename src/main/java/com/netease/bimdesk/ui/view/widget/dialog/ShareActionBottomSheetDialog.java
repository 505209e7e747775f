/*
 * Shows a bottom sheet with WeChat and QQ share targets and a close button. The arguments carry a
 * link string and a resource. A target click records a tracking event and starts a share, and then
 * the sheet closes whichever button was pressed. share checks that the chosen client is installed
 * and fills an OnekeyShare with the resource name, the link and a fixed text. It then builds a PNG
 * icon on the io scheduler before showing the share panel on the main thread. Icons are cached in
 * the share logo directory, with one file per resource extension.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CacheDirUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.errors.ToastHelper;

import java.io.File;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareActionBottomSheetDialog extends BottomSheetBaseDialog implements View.OnClickListener{

    @BindView(R.id.ll_share_wechat)
    LinearLayout mShareWechat;
    @BindView(R.id.ll_share_qq)
    LinearLayout mShareQQ;
    @BindView(R.id.tv_close_btn)
    TextView mClose;


    String shareContent;
    ResourcesDTO resource;

    /**
     * Stores the link under key_content and the result of cloneWithoutChildren under key_res.
     * loadArguments reads the same keys, so they must stay in step.
     */
    public static ShareActionBottomSheetDialog newInstance(ResourcesDTO resource, String shareContent) {
        ResourcesDTO resourceWithoutChild = resource.cloneWithoutChildren();
        Bundle args = new Bundle();
        args.putString("key_content", shareContent);
        args.putSerializable("key_res", resourceWithoutChild);

        ShareActionBottomSheetDialog shareActionBottomSheetDialog = new ShareActionBottomSheetDialog();
        shareActionBottomSheetDialog.setArguments(args);
        return shareActionBottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.share_layout, container, false);
        ButterKnife.bind(this, rootView);


        // This must run before any click can arrive, because share reads both shareContent and
        // resource.
        loadArguments();

        bindClicks();

        return rootView;
    }

    private void loadArguments() {
        shareContent = getArguments().getString("key_content");
        resource = (ResourcesDTO) getArguments().getSerializable("key_res");
    }

    private void bindClicks() {
        mShareWechat.setOnClickListener(this);
        mShareQQ.setOnClickListener(this);

        mClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // When the close button is clicked, neither branch matches and the click only closes the
        // sheet.
        String platform;
        if (v.getId() == R.id.ll_share_wechat) {//微信
            StatisUtils.track("06162", null);
            platform = Wechat.NAME;
            share(platform, shareContent);
        } else  if (v.getId() == R.id.ll_share_qq) {//QQ
            StatisUtils.track("06163", null);
            platform = QQ.NAME;
            share(platform, shareContent);
        }

        // This runs for every click. After a target click, share has only queued the icon work at
        // this point, so the panel opens after the sheet is gone.
        dismiss();

    }

    /**
     * Returns early with a toast, before any icon work, when the QQ or WeChat client is not valid.
     * Other platform names skip the check. The link serves as both the title URL and the URL, and
     * the resource name is the title.
     */
    public void share(final String platform, final String shareContent) {
        final OnekeyShare shareInstance = new OnekeyShare();
        shareInstance.setPlatform(platform);

        if (platform.equals(QQ.NAME)) {
            QQ qq = (QQ) ShareSDK.getPlatform(QQ.NAME);
            if (!qq.isClientValid()) {//未安装则提示
                showToast("QQ未安装!");
                return;
            }
        } else if (platform.equals(Wechat.NAME)) {
            Wechat wechat = (Wechat) ShareSDK.getPlatform(Wechat.NAME);
            if (!wechat.isClientValid()) {//未安装则提示
                showToast("微信未安装!");
                return;
            }
        }


        shareInstance.disableSSOWhenAuthorize();

        shareInstance.setTitle(resource.getResName());
        //分享url
        shareInstance.setTitleUrl(shareContent);
        shareInstance.setText(getActivity().getString(R.string.share_text));
        shareInstance.setUrl(shareContent);

        // These callbacks only show toasts. They fire after the sheet has been dismissed, so they
        // must not touch its views.
        shareInstance.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastHelper.showShortToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastHelper.showShortToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastHelper.showShortToast("取消分享");
            }
        });


        // The icon is prepared on the io scheduler. Then, on the main thread, the image path is
        // set and the share panel is shown, so sharing starts only after prepareImage returns.
        // The activity is taken now: the sheet is dismissed (and detached) while the icon is prepared.
        final Activity activity = getActivity();
        // The single emitted value only triggers the map, and its value is ignored. If
        // prepareImage throws, the error goes to ErrorSubscriber, doOnNext never runs, and no
        // panel appears.
        Observable.just(1)
                .map(new rx.functions.Func1<Integer, String>() {

                    @Override
                    public String call(Integer originFile) {

                        String shareLogoPath = prepareImage(activity);
                        return shareLogoPath;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String imagePath) {
                        shareInstance.setImagePath(imagePath);
                        // The panel is shown with the application instance as its context, not the
                        // captured activity.
                        shareInstance.show(BimApplication.getInstance());
                    }
                })
                .subscribe(new ErrorSubscriber());

    }

    /**
     * The cache file is named after the resource extension only. For example, extension "dwg"
     * gives the file "dwg" in the share logo directory. The first dwg share writes a PNG from
     * getShareIconUri, and later shares of any dwg resource return that same path even if the
     * preview type or status differ. Runs on the io scheduler.
     */
    private String prepareImage(Activity activity) {
        Uri shareIconUri = FileUtil.getShareIconUri(resource.getPreviewType(), resource.getPreviewStatus(), 0, resource.getResExtension());
        File logoCachesDir = CacheDirUtils.getShareLogoDir(activity);
        File previewShareIconFile = new File(logoCachesDir, resource.getResExtension());
        if (!previewShareIconFile.exists()) {
            FileUtil.saveUriAsPng(activity, shareIconUri, previewShareIconFile);
            return previewShareIconFile.getAbsolutePath();
        } else {
            return previewShareIconFile.getAbsolutePath();
        }

    }



    private void showToast(String msg) {
        ToastHelper.showShortToast(msg);

    }

}
