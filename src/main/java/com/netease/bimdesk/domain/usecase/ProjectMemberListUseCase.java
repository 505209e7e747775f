/*
 * Lists users from the repository by a filter string and an active flag. setFilter changes only
 * the filter and leaves the flag at its last value, which starts as true, while setFilterAndActive
 * sets both together.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class ProjectMemberListUseCase extends UseCase {

    BimRepository repository;
    private String filter;
    private boolean active = true;

    public ProjectMemberListUseCase() {
        super();
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilterAndActive(String filter, boolean active) {
        this.filter = filter;
        this.active = active;
    }

    @Override
    protected Observable<List<UserDTO>> buildObservable() {
        return repository.listUsersByFlag(filter, active);
    }
}
