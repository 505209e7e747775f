package com.netease.bimdesk.data.rules;

import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;

/**
 * 对资源状态的检查结果
 */

public class ResourceChecks {
  /**
   * Null-safe: a null resource is not previewable.
   */
  public static boolean canPreview(ResourcesDTO resourcesDTO) {
    return EmptyUtils.isNotEmpty(resourcesDTO) && resourcesDTO.isPreviewable();
  }

  /**
   * Unlike canPreview, this throws on a null resource. A null or empty name gives false.
   */
  public static boolean hasName(ResourcesDTO resource) {
    return !StringUtils.isEmpty(resource.getName());
  }
}
