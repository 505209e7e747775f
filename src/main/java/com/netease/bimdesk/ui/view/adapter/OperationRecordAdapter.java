/*
 * Lists operation records in a RecyclerView, using each record's event type directly as its view
 * type. setRecords first strips records whose type is not in OPERATION_EVENT_TYPES, then stores
 * the rest. onCreateViewHolder sorts the allowed types into add-style, delete-style and notice
 * holders, and onBindViewHolder hands the record at each position to whichever holder came back.
 * Every type in OPERATION_EVENT_TYPES has a case in that switch, so filtered records always get a
 * holder.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.OperationRecordDTO;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.vholder.RecordAddVHolder;
import com.netease.bimdesk.ui.view.vholder.RecordDeleteVHolder;
import com.netease.bimdesk.ui.view.vholder.RecordNoticeVHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class OperationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Allow-list checked by removeUnsupported. A type added here also needs a case in
     * onCreateViewHolder, whose default returns no holder.
     */
    public static final List<Integer> OPERATION_EVENT_TYPES = Arrays.asList(
            100101, 100102, 100103, 100104, 100105, 100106,
            100201, 100202, 100203, 100204, 100205,
            100301, 100302,
            100401,
            110101, 110102, 110103, 110104, 110105, 110106,
            110201, 110202, 110203, 110204, 110205, 110206, 110207, 110208, 110209, 110210,
            110301, 110302, 110303, 110304, 110305, 110306, 110307, 110308,
            110401, 110402, 110403, 110404, 110405, 110406, 110407, 110408, 110409,
            100206, 100207);
    /**
     * Holds only records that passed the allow-list filter.
     */
    private List<OperationRecordDTO> records = new ArrayList<>();
    /**
     * Passed to add-style and delete-style holders when they are created.
     */
    private BaseActivity activity;

    public OperationRecordAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end give -1, which has no case in onCreateViewHolder.
        return records != null && position < records.size() ? records.get(position).getEventType() : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100101:
            case 100102:
            case 100103:
            case 100104:
            case 100105:
            case 100106:
            case 100201:
            case 100203:
            case 100204:
            case 100205:
            case 100206:
            case 100207:
            case 100302:
            case 100401:
            case 110101:
            case 110103:
            case 110104:
            case 110105:
            case 110201:
            case 110203:
            case 110204:
            case 110205:
            case 110207:
            case 110208:
            case 110209:
            case 110210:
            case 110301:
            case 110302:
            case 110304:
            case 110305:
            case 110306:
            case 110401:
            case 110402:
            case 110404:
            case 110405:
            case 110406:
            case 110408:
                return new RecordAddVHolder(parent, activity);
            case 100202:
            case 110102:
            case 110106:
            case 110202:
            case 110206:
            case 110303:
            case 110307:
            case 110308:
            case 110403:
            case 110407:
            case 110409:
                return new RecordDeleteVHolder(parent, activity);
            case 100301:
                return new RecordNoticeVHolder(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bindRecord is called; all three receive the record at
        // this position.
        if (holder instanceof RecordDeleteVHolder) {
            ((RecordDeleteVHolder) holder).bindRecord(records.get(position));
        } else if (holder instanceof RecordNoticeVHolder) {
            ((RecordNoticeVHolder) holder).bindRecord(records.get(position));
        } else if (holder instanceof RecordAddVHolder) {
            ((RecordAddVHolder) holder).bindRecord(records.get(position));
        } else {
            DebugLog.verboseWithTag("Record", "holder类型错误");
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Filtering runs before the reset, so an empty or fully unsupported list with reset true still
     * clears the adapter. No notify call is made here, so callers must notify RecyclerView
     * themselves.
     */
    public void setRecords(List<OperationRecordDTO> list, boolean reset) {
        removeUnsupported(list);
        if (reset) {
            records.clear();
        }
        records.addAll(list);
    }

    /**
     * Removes entries from the caller's own list through the iterator, so that list must support
     * removal. Fixed-size or unmodifiable lists throw UnsupportedOperationException. Example:
     * records with types 110303 and 999999 leave only the 110303 record.
     */
    private void removeUnsupported(List<OperationRecordDTO> list) {
        for (Iterator<OperationRecordDTO> iterator = list.iterator(); iterator.hasNext(); ) {
            OperationRecordDTO record = iterator.next();
            if (!OPERATION_EVENT_TYPES.contains(record.getEventType())) {
                iterator.remove();
            }
        }
    }
}
