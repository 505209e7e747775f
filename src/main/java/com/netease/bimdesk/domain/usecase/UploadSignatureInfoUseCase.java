/*
 * Sends the base64 signature for prjId and prsId to the repository and emits the SignatureInfoDTO
 * it returns; setParams must be called before execute, because the fields are read only when the
 * stream is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import rx.Observable;

/**
 * uploading signature base64 usecase
 */
public final class UploadSignatureInfoUseCase extends UseCase {
    public DataRepository repository;
    private String prjId;
    private String prsId;
    private String signatureBase64;

    public UploadSignatureInfoUseCase() {
    }

    public final void setParams(String prjId, String prsId, String signatureBase64) {
        this.prjId = prjId;
        this.prsId = prsId;
        this.signatureBase64 = signatureBase64;
    }

    @Override
    protected Observable<SignatureInfoDTO> buildObservable() {
        return repository.uploadSignature(prjId, prsId, signatureBase64);
    }
}
