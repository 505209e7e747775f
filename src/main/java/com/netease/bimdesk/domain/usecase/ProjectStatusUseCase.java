/*
 * Fetches a project by id and reduces each emitted project to a status object carrying only its
 * status value. setPrjId must be called before the observable is built, and the repository must
 * already be injected.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectStatusDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Func1;

public class ProjectStatusUseCase extends UseCase {

    BimRepository repository;
    private String prjId;

    public ProjectStatusUseCase() {
        super();
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    @Override
    protected Observable<ProjectStatusDTO> buildObservable() {
        return repository.getProjectById(prjId).map(new Func1<ProjectDetailDTO, ProjectStatusDTO>() {
            @Override
            public ProjectStatusDTO call(ProjectDetailDTO project) {
                // A new status object is built for each emission. Only the status is copied, so
                // every other field keeps its default, and a null project would throw here.
                ProjectStatusDTO status = new ProjectStatusDTO();
                status.setPrjStatus(project.getPrjStatus());
                return status;
            }
        });
    }
}
