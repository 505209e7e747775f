/*
 * Builds ImagePreviewBO objects for showing an image from three sources: a server resource, a
 * pending upload's local photo, or a downloaded file. Server resources supply their image field as
 * the URI, while the two local sources get a file URI built from a path on disk.
 */
package com.netease.bimdesk.domain.converter;

import android.net.Uri;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;

import java.io.File;

public class ImagePreviewMapper {

    /**
     * There is no null check, so a null DTO throws.
     */
    public static ImagePreviewBO toImagePreview(ResourcesDTO resourcesDTO) {
        ImagePreviewBO imagePreviewBO = new ImagePreviewBO();

        imagePreviewBO.setResName(resourcesDTO.getResName());
        imagePreviewBO.setPrjId(resourcesDTO.getPrjId());
        imagePreviewBO.setResId(resourcesDTO.getResId());
        imagePreviewBO.setVersionId(resourcesDTO.getVersionId());
        imagePreviewBO.setUri(resourcesDTO.getResImage());

        return imagePreviewBO;
    }

    /**
     * When the wrapper holds no photo file, the BO is returned with none of its fields set.
     */
    public static ImagePreviewBO toImagePreviewFromUpload(UploadWrapperPO uploadWrapperPO) {
        ImagePreviewBO imagePreviewBO = new ImagePreviewBO();

        PhotoFilePO photoFilePO = uploadWrapperPO.getPhotoFile();
        if (photoFilePO != null) {
            imagePreviewBO.setResName(photoFilePO.getLocalFileName());
            imagePreviewBO.setPrjId(photoFilePO.getPrjId());
            // Uri.fromFile turns the local path into a file URI string, so the preview reads from
            // disk.
            imagePreviewBO.setUri(Uri.fromFile(new File(photoFilePO.getLocalPath())).toString());
            imagePreviewBO.setVersionId(-1);
            imagePreviewBO.setResId("");
        }

        return imagePreviewBO;
    }

    public static ImagePreviewBO toImagePreviewFromDownload(DownloadResInfoPO downloadResInfoPO) {
        ImagePreviewBO imagePreviewBO = new ImagePreviewBO();

        imagePreviewBO.setResName(downloadResInfoPO.getFileName());
        imagePreviewBO.setPrjId(downloadResInfoPO.getProjId());
        imagePreviewBO.setResId(downloadResInfoPO.getResId());
        imagePreviewBO.setVersionId(downloadResInfoPO.getVersionId());
        imagePreviewBO.setUri(Uri.fromFile(new File(downloadResInfoPO.getLocalPath(), downloadResInfoPO.getFileName())).toString());

        return imagePreviewBO;
    }
}
