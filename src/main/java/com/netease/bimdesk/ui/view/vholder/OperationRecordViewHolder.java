/*
 * Sends an analytics event for the held record, choosing the statistic id from the leading digits
 * of its event type.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.bimdesk.data.entity.OperationRecordDTO;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StatisUtils;

public class OperationRecordViewHolder extends RecyclerView.ViewHolder {

    public OperationRecordViewHolder(View itemView) {
        super(itemView);
    }

    OperationRecordDTO record;

    /**
     * 按操作类型前缀上报统计
     */
    protected void trackOperation() {
        // An event type of 1003 becomes "1003", matches "10" and tracks "01177". An event type of
        // 1105 matches "11" and tracks "01176". Any other prefix returns without tracking, and an
        // empty record does nothing.
        if (EmptyUtils.isNotEmpty(record)) {
            String opType       = String.valueOf(record.getEventType());
            String statisticNum = "";
            if (opType.startsWith("10"))
                statisticNum = "01177";
            else if (opType.startsWith("11"))
                statisticNum = "01176";
            else {
                return;
            }

            StatisUtils.track(statisticNum, null);

        }
    }
}
