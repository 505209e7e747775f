/*
 * Builds BaseVO rows from a view-type code, either for one payload or for each element of a list.
 */
package com.netease.bimdesk.ui.vo;

import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class Mapper {
    public static BaseVO from(int viewTypeCode,Object itemData){
        BaseVO vo = new BaseVO(viewTypeCode,itemData);
        return vo;
    }
    /**
     * Elements keep their order and all share the one code. When CollectionUtils reports the list
     * empty, a new empty list comes back rather than null.
     */
    public static List<BaseVO> from(int viewTypeCode, List list){
        List<BaseVO> vos = new ArrayList<>();
        if(CollectionUtils.isEmpty(list)){
            return vos;
        }
        for (Object o:list) {
            BaseVO vo = from(viewTypeCode,o);
            vos.add(vo);
        }
        return vos;
    }
}
