/*
 * Renders one mixed list of BaseVO rows, where each row's view type code picks both the holder
 * built in onCreateViewHolder and the bind method run in onBindViewHolder; the two switches must
 * cover the same codes with matching holder classes or the bind cast fails. The item list is
 * shared with callers by reference through the constructor, getItems and setItems. Clicks go to
 * listeners set through the setters; resource and file rows give a ResourceActionListener
 * resource-level callbacks, while other rows only call onItemClick, which that class makes a
 * no-op.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.SearchActivity;
import com.netease.bimdesk.ui.view.helper.UiHelper;
import com.netease.bimdesk.ui.view.vholder.ChooseFolderVHolder;
import com.netease.bimdesk.ui.view.vholder.CircleIconHolder;
import com.netease.bimdesk.ui.view.vholder.CommentVHolder;
import com.netease.bimdesk.ui.view.vholder.HorizonPeopleHolder;
import com.netease.bimdesk.ui.view.vholder.LabelViewHolder;
import com.netease.bimdesk.ui.view.vholder.OfflineResourceViewHolder;
import com.netease.bimdesk.ui.view.vholder.PeopleViewHolder;
import com.netease.bimdesk.ui.view.vholder.TextViewHolder;
import com.netease.bimdesk.ui.view.widget.FileIconView;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.ui.vo.CreateNewFolderVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate row layouts and to build the bare fallback View for unknown view types.
     */
    private Context context;
    /**
     * Never null: the constructor keeps this empty list when given null, and setItems clears it
     * instead of storing null. Lists passed in are kept, not copied.
     */
    private List<BaseVO> items = new ArrayList<>();
    /**
     * Handed to every choose-folder holder on bind; this class only ever sets it to -1.
     */
    private int selectedPosition = -1;

    /**
     * Most click handlers read this field when the click happens, so replacing it takes effect on
     * bound rows too; only code 113 holders receive it once, at bind.
     */
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Read at click time by label icon and extra rows.
     */
    private ItemDetailClickListener itemDetailListener;
    private CreateFolderClickListener createFolderListener;

    /**
     * Both label listeners are handed to each LabelViewHolder at bind, so a change reaches a row
     * only when it is next bound.
     */
    private LabelViewHolder.CommentClickListener markEditListener;
    private LabelViewHolder.DeleteClickListener markSelectListener;

    public ResourceListAdapter(Context context,
            List<BaseVO> items) {
        this.context = context;
        if (items != null) {
            this.items = items;
        }
    }

    public void setCreateFolderListener(CreateFolderClickListener listener) {
        createFolderListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemDetailListener(ItemDetailClickListener listener) {
        itemDetailListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setMarkEditListener(LabelViewHolder.CommentClickListener listener) {
        markEditListener = listener;
    }

    public void setMarkSelectListener(LabelViewHolder.DeleteClickListener listener) {
        markSelectListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // Out-of-range positions and null entries fall back to the base code 0, which
        // onCreateViewHolder turns into an empty row and onBindViewHolder skips; e.g. a list of
        // size 3 asked for position 3 yields 0.
        if (CollectionUtils.isEmpty(items) || items.size()<=position) {
            return super.getItemViewType(position);
        } else if (items.get(position)!=null) {
            return items.get(position).getViewTypeCode();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        //视图类型码来自 BaseVO.getViewTypeCode()
        switch (viewType) {
            case 102:
                vh = createResourceHolder(parent);
                break;
            case 103:
                vh = createFileHolder(viewType, parent);
                break;
            case 104:
            case 112:
            case 117:
                vh = createMemberHolder(viewType, parent);
                break;
            case 105:
                vh = createProjectNameHolder(parent);
                break;
            case 106:
                vh = createDividerHolder(parent);
                break;
            case 107:
                vh = createDownloadHolder(viewType, parent);
                break;
            case 108:
            case 109:
            case 110:
                vh = createMarkHolder(viewType, parent);
                break;
            case 111:
                vh = createCommentHolder(parent);
                break;
            case 113:
                vh = createChooseFolderHolder(parent);
                break;
            case 114:
                vh = createSearchHolder(parent);
                break;
            case 115:
                vh = createAttachFileHolder(viewType, parent);
                break;
            case 116:
                vh = createItemHolder(viewType, parent);
                break;
            case 118:
            case 119:
                vh = createLabelHolder(viewType, parent);
                break;
            case 121:
                vh = createExtraHolder(viewType, parent);
                break;
            case 1116:
                vh = createCreateFolderHolder(parent);
                break;

            // Any code without a case, including the 0 fallback, gets a bare View, so the list
            // shows an empty row instead of failing.
            default:
                vh = new DividerHolder(new View(context));
        }

        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The code is read again from the item so each cast below matches the holder class created
        // for that same code; a code added to one switch needs the same holder type in the other.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 102:
                bindResourceHolder((ResourceHolder) holder, position);
                break;
            case 103:
                bindFileHolder((FileHolder) holder, position, viewType);
                break;
            case 104:
            case 112:
            case 117:
                bindMemberHolder((HorizonPeopleHolder) holder, position, viewType);
                break;
            case 105:
                bindProjectNameHolder((ProjectNameHolder) holder, position);
                break;
            case 106:
                // Divider rows carry no data, so nothing is bound.
                noOp();
                break;
            case 107:
                bindDownloadHolder((OfflineResourceViewHolder) holder, position, viewType);
                break;
            case 108:
            case 109:
            case 110:
                bindMarkHolder((LabelViewHolder) holder, position, viewType);
                break;
            case 111:
                bindCommentHolder((CommentVHolder) holder, position);
                break;
            case 113:
                bindChooseFolderHolder((ChooseFolderVHolder) holder, position);
                break;
            case 114:
                bindSearchHolder((SearchHolder) holder, position);
                break;
            case 115:
                bindAttachFileHolder((AttachFileHolder) holder, position, viewType);
                break;
            case 116:
                bindItemHolder((PeopleViewHolder) holder, position, viewType);
                break;
            case 118:
            case 119:
                bindLabelHolder((CircleIconHolder) holder, position, viewType);
                break;
            case 121:
                bindExtraHolder((TextViewHolder) holder, position, viewType);
                break;
            case 1116:
                bindCreateFolderHolder((CreateFolderHolder) holder, position);
                break;

        }
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    /**
     * Returns the live list, not a copy; changes made through it show on the next refresh.
     */
    public List<BaseVO> getItems() {
        return items;
    }

    /**
     * Keeps the given list by reference; null empties the current list in place, which also
     * empties any list the caller handed over earlier. Neither branch notifies RecyclerView, so
     * the caller must request a refresh.
     */
    public void setItems(List<BaseVO> items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items.clear();
        }
    }

    /**
     * True when at least one row has code 102 or 103, the two codes bound with resource and file
     * holders; an empty list gives false.
     */
    public boolean hasResourceItem() {
        for (BaseVO vo: items) {
            int t = vo.getViewTypeCode();
            if (t==102)  return true;
            if (t==103) return true;
        }
        return false;
    }

    private RecyclerView.ViewHolder createResourceHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.resource_item, parent, false);
        RecyclerView.ViewHolder vh = new ResourceHolder(itemView);
        return vh;
    }

    private void bindResourceHolder(ResourceHolder holder, int position) {
        // The operator name is cut to 10 characters by StringUtils.ellipsize, or is empty when the
        // resource has no last operator.
        final ResourcesDTO resource = this.items.get(position).getResourceDTO();
        holder.nameView.setText(resource.getResName());
        UserDTO lastOptUser = resource.getLastOptUser();
        String optorName = lastOptUser == null ? "" : StringUtils.ellipsize(lastOptUser.getDisplayName(), 10);
        String updateTime = DateUtils.formatRelative(resource.getModifyTs());
        // Joins operator and relative time with a full-width space before the 更新 suffix; with no
        // operator the text begins with that space.
        holder.updateTimeView.setText(String.format("%s　%s更新", optorName, updateTime));
        // Listeners are reassigned on every bind, so a recycled holder acts on the resource
        // captured here and not on one from an earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ResourceActionListener is checked first because its onItemClick is final and
                // empty; any other listener gets the view and the holder's current adapter
                // position.
                if (itemClickListener != null && itemClickListener instanceof ResourceActionListener) {
                    ((ResourceActionListener) itemClickListener).onResourceClick(resource);
                } else if (itemClickListener != null) {
                    // getAdapterPosition is read when the click happens, so it reflects inserts
                    // and moves since bind; it is NO_POSITION (-1) while the row has no place in
                    // the adapter.
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
        holder.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a ResourceActionListener reacts to this button; a plain ItemClickListener
                // gets nothing from it.
                if (itemClickListener != null && itemClickListener instanceof ResourceActionListener) {
                    ((ResourceActionListener) itemClickListener).onResourceOpen(holder.itemView.getContext(), resource);
                }
            }
        });
        // INVISIBLE rather than GONE keeps the button's space, so the row layout is the same
        // whether or not the resource allows moving or download-only access.
        holder.infoButton.setVisibility(resource.canMove() || resource.hasDownloadOnlyRole() ? View.VISIBLE : View.INVISIBLE);
    }

    private RecyclerView.ViewHolder createChooseFolderHolder(ViewGroup parent) {
        ChooseFolderVHolder holder = new ChooseFolderVHolder(parent);
        return holder;
    }

    private void bindChooseFolderHolder(ChooseFolderVHolder holder, int position) {
        final ResourcesDTO resource = items.get(position).getResourceDTO();
        holder.setSelectedPosition(selectedPosition);
        holder.bind(resource);
        // The holder receives the click listener itself; this adapter installs no click handler
        // for code 113.
        holder.setListener(itemClickListener);
    }

    private RecyclerView.ViewHolder createFileHolder(int viewType, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.file_item, parent, false);
        RecyclerView.ViewHolder vh = new FileHolder(itemView);
        return vh;
    }

    private void bindFileHolder(FileHolder holder, int position, int viewType) {
        final ResourcesDTO resource = this.items.get(position).getResourceDTO();
        holder.nameView.setText(resource.getResName());
        holder.iconView.setResIcon(resource);
        String optorName = resource.getLastOptUser() == null ? "" : StringUtils.ellipsize(resource.getLastOptUser().getDisplayName(), 10);
        String fileSize = FileUtil.formatFileSize(resource.getResSize());
        String updateTime = DateUtils.formatRelative(resource.getModifyTs());
        // The summary puts the formatted file size first, then two full-width spaces, the operator
        // and the relative update time.
        holder.updateTimeView.setText(String.format("%s　　%s　%s更新", fileSize, optorName, updateTime));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && itemClickListener instanceof ResourceActionListener) {
                    // Blocked resources only show a toast and stop; this check sits in the
                    // ResourceActionListener branch, so a plain listener still receives the click.
                    if (resource.isAntispamBlocked()) {
                        ToastHelper.showShortToast(R.string.file_has_sensitive_word);
                        return;
                    }
                    // Previewable files are handed over with the whole live item list, not only
                    // files, so the listener sees the tapped file among its siblings; other files
                    // go to onResourceClick.
                    if (resource.isPreviewableExtension()) {
                        ((ResourceActionListener) itemClickListener).onResourceInFolder(items, resource);
                    } else {
                        ((ResourceActionListener) itemClickListener).onResourceClick(resource);

                    }
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemLayout, holder.getAdapterPosition());
                }
            }
        });
        // Unlike the resource row, the file info button calls onResourceInfo rather than
        // onResourceOpen.
        holder.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && itemClickListener instanceof ResourceActionListener) {
                    ((ResourceActionListener) itemClickListener).onResourceInfo(holder.itemView.getContext(), resource);
                }
            }
        });
    }

    private RecyclerView.ViewHolder createAttachFileHolder(int viewType, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.attach_file_item, parent, false);
        RecyclerView.ViewHolder vh = new AttachFileHolder(itemView);
        return vh;
    }

    /**
     * Attachment rows show only name and icon and report clicks just through onItemClick, which a
     * ResourceActionListener ignores.
     */
    private void bindAttachFileHolder(AttachFileHolder holder, int position, int viewType) {
        final ResourcesDTO resource = this.items.get(position).getResourceDTO();
        holder.nameView.setText(resource.getResName());
        holder.iconView.setResIcon(resource);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemLayout, holder.getAdapterPosition());
                }
            }
        });
    }

    private RecyclerView.ViewHolder createCommentHolder(ViewGroup parent) {
        return new CommentVHolder(parent);
    }

    private void bindCommentHolder(CommentVHolder holder, int position) {
        // The holder binds from the item's CommentDTO; the click reports the position at click
        // time.
        holder.bind(items.get(position).getCommentDTO());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    private RecyclerView.ViewHolder createDownloadHolder(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder vh = new OfflineResourceViewHolder(parent);
        return vh;
    }

    private void bindDownloadHolder(OfflineResourceViewHolder holder, int position, int viewType) {
        // Binds the item's DownloadResInfoPO; both short and long presses report the adapter
        // position at the time of the press.
        holder.bind(this.items.get(position).getDownloadResInfoPO());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                }

                // The long press counts as handled when a listener took it, so no click follows
                // on release.
                return itemLongClickListener != null;
            }
        });
    }

    private RecyclerView.ViewHolder createMarkHolder(int viewType, ViewGroup parent) {
        //详情标记使用详情布局，其余标记使用列表布局
        RecyclerView.ViewHolder vh;
        if (viewType == 110) {
            vh = new LabelViewHolder(parent, viewType, R.layout.mark_detail_item);
        } else {
            // Codes 108 and 109 share the list layout; each holder still receives its own code.
            vh = new LabelViewHolder(parent, viewType, R.layout.mark_list_item);
        }
        return vh;
    }

    private void bindMarkHolder(LabelViewHolder holder, int position, int viewType) {
        final BaseVO vo = items.get(position);
        // holder.bind gets the position from bind time, while the click below reports the position
        // at click time; the two differ if rows move without a rebind.
        holder.bind(vo.getLabelDTO(), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }

            }
        });
        // Both label listeners are passed as they are now, null included, so set them before the
        // rows bind.
        holder.setCommentListener(markEditListener);
        holder.setDeleteListener(markSelectListener);
    }

    private RecyclerView.ViewHolder createMemberHolder(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder vh = new HorizonPeopleHolder(parent);
        return vh;
    }

    private void bindMemberHolder(HorizonPeopleHolder holder, int position, int viewType) {
        final BaseVO item = this.items.get(position);
        // Codes 104, 112 and 117 share this holder; it receives the whole item together with the
        // code.
        holder.bindPerson(item, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    private RecyclerView.ViewHolder createItemHolder(int viewType, ViewGroup parent) {
        return new PeopleViewHolder(parent);
    }

    /**
     * Rows of code 116 get no click handler from this adapter; anything interactive is left to
     * PeopleViewHolder.
     */
    private void bindItemHolder(PeopleViewHolder holder, int position, int viewType) {
        holder.bind(items.get(position), viewType);
    }

    private RecyclerView.ViewHolder createLabelHolder(int viewType, ViewGroup parent) {
        CircleIconHolder holder = new CircleIconHolder(parent);
        return holder;
    }

    private void bindLabelHolder(CircleIconHolder holder, int position, final int viewType) {
        // Only the icon state is set, from the view type; the row's item is not passed to the
        // holder here.
        holder.updateIconState(viewType);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time, and the click is ignored while the row has
                // no adapter position, so the list is never indexed with -1.
                int pos = holder.getAdapterPosition();
                if (itemDetailListener != null && pos != RecyclerView.NO_POSITION) {
                    itemDetailListener.onItemDetailClick(holder.itemView, pos, viewType, items.get(pos));
                }
            }
        });
    }

    private RecyclerView.ViewHolder createExtraHolder(int viewType, ViewGroup parent) {
        TextViewHolder holder = new TextViewHolder(parent);
        return holder;
    }

    private void bindExtraHolder(TextViewHolder holder, int position, final int viewType) {
        // Code 121 binds the item and code to a TextViewHolder and, like label icon rows, reports
        // clicks through the detail listener along with the item.
        holder.bind(items.get(position), viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemDetailListener != null && pos != RecyclerView.NO_POSITION) {
                    itemDetailListener.onItemDetailClick(holder.itemView, pos, viewType, items.get(pos));
                }
            }
        });
    }

    private RecyclerView.ViewHolder createProjectNameHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.prj_name_item, parent, false);
        RecyclerView.ViewHolder vh = new ProjectNameHolder(itemView);
        return vh;
    }

    private void bindProjectNameHolder(ProjectNameHolder holder, int position) {
        // Only the project title is shown; clicks report the row through onItemClick.
        String prjName = items.get(position).getProjectTitle();
        holder.nameView.setText(prjName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Divider rows inflate a fixed divider layout and are never bound.
     */
    private RecyclerView.ViewHolder createDividerHolder(ViewGroup parent) {
        RecyclerView.ViewHolder vh
                = new DividerHolder(LayoutInflater.from(context).inflate(R.layout.divide_line_style_one_item, parent, false));
        return vh;
    }

    private RecyclerView.ViewHolder createSearchHolder(ViewGroup parent) {
        RecyclerView.ViewHolder vh
                = new SearchHolder(LayoutInflater.from(context).inflate(R.layout.file_list_search_item, parent, false));
        return vh;
    }

    /**
     * Package-private, unlike the other bind methods. It only stores the project id; the holder's
     * own click handler uses it.
     */
    void bindSearchHolder(SearchHolder holder, int position) {
        final BaseVO item = this.items.get(position);
        holder.setPrjId(item.getPrjId());
    }


    private RecyclerView.ViewHolder createCreateFolderHolder(ViewGroup parent) {
        CreateFolderHolder holder
                = new CreateFolderHolder(LayoutInflater.from(context).inflate(R.layout.create_new_folder_list_item, parent, false));
        return holder;
    }

    /**
     * Holds the two views whose opacity shows whether folder creation is granted.
     */
    private static class CreateFolderHolder extends RecyclerView.ViewHolder {
        private View innerView;
        public TextView labelView;

        public CreateFolderHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.label_new_folder);
            innerView = itemView.findViewById(R.id.inner_create);
        }
    }

    private void bindCreateFolderHolder(final CreateFolderHolder holder, int position) {
        final BaseVO item = this.items.get(position);
        // A null item leaves the holder with whatever opacity and listener it kept from an earlier
        // bind.
        if (item == null) {
            return;
        }
        final CreateNewFolderVO folder = item.getCreateFolderInfo();
        // When creation is not granted the label drops to half opacity and the inner view to 0.6;
        // when granted both are fully opaque.
        holder.labelView.setAlpha(folder.isGranted() ? 1.0f : 0.5f);
        holder.innerView.setAlpha(folder.isGranted() ? 1.0f : 0.6f);
        // The click is set only when a listener exists at bind time, and it fires whether or not
        // creation is granted; the listener gets the folder and can check isGranted itself.
        if (createFolderListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createFolderListener.onCreateFolderClick(folder);
                }
            });
        }
    }

    /**
     * Registers itself as click handler once at creation; each bind only updates prjId.
     */
    private class SearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        String prjId;

        public SearchHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a project id the click does nothing: no tracking event and no search screen.
            if (StringUtils.isEmpty(prjId)) {
                return;
            }
            // Records a tracking event with a null parameter map before opening the search screen
            // for this project.
            StatisUtils.track("01122", (Map) null);
            SearchActivity.start(v.getContext(), prjId);
        }

        public void setPrjId(String prjId) {
            this.prjId = prjId;
        }
    }

    private void noOp() {
    }

    /**
     * Serves both code 106 rows and the bare fallback View built for unknown codes.
     */
    private class DividerHolder extends RecyclerView.ViewHolder {
        public DividerHolder(View itemView) {
            super(itemView);

        }

    }

    private class ResourceHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows ViewHolder.itemView but is given the same view, so either reference works.
         */
        public View itemView;
        public TextView nameView;
        public TextView updateTimeView;
        public ImageButton infoButton;

        public ResourceHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = (TextView) itemView.findViewById(com.chuangji.bimdesktop.R.id.res_name_tv);
            updateTimeView = (TextView) itemView.findViewById(R.id.tv_res_update);
            infoButton = (ImageButton) itemView.findViewById(R.id.btn_file_info);
            // Widens the info button's touch area inside its row by 10 dp, converted to pixels.
            UiHelper.expandTouchArea(itemView, infoButton, DimenUtils.dpToPx(10));
        }
    }

    private class FileHolder extends RecyclerView.ViewHolder {
        /**
         * The row root; bindFileHolder attaches its click handler here.
         */
        public View itemLayout;
        public TextView nameView;
        public TextView updateTimeView;
        public FileIconView iconView;
        public View infoButton;

        public FileHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView;
            nameView = (TextView) itemView.findViewById(com.chuangji.bimdesktop.R.id.res_name_tv);
            iconView = (FileIconView) itemView.findViewById(R.id.res_type_iv);
            updateTimeView = (TextView) itemView.findViewById(R.id.tv_res_update);
            infoButton = itemView.findViewById(R.id.btn_file_info);
            UiHelper.expandTouchArea(itemView, infoButton, DimenUtils.dpToPx(10));
        }
    }

    private class AttachFileHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public TextView nameView;
        public FileIconView iconView;
        public AttachFileHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView;
            nameView = (TextView) itemView.findViewById(com.chuangji.bimdesktop.R.id.res_name_tv);
            iconView = (FileIconView) itemView.findViewById(R.id.res_type_iv);
        }
    }

    private class ProjectNameHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ProjectNameHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.prj_name_tv);
        }
    }

    /**
     * Generic row callback; position is the adapter position at click time and is -1 where the row
     * has none.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Used by label icon and extra rows; passes the view type code and the row's item along with
     * the position.
     */
    public interface ItemDetailClickListener {
        void onItemDetailClick(View view, int position, int viewType, BaseVO baseVO);
    }

    public interface CreateFolderClickListener {
        void onCreateFolderClick(CreateNewFolderVO folderVO);
    }

    /**
     * Lets a listener take resource-level callbacks from resource and file rows instead of
     * positions. Its onItemClick is final and empty, so rows that only call onItemClick (comments,
     * marks, members, downloads, project names, attachments) do nothing for such a listener.
     * onResourceInfo and onResourceOpen default to doing nothing.
     */
    public static abstract class ResourceActionListener implements ItemClickListener {
        @Override
        public final void onItemClick(View view, int position) {

        }

        public void onResourceInfo(Context context, ResourcesDTO res) {

        }

        public void onResourceOpen(Context context, ResourcesDTO res) {

        }

        /**
         * Called when a resource row is tapped and when a tapped file is not previewable.
         */
        public abstract void onResourceClick(ResourcesDTO res);

        /**
         * Receives the whole live item list and the tapped file when its extension is previewable.
         */
        public abstract void onResourceInFolder(List<BaseVO> res, ResourcesDTO target);
    }

}
