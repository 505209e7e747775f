/*
 * Displays a mixed list of notice, approval, member and search models in a RecyclerView, with a
 * row layout chosen per model. getItemViewType sends each model through ViewTypeResolver, which
 * turns its class into an integer code; for notices the code comes from the event type, and for
 * CommonViewPO from its own view type. onCreateViewHolder hands that code to the shared
 * ViewHolderFactory, and bindViewHolder fills the resulting BaseItemHolder. Codes the factory does
 * not know produce a blank row that is never bound. The factory field must be set before the first
 * holder is created, for example by NoticesAdapterMembersInjector.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.data.entity.ApproveProcessSpeedDTO;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.CommonViewPO;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.SearchResourceDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.vholder.ApproveMessageVHolder;
import com.netease.bimdesk.ui.view.vholder.ApproveProcessInfoHolder;
import com.netease.bimdesk.ui.view.vholder.ApproveProcessSpeedHolder;
import com.netease.bimdesk.ui.view.vholder.BaseItemHolder;
import com.netease.bimdesk.ui.view.vholder.MemberAddMinusViewHolder;
import com.netease.bimdesk.ui.view.vholder.MemberViewHolder;
import com.netease.bimdesk.ui.view.vholder.NoticeAnnounceViewHolder;
import com.netease.bimdesk.ui.view.vholder.NoticeApproveVHolder;
import com.netease.bimdesk.ui.view.vholder.NoticeCardVHolder;
import com.netease.bimdesk.ui.view.vholder.NoticeLabelVHolder;
import com.netease.bimdesk.ui.view.vholder.NoticeProjectApproveVHolder;
import com.netease.bimdesk.ui.view.vholder.NoticeProjectVHolder;
import com.netease.bimdesk.ui.view.vholder.NoticeSystemVHolder;
import com.netease.bimdesk.ui.view.vholder.ProcessSpeedTitleHolder;
import com.netease.bimdesk.ui.view.vholder.ProjectMessageVHolder;

import java.util.ArrayList;
import java.util.List;

public final class NoticesAdapter extends RecyclerView.Adapter {

    /**
     * Set from outside rather than in a constructor; createItemHolder dereferences it, so it must
     * be non-null before RecyclerView asks for its first holder.
     */
    public ViewHolderFactory viewHolderFactory;
    /**
     * Rows in display order; an index into this list is the adapter position used by every other
     * method.
     */
    private List<Visitable> viewModels = new ArrayList<>();
    /**
     * Null until setItemClickListener is called; it is handed as is to the holders of
     * click-enabled models.
     */
    private ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The blank placeholder row made in onCreateViewHolder is not a BaseItemHolder, so it
        // arrives in bindViewHolder as null and neither data nor a listener is bound to it.
        bindViewHolder(holder instanceof BaseItemHolder ? (BaseItemHolder) holder : null, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type the factory has no case for, such as 0 or 2, gets an empty placeholder row.
        BaseItemHolder holder = createItemHolder(parent, viewType);
        if (holder != null) {
            // The cast relies on every holder the factory builds being both a BaseItemHolder and a
            // RecyclerView view holder.
            return (RecyclerView.ViewHolder) holder;
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public int getItemViewType(int position) {
        // A new ViewTypeResolver is made for each call, and the model's accept picks the resolver
        // overload for its own class. Example: a NoticesMessageDTO with event type 100301 gives
        // 101, which the factory turns into NoticeAnnounceViewHolder.
        return viewModels.get(position).accept(new ViewTypeResolver());
    }

    /**
     * Sits between onCreateViewHolder and the factory; it returns null for any view type the
     * factory has no case for.
     */
    public BaseItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    /**
     * Data is bound for every real holder, but the click listener is attached only for
     * ApproveProcessSpeedDTO, ApproveProcessInfoDTO and CommonViewPO rows, so other rows get no
     * click handling from this adapter.
     */
    public void bindViewHolder(BaseItemHolder holder, int position) {
        if (holder != null) {
            //noinspection unchecked
            holder.bindItem(viewModels.get(position));
        }
        Visitable model = viewModels.get(position);
        if (model instanceof ApproveProcessSpeedDTO || model instanceof ApproveProcessInfoDTO || model instanceof CommonViewPO) {
            if (holder != null) {
                //noinspection unchecked
                holder.bindClickListener(itemClickListener, viewModels.get(position), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }


    /**
     * With reset true the list is replaced, and with false the items are appended after the
     * current ones. Neither path notifies RecyclerView, so callers must call a notify method
     * afterward. A null list makes addAll throw.
     */
    public final void setViewModels(List<?extends Visitable> list, boolean reset) {
        if (reset) {
            viewModels.clear();
        }
        viewModels.addAll(list);
    }

    /**
     * Appends one row at the end without notifying RecyclerView.
     */
    public final void addViewModel( Visitable viewModel) {
        viewModels.add(viewModel);
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the model and adapter position for click-enabled rows; each holder's
     * bindClickListener decides when to call it.
     */
    public interface ItemClickListener {
        void onItemClick(Visitable viewModel, int position);
    }

    /**
     * Maps a view-type code to a new holder. Notice and approval-message holders receive the
     * repository; the other holders receive only the parent.
     */
    public static final class ViewHolderFactory {
        /**
         * Set by ViewHolderFactoryMembersInjector when the factory is built through
         * ViewHolderFactoryProvider, and passed on unchecked to the holders that take it.
         */
        public BimRepository repository;


        public BaseItemHolder createViewHolder(ViewGroup parent, int viewType) {
            BaseItemHolder holder = null;
            switch (viewType) {
                case 103:
                    holder = new NoticeProjectVHolder(parent, repository);
                    break;
                case 102:
                    holder = new NoticeProjectApproveVHolder(parent, repository);
                    break;
                case 104:  // 卡片通知
                    holder = new NoticeCardVHolder(parent, repository);
                    break;
                case 105: // 标签通知
                    holder = new NoticeLabelVHolder(parent, repository);
                    break;
                case 106:
                    holder = new NoticeSystemVHolder(parent, repository);
                    break;
                case 101:
                    holder = new NoticeAnnounceViewHolder(parent, repository);
                    break;
                case 107:
                    holder = new NoticeApproveVHolder(parent,repository);
                    break;
                case 108:
                    holder = new ProjectMessageVHolder(parent,repository);
                    break;
                case 301:
                    holder = new ApproveMessageVHolder(parent,repository);
                    break;
                case 302:
                    holder = new ApproveProcessSpeedHolder(parent);
                    break;
                case 303:
                    holder = new ProcessSpeedTitleHolder(parent);
                    break;
                case 304:
                    holder = new ApproveProcessInfoHolder(parent);
                    break;
                case 401:
                    holder = new MemberViewHolder(parent);
                    break;
                case 402:
                    holder = new MemberAddMinusViewHolder(parent);
                    break;
                default:
                    // Unknown codes, including 0 and 2 from ViewTypeResolver, are only logged; the
                    // method then returns null and the adapter falls back to a blank row.
                    DebugLog.error("Notice exception Viewtype" + viewType);
            }
            return holder;

        }

    }

    /**
     * Turns each model class into the integer code that ViewHolderFactory switches on; a model
     * gets a real row only when both switches agree on its code.
     */
    public static final class ViewTypeResolver implements ViewTypeVisitor {
        @Override
        public int getViewType(NoticesMessageDTO noticesMessageDTO) {
            int viewType = 0;
            // Notice event types are grouped onto one layout per family. Example: 110303 falls in
            // the card group and yields 104, which the factory turns into NoticeCardVHolder.
            switch (noticesMessageDTO.getEventType()) {
                case 100102:  // 项目通知
                case 100104:
                case 100105:
                case 100106:
                case 100110:
                case 100202:
                case 100203:
                case 100204:
                case 100302:
                case 100303:
                case 100304:
                    viewType = 103;
                    break;
                case 100101:  // 项目审批通知
                    viewType = 102;
                    break;
                case 110202: // 卡片通知
                case 110203:
                case 110204:
                case 110206:
                case 110209:
                case 110210:
                case 110301:
                case 110302:
                case 110303:
                case 110304:
                case 110305:
                case 110307:
                case 110308:
                case 110401:
                case 110402:
                case 110403:
                case 110404:
                case 110405:
                case 110407:
                case 110415:
                case 110416:
                case 110417:
                case 110418:
                case 110419:
                    viewType = 104;
                    break;
                case 120101: // 标签通知
                case 120102:
                case 120103:
                case 120104:
                    viewType = 105;
                    break;
                case 100301:
                    viewType = 101;
                    break;
                case 100401:
                    viewType = 106;
                    break;
                case 130101:
                case 130102:
                case 130103:
                case 130104:
                case 130105:
                case 130106:
                    viewType = 107;
                    break;
                case 100111:
                case 100208:
                case 100209:
                    viewType = 108;
                    break;
                default:
                    // Unlisted event types keep viewType 0, which the factory has no case for, so
                    // such notices show as blank rows.
                    DebugLog.error("Notice exception eventtype" + noticesMessageDTO.getEventType());
            }
            return viewType;
        }


        @Override
        public int getViewType(ApproveTaskDTO approveTaskDTO) {
            return 301;
        }

        @Override
        public int getViewType(ApproveProcessSpeedDTO processSpeedDTO) {
            return 302;
        }

        @Override
        public int getViewType(ApproveProcessInfoDTO info) {
            return 304;
        }

        @Override
        public int getViewType(SearchResourceDTO searchResourceDTO) {
            // ViewHolderFactory has no case for 2, so search results get a blank placeholder row
            // in this adapter.
            return 2;
        }

        @Override
        public int getViewType(CommonViewPO po) {
            // Add and minus member entries share the 402 layout; any other CommonViewPO view type
            // falls through to 0 and gets a blank row.
            int viewType = po.getViewType();
            if (viewType == CommonViewPO.PRJ_MEM_ADD || viewType == CommonViewPO.PRJ_MEM_MINUS) {
                return 402;
            }
            if (viewType == CommonViewPO.APV_SPEED_TITLE) {
                return 303;
            }
            return 0;
        }

        @Override
        public int getViewType(UserDTO userDTO) {
            return 401;
        }
    }
}
