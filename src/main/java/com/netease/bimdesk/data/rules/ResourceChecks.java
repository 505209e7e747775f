package com.netease.bimdesk.data.rules;

import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.vo.AppInfo;

/**
 * 对资源状态的检查结果
 */

public class ResourceChecks {
  /**
   * Null-safe: a null resource is not shared.
   */
  public static boolean canPreview(ResourcesDTO resourcesDTO) {
    return EmptyUtils.isNotEmpty(resourcesDTO) && resourcesDTO.isShared();
  }

  /**
   * Unlike canPreview, this throws on a null resource. A null or empty approval id (prsId) gives false.
   */
  public static boolean hasName(ResourcesDTO resource) {
    return !StringUtils.isEmpty(resource.getPrsId());
  }

  /**
   * A resource whose author is the signed-in user is editable whatever its role says.
   */
  public static boolean isEditable(ResourcesDTO resource) {
    return !StringUtils.isEmpty(resource.getAuthorId())
        && resource.getAuthorId().equals(AppInfo.getInstance().getUserId());
  }
}
