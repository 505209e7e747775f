/*
 * Carries a single project status as a boxed Integer, so it reads null when absent.
 */
package com.netease.bimdesk.data.entity;

public class ProjectStatusDTO {
    Integer prjStatus;

    public Integer getPrjStatus() {
        return prjStatus;
    }

    public void setPrjStatus(Integer prjStatus) {
        this.prjStatus = prjStatus;
    }
}
