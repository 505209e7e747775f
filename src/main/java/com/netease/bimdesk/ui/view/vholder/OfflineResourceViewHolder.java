/*
 * Shows one offline resource row. bind fills in the name, the project path line and a type icon,
 * then picks a state view from the record's status code. Statuses 0 and 1 show the downloaded size
 * and a progress bar. Statuses 2 and 3 dim the row and show a resume prompt over a faded bar.
 * Status 4 shows the full file size and hides the bar. Each state method sets the row's alphas and
 * the bar's visibility afresh, so a recycled row takes on the new state's look.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.ui.view.widget.FileIconView;

public class OfflineResourceViewHolder extends RecyclerView.ViewHolder {


    private TextView nameTv;
    private TextView prjPathTv;
    private TextView sizeTv;
    private TextView sizeUnitTv;
    private FileIconView typeIcon;
    private ProgressBar progressBar;
    /**
     * The record from the last bind; the state methods read the file length and progress from it.
     */
    private DownloadResInfoPO resInfo;

    public OfflineResourceViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_resource_item, parent, false));
        nameTv = itemView.findViewById(com.chuangji.bimdesktop.R.id.res_name_tv);
        prjPathTv = itemView.findViewById(R.id.res_prj_and_path_tv);
        sizeTv = itemView.findViewById(R.id.res_size_tv);
        sizeUnitTv = itemView.findViewById(R.id.res_size_unit_tv);
        typeIcon = itemView.findViewById(R.id.res_type_iv);
        progressBar = itemView.findViewById(R.id.download_progress_bar);
    }

    public void bind(DownloadResInfoPO resInfo) {
        if (resInfo == null) {
            return;
        }
        this.resInfo = resInfo;
        nameTv.setText(resInfo.getFileName());
        // Without a prsId, the line joins the project title and file path with a slash, e.g. "Site
        // A/docs/plan.dwg"; with a prsId, it shows the prsTitle alone.
        if (StringUtils.isEmpty(resInfo.getPrsId())) {
            prjPathTv.setText(resInfo.getPrjTitle() + "/" + resInfo.getFilePath());
        } else {
            prjPathTv.setText(resInfo.getPrsTitle());
        }

        // An initial icon comes from the preview type, preview status and extension; each state
        // method then calls setResIcon with the whole record.
        Uri iconUri = FileUtil.resolveIconUri(false, false, resInfo.getPreviewType(),
                resInfo.getPreviewStatus(), 0, resInfo.getFileExtension());
        typeIcon.setImageURI(iconUri);

        // A status outside 0 to 4 matches no case, so the size and progress views keep whatever an
        // earlier bind left.
        switch (this.resInfo.getStatus()) {
            case 0:
                showDownloading(resInfo);
                break;
            case 1:
                showDownloading(resInfo);
                break;
            case 2:
                showPaused(resInfo);
                break;
            case 3:
                showPaused(resInfo);
                break;
            case 4:
                showCompleted(resInfo);
                break;
        }
    }


    /**
     * 显示文件完整信息
     */
    private void showCompleted(DownloadResInfoPO resInfo) {
        nameTv.setAlpha(1f);
        prjPathTv.setAlpha(1f);
        typeIcon.setAlpha(1f);

        updateIcon(resInfo);
        // The size views change only when splitFileSize returns a two-part result (number and
        // unit); otherwise they keep their earlier text.
        String[] arr = FileUtil.splitFileSize(this.resInfo.getFileLength());
        if (arr != null && arr.length == 2) {
            sizeTv.setText(arr[0]);
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setTextColor(Color.parseColor("#272934"));
            sizeUnitTv.setText(arr[1]);
            sizeUnitTv.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void updateIcon(DownloadResInfoPO resInfo) {
        typeIcon.setResIcon(resInfo);
    }

    private void showDownloading(DownloadResInfoPO resInfo) {
        nameTv.setAlpha(1f);
        prjPathTv.setAlpha(1f);
        typeIcon.setAlpha(1f);

        updateIcon(resInfo);
        // Shows the amount downloaded so far as file length times progress percent over 100.0. For
        // example, a length of 2,000,000 at progress 50 passes 1,000,000.0 to splitFileSize.
        String[] arr = FileUtil.splitFileSize(this.resInfo.getFileLength() * this.resInfo.getProgress() / 100.0);
        if (arr != null && arr.length == 2) {
            sizeTv.setText(arr[0]);
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setTextColor(Color.parseColor("#272934"));
            sizeUnitTv.setText(arr[1]);
            sizeUnitTv.setVisibility(View.VISIBLE);
        }
        // The bar is made fully opaque here because the paused state on the same holder leaves it
        // at half alpha.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAlpha(1f);
        updateProgress();
    }

    private void updateProgress() {
        int progress = this.resInfo.getProgress();
        progressBar.setProgress(progress);
    }

    private void showPaused(DownloadResInfoPO resInfo) {
        nameTv.setAlpha(.5f);
        prjPathTv.setAlpha(.5f);
        typeIcon.setAlpha(.5f);

        updateIcon(resInfo);
        // The size slot is reused for a fixed resume prompt in an accent color. The unit is hidden
        // with INVISIBLE so the row keeps its layout, and the bar stays visible at half alpha to
        // show how far the download got.
        sizeTv.setText("继续下载");
        sizeTv.setTextColor(Color.parseColor("#e63981"));
        sizeTv.setVisibility(View.VISIBLE);
        sizeUnitTv.setVisibility(View.INVISIBLE);

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAlpha(.5f);
        updateProgress();
    }

}
