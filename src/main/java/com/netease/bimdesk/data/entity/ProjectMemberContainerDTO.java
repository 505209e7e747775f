/*
 * Deprecated holder for two UserDTO lists, normalMembers and unAppMembers.
 */
package com.netease.bimdesk.data.entity;

import java.util.List;

/**
 * 项目表成员容器
 */
@Deprecated
public class ProjectMemberContainerDTO {

    private List<UserDTO> normalMembers;
    private List<UserDTO> unAppMembers;

}
