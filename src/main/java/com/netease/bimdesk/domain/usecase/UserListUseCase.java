/*
 * Searches users through the injected BimRepository. It uses the keyword, company id, page number
 * and role id from the last setQuery call that passed its checks.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.List;

import rx.Observable;

public class UserListUseCase extends UseCase {

    BimRepository repository;

    private String keyword;
    private String companyId;
    private Integer pageNo;
    private String roleId;

    public void setQuery(String keyword, String companyId, Integer pageNo, String roleId) {
        // If StringUtils.isEmpty flags the keyword, company id or role id, the method returns
        // without changing any field, so setQuery("", "c1", 1, "r1") keeps the earlier query.
        // pageNo is never checked.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        if (StringUtils.isEmpty(companyId)) {
            return;
        }
        if (StringUtils.isEmpty(roleId)) {
            return;
        }
        this.companyId = companyId;
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.roleId = roleId;
    }

    @Override
    protected Observable<List<UserDTO>> buildObservable() {
        return repository.listUsers(keyword, companyId, pageNo, roleId);
    }
}
