/*
 * Uploads a signature through UploadSignatureInfoUseCase and reports the outcome to two
 * caller-supplied callbacks. The use case arrives in a public field set after construction. Each
 * read checks that field and throws an uninitialized-property exception carrying
 * "mUploadSignatureInfo" if injection has not run. uploadSignature validates its five arguments,
 * stores the three strings on the use case, then executes it with a SignatureUploadSubscriber
 * wrapping the callbacks. onDestroy reuses onStart, so both just unsubscribe.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.domain.usecase.UploadSignatureInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureUploadPresenter extends BasePresenter {

    public UploadSignatureInfoUseCase uploadSignatureInfo;

    @Override
    public void onStart() {
        UploadSignatureInfoUseCase uploadSignatureInfoUseCase = this.uploadSignatureInfo;
        if (uploadSignatureInfoUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUploadSignatureInfo");
        }
        uploadSignatureInfoUseCase.unsubscribe();

    }

    @Override
    public void onDestroy() {
        onStart();
    }

    public final void uploadSignature(String prjId, String prsId, String signatureBase64, Function1<? super String, Integer> error, Function1<? super SignatureInfoDTO, Integer> success) {
        // Each check throws on a null argument, so nothing reaches the use case unless all five
        // arguments are present.
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(prsId, "prsId");
        Intrinsics.checkParameterIsNotNull(signatureBase64, "signatureBase64");
        Intrinsics.checkParameterIsNotNull(error, "error");
        Intrinsics.checkParameterIsNotNull(success, "success");

        UploadSignatureInfoUseCase uploadSignatureInfoUseCase = this.uploadSignatureInfo;
        if (uploadSignatureInfoUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUploadSignatureInfo");
        }
        // setParams runs before execute so that this run carries these three strings.
        uploadSignatureInfoUseCase.setParams(prjId, prsId, signatureBase64);

        UploadSignatureInfoUseCase uploadSignatureInfoUseCase2 = this.uploadSignatureInfo;
        if (uploadSignatureInfoUseCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUploadSignatureInfo");
        }
        uploadSignatureInfoUseCase2.execute(new SignatureUploadSubscriber(error, success));
    }
}
