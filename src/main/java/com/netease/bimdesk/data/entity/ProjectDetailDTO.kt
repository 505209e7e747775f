/*
 * Holds one project's details as a serializable data holder and turns its integer status codes
 * into boolean checks; the member check passes the member's roleCd to StatusFlags.isFlag5.
 */
package com.netease.bimdesk.data.entity

import com.netease.bimdesk.domain.util.StatusFlags
import java.io.Serializable

/**
 * Every parameter has a default, so the class also gets a no-argument constructor and can be built
 * empty.
 */
data class ProjectDetailDTO(
    var author: AuthorPO? = null,
    var enpId: String? = null,

    var prjStatus: Int = 0,
    var freezeStatus: Int = 0,

    var isSample: Int = 0,

    var prjId: String? = null,
    var prjTitle: String? = null,
    var prjLabel: String? = null,
    var prjDesc: String? = null,
    // 公告
    var prjNotice: String? = null,
    // 项目缩略图颜色编号
    var prjColor: Int? = 0,
    // 项目创建者
    var authorId: String? = null,
    // 项目缩略图地址，原图
    var prjImg: String? = null,
    // 项目缩略图地址，缩略图
    var prjImgThum: String? = null,
    // 团队 ID
    var teamId: String? = null,
    // 项目创建时间
    var createTs: Long = 0L,
    // 项目归档时间
    var archiveTs: Long = 0L,
    // 项目修改时间
    var modifyTs: Long = 0L,
    // 项目删除时间
    var deleteTs: Long = 0L,
    // 项目已占用的容量数
    var capacity: Long = 0L,
    // 项目成员数
    var memberCount: Long? = 0L,
    // 项目类型 ID
    var prjTypeId: Long = 0L,
    var prjTypeEndTs: Long = 0L,
    // 项目短地址
    var shortUrl: String? = null,
    // 项目二维码地址, 默认为 null
    var qrCodeUrl: String? = null,
    var prjType: Long? = 0L,

    var memberInfo: ProjectMemberInfoDTO? = null,

    var _appUserId: String? = null,
    var _orderInDb: Int = 0
) : Serializable {

    /**
     * Only the value 1 marks a sample project; the default 0 reads as not a sample.
     */
    val isSampleProject: Boolean
        get() = isSample == 1

    /**
     * Only prjStatus 2 counts as archived, so the default 0 gives false.
     */
    val isArchived: Boolean
        get() = prjStatus == 2

    /**
     * Only freezeStatus 1 counts as frozen.
     */
    val isFrozen: Boolean
        get() = freezeStatus == 1

    // 有成员信息时按其 roleCd 判断；roleCd 为 null 时抛出类型转换异常
    val isMemberInfoValid: Boolean?
        get() =
            if (memberInfo != null) {
                StatusFlags.isFlag5(memberInfo?.roleCd as Int)
            } else {
                // Without member info the result is false, not null.
                false
            }
}
