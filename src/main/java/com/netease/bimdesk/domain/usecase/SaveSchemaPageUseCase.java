/*
 * Saves a requested page through the injected repository. Callers either set a page with setPage
 * and execute it, or use openPage or handleDeepLink, which do both. handleDeepLink checks the
 * link's host and action and the query values each action needs, then saves type 0 with the action
 * as page parameter.
 */
package com.netease.bimdesk.domain.usecase;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.bimdesk.data.entity.SchemaPagePO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class SaveSchemaPageUseCase extends UseCase {
    BimRepository repository;

    /**
     * Holds the page that the next execution saves; it is replaced on every setPage call.
     */
    private SchemaPagePO schemaPage;

    /**
     * Returns this so execute can be chained, and the last setPage before execute decides what is
     * saved.
     */
    public SaveSchemaPageUseCase setPage(int type, String pageParam, String subParam, boolean toExternal) {
        schemaPage = new SchemaPagePO(type, pageParam, subParam, toExternal);

        return this;
    }

    /**
     * Stores the page requested by an incoming app link; other hosts and unknown actions are ignored.
     */
    public void handleDeepLink(Uri uri) {
        String action;
        if (null == uri) {
            return;
        }

        String host = uri.getHost();
        // A null host, or any host other than the expected one or its subdomains, ends handling
        // without saving.
        if (host == null
                || !(host.equals("app-links.example") || host.endsWith(".app-links.example"))) {
            return;
        }

        action = uri.getQueryParameter("action");

        // A missing or empty action ends handling.
        if (TextUtils.isEmpty(action)) {
            return;
        }


        // Action 101 needs a non-empty prjId, which becomes the sub parameter; each branch returns
        // after executing so later checks are not run.
        if (action.equals("101")) {
            String prjId = uri.getQueryParameter("prjId");
            if(TextUtils.isEmpty(prjId)){
                return;
            }

            setPage(0, action,
                    prjId,
                    true)
                    .execute(new ErrorSubscriber());
            return;
        }

        // Action 501 needs a non-empty signature value, which is saved as the sub parameter.
        if ("501".equals(action)) {
            String extra = uri.getQueryParameter("signature");

            if (TextUtils.isEmpty(extra)) {
                return;
            }

            setPage(0,
                    action,
                    extra,
                    true)
                    .execute(new ErrorSubscriber());
            return;
        }


        // Both prjId and prsId must be non-empty and are joined with a colon, e.g. prjId "p1" and
        // prsId "r2" give "p1:r2".
        if ("402".equals(action)) {
            String prjId = uri.getQueryParameter("prjId");
            String extra = uri.getQueryParameter("prsId");

            if (TextUtils.isEmpty(prjId)) {
                return;
            }

            if (TextUtils.isEmpty(extra)) {
                return;
            }

            setPage(0,
                    action,
                    prjId + ":" + extra,
                    true)
                    .execute(new ErrorSubscriber());
            return;
        }


        // Action 502 is handled the same way as 402, differing only in the action saved as page
        // parameter.
        if ("502".equals(action)) {
            String prjId = uri.getQueryParameter("prjId");
            String extra = uri.getQueryParameter("prsId");

            if (TextUtils.isEmpty(prjId)) {
                return;
            }

            if (TextUtils.isEmpty(extra)) {
                return;
            }

            setPage(0,
                    action,
                    prjId + ":" + extra,
                    true)
                    .execute(new ErrorSubscriber());
            return;
        }


        if ("204".equals(action)) {
            String shareToken = uri.getQueryParameter("shareToken");
            String token = uri.getQueryParameter("token");

            // Either token is enough; when both are present shareToken is used.
            if (TextUtils.isEmpty(shareToken) && TextUtils.isEmpty(token)) {
                return;
            }

            setPage(0,
                    action,
                    !TextUtils.isEmpty(shareToken) ? shareToken : token,
                    true)
                    .execute(new ErrorSubscriber());
        }
    }

    /**
     * Saves a page given only by its type, with null page and sub parameters.
     */
    public void openPage(int page) {
        setPage(page, null, null, true)
                .execute(new ErrorSubscriber());
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return repository.saveSchemaPage(schemaPage);
    }
}
