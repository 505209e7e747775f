/*
 * Shows a square icon for a file resource. setResIcon(ResourcesDTO) loads a resized remote
 * thumbnail, while setResIcon(DownloadResInfoPO) decodes the downloaded local file at icon size.
 * When a resource doesn't qualify for a preview, it falls back to the type icon from FileUtil. In
 * both preview paths, a Fresco controller listener swaps in that same default icon if loading
 * fails, so a failed load never leaves the view on a broken image.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.converter.DataMapper;

import java.io.File;

public final class FileIconView extends SimpleDraweeView {
  /**
   * Static entry point that the anonymous failure listeners call to reach the private
   * setDefaultImage for a given view.
   */
  public static final void applyDefaultImage(FileIconView fileIconView, ResourcesDTO dto) {
    fileIconView.setDefaultImage(dto);
  }

  public FileIconView(Context context) {
    super(context);
  }

  public FileIconView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public FileIconView(Context context, AttributeSet attributeSet, int n) {
    super(context, attributeSet, n);
  }

  /**
   * A null dto returns without touching the view, so whatever image was shown before stays
   * visible.
   */
  public final void setResIcon(ResourcesDTO dto) {
    if (dto != null) {
      if (shouldShowThumbnail(dto) == false) {
        setDefaultImage(dto);
      } else {
        BaseControllerListener controllerListener = new BaseControllerListener<Object>(){

          @Override
          public void onFailure(String str, Throwable throwable) {
            super.onFailure(str, throwable);
            // Replaces the failed thumbnail with the type icon for the same dto that was captured
            // when the request was built.
            FileIconView.applyDefaultImage(FileIconView.this, dto);
          }
        };
        Context context = this.getContext();
        // The same pixel size is used for width and height, so the requested thumbnail is square.
        int n = context.getResources().getDimensionPixelOffset(R.dimen.file_icon_width_height);
        // Passing the current controller as the old one lets Fresco reuse it, for example when
        // this view is rebound in a list.
        this.setController(Fresco.newDraweeControllerBuilder().setUri(ImageUrlUtils.getResizedUrl(dto.getResImage(), n, n)).setControllerListener((ControllerListener)((Object)controllerListener)).setOldController(this.getController()).build());
      }
    }
  }

  public final void setResIcon(DownloadResInfoPO dto) {
    if (dto != null) {
      // The downloaded entry is converted once, both for the extension check and for the fallback
      // icon.
      final ResourcesDTO resourcesDTO = DataMapper.toResourcesDTO(dto);
      final BaseControllerListener controllerListener = new BaseControllerListener<Object>(){

        @Override
        public void onFailure(String str, Throwable throwable) {
          super.onFailure(str, throwable);
          FileIconView fileIconView = FileIconView.this;
          ResourcesDTO resourcesDTO2 = resourcesDTO;
          FileIconView.applyDefaultImage(fileIconView, resourcesDTO2);
        }
      };
      // A local preview needs a previewable extension and a download status of exactly 4; any
      // other status shows the type icon.
      if (resourcesDTO.isPreviewableExtension() && dto.getStatus() == 4) {
        // The file path is built as localPath + "/" + fileName, so localPath is expected without a
        // trailing separator.
        Uri uri = Uri.fromFile(new File(dto.getLocalPath() + "/" + dto.getFileName()));
        Context context = this.getContext();
        int n = context.getResources().getDimensionPixelOffset(R.dimen.file_icon_width_height);
        // ResizeOptions asks Fresco to decode the local file down toward n×n, which keeps memory
        // use small for large images.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(n, n)).build();
        this.setController(Fresco.newDraweeControllerBuilder().setOldController(this.getController()).setImageRequest(imageRequest).setControllerListener((ControllerListener)((Object)controllerListener)).build());
        return;
      }
      this.setDefaultImage(resourcesDTO);
    }
  }

  private final void setDefaultImage(ResourcesDTO dto) {
    this.setImageURI(FileUtil.getFileIconUri((boolean)false, (ResourcesDTO)dto));
  }

  /**
   * Returns true only when all of these hold: the extension is previewable, resImage is non-null
   * and non-empty, previewType is 2, and antispamStatus is not 2. For example, previewType 2 with
   * antispamStatus 2 gives false, so the default icon is shown.
   */
  private final boolean shouldShowThumbnail(ResourcesDTO dto) {
    if (dto.isPreviewableExtension()) {
      String string2 = dto.getResImage();
      boolean bl2 = string2 == null || string2.length() == 0;
      if (!bl2 && dto.getPreviewType() == 2 && dto.getAntispamStatus() != 2) {
        return true;
      }
    }
    return false;
  }

}
