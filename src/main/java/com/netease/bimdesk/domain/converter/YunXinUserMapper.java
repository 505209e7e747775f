/*
 * Copies the accid and token pair between YunXinUserPO and YunXinUserDTO in both directions.
 */
package com.netease.bimdesk.domain.converter;

import com.netease.bimdesk.data.entity.YunXinUserDTO;
import com.netease.bimdesk.data.entity.YunXinUserPO;

public class YunXinUserMapper {

    public static YunXinUserDTO toYunXinUserDTO(YunXinUserPO po) {
        if (po == null) {
            return null;
        }
        YunXinUserDTO dto = new YunXinUserDTO();
        dto.setAccid(po.getAccid());
        dto.setToken(po.getToken());
        return dto;
    }

    /**
     * Unlike toYunXinUserDTO, this has no null check, so a null DTO throws.
     */
    public static YunXinUserPO toYunXinUserPO(YunXinUserDTO dto) {
        YunXinUserPO po = new YunXinUserPO();
        po.setAccid(dto.getAccid());
        po.setToken(dto.getToken());
        return po;
    }

}
