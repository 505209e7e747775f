/*
 * Fills a caller-supplied map with tracking event definitions. Each string code is bound to a
 * StatisUtils.EventConfig built from a category, an event name and a readable label, and some
 * approval entries add a fourth string. The single static method only writes into the map it is
 * given and returns nothing, so the caller owns the map and must pass a non-null, writable one
 * before looking codes up in it. Many codes share a category and event name and differ only in
 * label or fourth value, so the code, not the event name, is what identifies an entry.
 */
package com.netease.bimdesk.util;

import java.util.Map;

/**
 * Holds no state of its own; all work happens in the static method, so callers never need an
 * instance.
 */
public class TrackingEvents {
    /**
     * Runs a fixed sequence of put calls and nothing else. Map.put replaces any value already
     * stored under the same code, so calling this twice, or on a map that already holds one of
     * these codes, leaves this method's values in place. A null map fails with
     * NullPointerException on the first put, before any entry is written. No key repeats within
     * the method, so each code yields exactly one entry.
     */
    public static void registerEvents(Map<String, StatisUtils.EventConfig> eventMap) {
        // login
        eventMap.put("00001", new StatisUtils.EventConfig("login", "_pwlogin_click", "密码登录"));
        // Login codes run contiguously from 00001 to 00005, all under category "login", and every
        // event name here starts with an underscore.
        eventMap.put("00002", new StatisUtils.EventConfig("login", "_regist_click", "注册"));
        eventMap.put("00003", new StatisUtils.EventConfig("login", "_forgetpassword_click", "忘记密码"));
        eventMap.put("00004", new StatisUtils.EventConfig("login", "_message_click", "短信登录入口"));
        eventMap.put("00005", new StatisUtils.EventConfig("login", "_mglogin_click", "短信登录"));

        //hamburger
        eventMap.put("02201", new StatisUtils.EventConfig("hamburger", "hamburger_show", "导航展示"));
        // Within the hamburger group only 02201 is a show event; codes 02202 to 02208 are all
        // clicks.
        eventMap.put("02202", new StatisUtils.EventConfig("hamburger", "allproject_click", "进入全部项目"));
        eventMap.put("02203", new StatisUtils.EventConfig("hamburger", "focustask_click", "进入我关注的任务"));
        eventMap.put("02204", new StatisUtils.EventConfig("hamburger", "offeline_click", "进入离线文件"));
        eventMap.put("02205", new StatisUtils.EventConfig("hamburger", "sweepqr_click", "进入扫一扫"));
        eventMap.put("02206", new StatisUtils.EventConfig("hamburger", "setting_click", "进入设置"));
        eventMap.put("02207", new StatisUtils.EventConfig("hamburger", "customer_click", "进入客服"));
        eventMap.put("02208", new StatisUtils.EventConfig("hamburger", "pwsetting_click", "进入设置密码"));

        //project
        eventMap.put("01121", new StatisUtils.EventConfig("project", "_menu_click", "项目菜单"));
        eventMap.put("01122", new StatisUtils.EventConfig("project", "_search_click", "搜索点击"));
        eventMap.put("01123", new StatisUtils.EventConfig("project", "_task_click", "打开任务"));
        eventMap.put("01124", new StatisUtils.EventConfig("project", "_tasklist_swipe", "滑动切换任务列表"));
        eventMap.put("01125", new StatisUtils.EventConfig("project", "_task_show", "项目展示"));
        eventMap.put("01126", new StatisUtils.EventConfig("project", "_postil_show", "标注展示"));
        eventMap.put("01127", new StatisUtils.EventConfig("project", "_approval_show", "审批展示"));

        // Category "project" is filled from several separate code runs (0112x, 0110x, 0111x,
        // 0115x, 0117x and 01404 further down). Any grouping by category therefore spans codes
        // that are not contiguous.
        eventMap.put("01101", new StatisUtils.EventConfig("project", "_creatnew_click", "创建项目入口点击"));
        eventMap.put("01102", new StatisUtils.EventConfig("project", "_open_click", "打开项目"));
        eventMap.put("01103", new StatisUtils.EventConfig("project", "_navigation_click", "侧边打开"));
        eventMap.put("01104", new StatisUtils.EventConfig("project", "_notice_click", "通知打开"));
        eventMap.put("01105", new StatisUtils.EventConfig("project", "_mine_show", "全部项目展示"));
        eventMap.put("01106", new StatisUtils.EventConfig("project", "_filing_show", "已归档项目展示"));

        eventMap.put("01111", new StatisUtils.EventConfig("project", "_cancelcreatnew_click", "取消创建项目"));
        eventMap.put("01112", new StatisUtils.EventConfig("project", "_donecreatnew_click", "完成创建项目"));
        eventMap.put("01113", new StatisUtils.EventConfig("project", "nameinput_click", " 创建项目名称点击"));
        eventMap.put("01114", new StatisUtils.EventConfig("project", "announceinput_click", "创建项公告点击"));


        eventMap.put("01151", new StatisUtils.EventConfig("project", "_taskfollow_click", "任务关注点击"));
        eventMap.put("01152", new StatisUtils.EventConfig("project", "_file_click", "打开文件"));

        // file
        eventMap.put("06161", new StatisUtils.EventConfig("file", "file_setoffeline_click", "保存离线文件"));
        eventMap.put("06162", new StatisUtils.EventConfig("file", "weixinshare_click", "微信分享"));
        eventMap.put("06163", new StatisUtils.EventConfig("file", "qqshare_click", "qq分享"));
        eventMap.put("06164", new StatisUtils.EventConfig("file", "info_show", "文件信息展示"));
        eventMap.put("06165", new StatisUtils.EventConfig("file", "share_click", "文件分享"));

        // The eight permission codes 01230 to 01237 alternate between only two event names: even
        // codes use limitsadd_click and odd codes use limitsdelete_click. The role (owner, editor,
        // downloader, read-only) appears only in the label. For example, 01232 and 01236 carry
        // identical category and event name.
        eventMap.put("01230", new StatisUtils.EventConfig("file", "limitsadd_click", "添加负责人"));
        eventMap.put("01231", new StatisUtils.EventConfig("file", "limitsdelete_click", "删除负责人"));
        eventMap.put("01232", new StatisUtils.EventConfig("file", "limitsadd_click", "添加编辑者"));
        eventMap.put("01233", new StatisUtils.EventConfig("file", "limitsdelete_click", "删除编辑者"));
        eventMap.put("01234", new StatisUtils.EventConfig("file", "limitsadd_click", "添加下载者"));
        eventMap.put("01235", new StatisUtils.EventConfig("file", "limitsdelete_click", "删除下载者"));
        eventMap.put("01236", new StatisUtils.EventConfig("file", "limitsadd_click", "添加只读者"));
        eventMap.put("01237", new StatisUtils.EventConfig("file", "limitsdelete_click", "删除只读者"));

        // Folder actions take codes 01180 to 01185. The label on 01185 matches the one on 06165,
        // but the event names differ (filemoreshare_click versus share_click).
        eventMap.put("01180", new StatisUtils.EventConfig("file", "folderlimits_click", "设置/查看文件夹权限"));
        eventMap.put("01181", new StatisUtils.EventConfig("file", "folderrename_click", "重命名"));
        eventMap.put("01182", new StatisUtils.EventConfig("file", "foldermove_click", "移动到"));
        eventMap.put("01183", new StatisUtils.EventConfig("file", "foldercopy_click", "复制到"));
        eventMap.put("01184", new StatisUtils.EventConfig("file", "folderdelete_click", "删除"));
        eventMap.put("01185", new StatisUtils.EventConfig("file", "filemoreshare_click", "文件分享"));

        //project
        eventMap.put("011710", new StatisUtils.EventConfig("project", "modifyroles_click", "修改项目角色"));
        // "01171" and the six-character "011710" on the preceding line are separate keys, because
        // lookup compares whole strings. Looking up "01171" returns announce_click, never
        // modifyroles_click.
        eventMap.put("01171", new StatisUtils.EventConfig("project", "announce_click", "打开公告"));
        eventMap.put("01172", new StatisUtils.EventConfig("project", "pjfollow_click", "打开项目成员"));
        eventMap.put("01173", new StatisUtils.EventConfig("project", "invite_click", "打开邀请成员"));

        // These four form show/click pairs: 01174 and 01176 both use the filelogger prefix, and
        // 01175 and 01177 both use pjlogger.
        eventMap.put("01174", new StatisUtils.EventConfig("project", "filelogger_show", "任务记录展示"));
        eventMap.put("01175", new StatisUtils.EventConfig("project", "pjlogger_show", "项目记录展示"));
        eventMap.put("01176", new StatisUtils.EventConfig("project", "filelogger_click", "任务记录点击"));
        eventMap.put("01177", new StatisUtils.EventConfig("project", "pjlogger_click", "项目记录点击"));

        eventMap.put("01178", new StatisUtils.EventConfig("project", "announceedit_click", "编辑公告"));
        eventMap.put("01179", new StatisUtils.EventConfig("project", "member_click", "点击项目成员"));

        //file ref postil
        eventMap.put("06401", new StatisUtils.EventConfig("file", "_allpostil_click", "全部标注列表"));
        eventMap.put("06402", new StatisUtils.EventConfig("file", "_information_click", "打开文件信息"));
        eventMap.put("06403", new StatisUtils.EventConfig("file", "_view_show", "文件预览展示"));
        // 01404 sits under the file heading but uses category "project". Its event name and label
        // are identical to 01152's, so only the code tells the two apart.
        eventMap.put("01404", new StatisUtils.EventConfig("project", "_file_click", "打开文件"));

        // Codes 05500 to 05503 fall under the file ref postil heading but are registered with
        // category "postil", not "file".
        eventMap.put("05500", new StatisUtils.EventConfig("postil", "_fileview_show", "可视化展示"));
        eventMap.put("05501", new StatisUtils.EventConfig("postil", "_initial_click", "初始视角点击"));
        eventMap.put("05502", new StatisUtils.EventConfig("postil", "_addpostil_click", "添加点标注"));
        eventMap.put("05503", new StatisUtils.EventConfig("postil", "_showpostil_click", "隐藏标注"));

        // 06504 and 06505 repeat the category, event name and label of 06401 and 06402 exactly. A
        // caller can distinguish them only by which code it passes.
        eventMap.put("06504", new StatisUtils.EventConfig("file", "_allpostil_click", "全部标注列表"));
        eventMap.put("06505", new StatisUtils.EventConfig("file", "_information_click", "打开文件信息"));

        //postil
        eventMap.put("05514", new StatisUtils.EventConfig("postil", "detail_click", "查看标注详情"));
        // Keys are put out of numeric order (05514 and 05515 before 05511). The order of puts has
        // no effect on lookup by code.
        eventMap.put("05515", new StatisUtils.EventConfig("postil", "_witchpostilab_click", "切换标注摘要"));
        eventMap.put("05511", new StatisUtils.EventConfig("postil", "_remindsomeone_click", "提醒相关者"));
        eventMap.put("05512", new StatisUtils.EventConfig("postil", "_deletesomeone_click", "删除相关者"));
        eventMap.put("05513", new StatisUtils.EventConfig("postil", "_sendpostil_click", "发送标注"));

        // 05516, 05540 and 05541 reuse the event names and labels of 05513, 05511 and 05512 under
        // new codes.
        eventMap.put("05516", new StatisUtils.EventConfig("postil", "_sendpostil_click", "发送标注"));
        eventMap.put("05540", new StatisUtils.EventConfig("postil", "_remindsomeone_click", "提醒相关者"));
        eventMap.put("05541", new StatisUtils.EventConfig("postil", "_deletesomeone_click", "删除相关者"));

        // Several names recur across this block. detail_click appears for both 05531 and 05514
        // with different labels. 05537 and 05534 share one label but use different event names
        // (_picture_click versus _pictureview_click).
        eventMap.put("05530", new StatisUtils.EventConfig("postil", "list_show", "全部标注列表展示"));
        eventMap.put("05531", new StatisUtils.EventConfig("postil", "detail_click", "打开标注详情"));
        eventMap.put("05532", new StatisUtils.EventConfig("postil", "_commentdetail_click", "打开评论"));
        eventMap.put("05537", new StatisUtils.EventConfig("postil", "_picture_click", "查看大图"));
        eventMap.put("05533", new StatisUtils.EventConfig("postil", "_modelview_click", "浏览模型"));
        eventMap.put("05534", new StatisUtils.EventConfig("postil", "_pictureview_click", "查看大图"));
        eventMap.put("05535", new StatisUtils.EventConfig("postil", "_comment_click", "评论"));
        eventMap.put("05536", new StatisUtils.EventConfig("postil", "_reply_click", "回复"));

        // list_show is now bound to a third and fourth code after 05530. Here the labels
        // distinguish my-annotations (05151) from all (05152).
        eventMap.put("05151", new StatisUtils.EventConfig("postil", "list_show", "我的标注展示"));
        eventMap.put("05152", new StatisUtils.EventConfig("postil", "list_show", "全部"));
        eventMap.put("05153", new StatisUtils.EventConfig("postil", "detail_click", "打开与我相关标注详情"));
        eventMap.put("05154", new StatisUtils.EventConfig("postil", "_commentdetail_click", "打开与我相关标注评论"));
        eventMap.put("05156", new StatisUtils.EventConfig("postil", "_commentdetail_click", "打开评论"));
        // 05550 uses "_detail_click" with a leading underscore, while 05153 with the same label
        // uses "detail_click". Anything matching on the event name string sees these as two
        // different names.
        eventMap.put("05550", new StatisUtils.EventConfig("postil", "_detail_click", "打开与我相关标注详情"));



        // focus task
        eventMap.put("07211", new StatisUtils.EventConfig("focustask", "detail_click", "任务点击"));

        // offline
        eventMap.put("08301", new StatisUtils.EventConfig("offeline", "file_click", "离线文件点击"));


        //search
        eventMap.put("13131", new StatisUtils.EventConfig("search", "_task_click", "点击搜索任务"));
        // Search entries put the target type in the event name, so the click on a task result
        // (13131) and the click on a file result (13132) differ in name as well as code.
        eventMap.put("13132", new StatisUtils.EventConfig("search", "_file_click", "点击搜索文件"));

        //notice
        eventMap.put("14141", new StatisUtils.EventConfig("notice", "_task_show", "任务通知展现"));
        // The notice show events 14141 to 14144 have matching detail click events 14145 to 14148
        // in the same order: task, annotation, approval, project.
        eventMap.put("14142", new StatisUtils.EventConfig("notice", "_postil_show", "标注通知展现"));
        eventMap.put("14143", new StatisUtils.EventConfig("notice", "_approval_show", "审批通知展现"));
        eventMap.put("14144", new StatisUtils.EventConfig("notice", "_project_show", "项目通知展现"));

        eventMap.put("14145", new StatisUtils.EventConfig("notice", "_taskdetail_click", "任务通知详情"));
        eventMap.put("14146", new StatisUtils.EventConfig("notice", "_postidetail_click", "标注通知详情"));
        eventMap.put("14147", new StatisUtils.EventConfig("notice", "_approvaldetail_click", "审批通知详情"));
        eventMap.put("14148", new StatisUtils.EventConfig("notice", "_projectdetail_click", "项目通知详情"));
        eventMap.put("14149", new StatisUtils.EventConfig("notice", "_applyfor_show", "申请加入页面展示"));
        eventMap.put("14150", new StatisUtils.EventConfig("notice", "_joinrequest_show", "加入请求展示"));
        eventMap.put("14151", new StatisUtils.EventConfig("notice", "_passjoin_click", "通过加入请求"));
        eventMap.put("14152", new StatisUtils.EventConfig("notice", "_refusejoin_click", "拒绝加入请求"));
        // 14153 uses "notice" as both category and event name. Its label, modify project role, is
        // the same as the label on 011710.
        eventMap.put("14153", new StatisUtils.EventConfig("notice", "notice", "修改项目角色"));



        //approve
        eventMap.put("11001", new StatisUtils.EventConfig("approve", "toapproval_show", "待审批展示"));
        // Approval list events 11001 to 11011 use the prefixes toapproval, approvaled and mine_ to
        // separate the three lists, combined with suffixes _show, _click and _cell_click.
        eventMap.put("11002", new StatisUtils.EventConfig("approve", "toapproval_click", "待审批tab点击"));
        eventMap.put("11003", new StatisUtils.EventConfig("approve", "toapproval_cell_click", "待审批cell点击"));
        eventMap.put("11004", new StatisUtils.EventConfig("approve", "approvaled_show", "已审批展示"));
        eventMap.put("11005", new StatisUtils.EventConfig("approve", "approvaled_click", "已审批tab点击"));
        eventMap.put("11006", new StatisUtils.EventConfig("approve", "approvaled_cell_click", "已审批cell点击"));
        eventMap.put("11007", new StatisUtils.EventConfig("approve", "mine_approval_show", "我的审批展示"));
        eventMap.put("11008", new StatisUtils.EventConfig("approve", "mine_approvaled_show", "已完结审批列表展示"));
        eventMap.put("11009", new StatisUtils.EventConfig("approve", "mine_toapproval_show", "我的审批中列表展示"));
        eventMap.put("11010", new StatisUtils.EventConfig("approve", "mine_approval_click", "我的审批tab点击"));
        eventMap.put("11011", new StatisUtils.EventConfig("approve", "mine_approval_cell_click", "我的审批cell点击"));

        // This is the four-argument constructor. Codes 11012 to 11020 form three groups of three
        // sharing one category and event name. Each group cycles its fourth argument through
        // toapproval, approvaled and mine_approval in that fixed order, matching the list prefixes
        // used in 11001 to 11011. Within a group only the label and this fourth value differ.
        eventMap.put("11012", new StatisUtils.EventConfig("approve", "detail_show", "待审批详情展示", "toapproval"));
        eventMap.put("11013", new StatisUtils.EventConfig("approve", "detail_show", "已审批详情展示", "approvaled"));
        eventMap.put("11014", new StatisUtils.EventConfig("approve", "detail_show", "我发起的审批详情展示", "mine_approval"));

        eventMap.put("11015", new StatisUtils.EventConfig("approve", "detailfile_click", "待审批附件", "toapproval"));
        eventMap.put("11016", new StatisUtils.EventConfig("approve", "detailfile_click", "已审批附件", "approvaled"));
        eventMap.put("11017", new StatisUtils.EventConfig("approve", "detailfile_click", "我发起的审批附件", "mine_approval"));

        eventMap.put("11018", new StatisUtils.EventConfig("approve", "detailprogress_click", "待审批进度", "toapproval"));
        eventMap.put("11019", new StatisUtils.EventConfig("approve", "detailprogress_click", "已审批进度", "approvaled"));
        eventMap.put("11020", new StatisUtils.EventConfig("approve", "detailprogress_click", "我发起的审批进度", "mine_approval"));

        // Back to the three-argument form: the pass, recall and reject actions carry no list
        // marker, so they look the same whichever list the approval was opened from.
        eventMap.put("11021", new StatisUtils.EventConfig("approve", "pass_click", "批准审批"));
        eventMap.put("11022", new StatisUtils.EventConfig("approve", "recall_click", "撤回审批"));
        eventMap.put("11023", new StatisUtils.EventConfig("approve", "reject_click", "驳回审批"));

        eventMap.put("11024", new StatisUtils.EventConfig("approve", "progressgy_click", "审批节点概要"));
        eventMap.put("11025", new StatisUtils.EventConfig("approve", "progresscall_click", "审批联系人呼叫"));
        eventMap.put("11026", new StatisUtils.EventConfig("approve", "approvalfile_click", "审批附件打开"));



        //photo
        eventMap.put("15101", new StatisUtils.EventConfig("photo", "_newphoto_click", "拍照上传入口点击"));
        // Photo codes run contiguously from 15101 to 15116. Only the last two are show events, and
        // the rest are clicks or the slide event on 15114.
        eventMap.put("15102", new StatisUtils.EventConfig("photo", "_uploadlist_click", "打开上传列表"));
        eventMap.put("15103", new StatisUtils.EventConfig("photo", "_takephoto_click", "拍照按钮点击"));
        eventMap.put("15104", new StatisUtils.EventConfig("photo", "_switchdest_click", "切换位置"));
        eventMap.put("15105", new StatisUtils.EventConfig("photo", "_adddest_click", "添加新位置"));
        eventMap.put("15106", new StatisUtils.EventConfig("photo", "_photomenu_click", "展开收齐按钮"));
        eventMap.put("15107", new StatisUtils.EventConfig("photo", "_reupload_click", "重新上传按钮"));
        eventMap.put("15108", new StatisUtils.EventConfig("photo", "_selectfile_click", "选择文件夹"));
        eventMap.put("15109", new StatisUtils.EventConfig("photo", "_ enterfile_click", "进入文件夹"));
        eventMap.put("15110", new StatisUtils.EventConfig("photo", "_confirmsfile_click", "确定上传"));
        eventMap.put("15111", new StatisUtils.EventConfig("photo", "_cancelsfile_click", "取消已选文件夹"));
        eventMap.put("15112", new StatisUtils.EventConfig("photo", "_deleteuploadlist_click", "上传列表删除项"));
        eventMap.put("15113", new StatisUtils.EventConfig("photo", "_viewuploadlist_click", "长传列表查看图片"));
        eventMap.put("15114", new StatisUtils.EventConfig("photo", "_switchview_slide", "上传图片切换"));
        eventMap.put("15115", new StatisUtils.EventConfig("photo", "_scene_show", "拍现场"));
        eventMap.put("15116", new StatisUtils.EventConfig("photo", "_doc_show", "拍文档"));

    }
}
