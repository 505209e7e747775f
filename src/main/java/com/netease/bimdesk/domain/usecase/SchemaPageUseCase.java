/*
 * Reads the schema page with argument 0 from the repository and passes it on unchanged. When that
 * page is non-null and active, it also starts the injected SaveSchemaPageUseCase with the page's
 * type, action and content as a side effect.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.SchemaPagePO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class SchemaPageUseCase extends UseCase {

    @Inject
    BimRepository repository;

    @Inject
    SaveSchemaPageUseCase schemaPage;

    @Override
    protected Observable createObservable() {
        return repository.getSchemaPage(0).map(new Func1<SchemaPagePO, SchemaPagePO>() {
            @Override
            public SchemaPagePO call(SchemaPagePO schemaPagePO) {
                if (schemaPagePO != null && schemaPagePO.isActive()) {
                    // The save is started inside map with an ErrorSubscriber, and its outcome does
                    // not change the emitted page.
                    schemaPage.setPage(schemaPagePO.getType(),
                            schemaPagePO.getAction(),
                            schemaPagePO.getContent(),
                            false)
                            .execute(new ErrorSubscriber());
                }
                return schemaPagePO;
            }
        });
    }
}
