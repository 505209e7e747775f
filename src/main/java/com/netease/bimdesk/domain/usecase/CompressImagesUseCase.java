/*
 * Compresses the image at a stored path with Luban into JPEG files beside the source, either by a
 * direct call or through a one-item Observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.ui.BimApplication;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import top.zibin.luban.Luban;

public final class CompressImagesUseCase extends UseCase {
    private String path;

    public final CompressImagesUseCase setPath(String path) {
        this.path = path;
        return this;
    }

    public final List<File> compress() {
        try {
            List<File> files = Luban.with(BimApplication.getInstance()).load(path).setFormat("jpeg").setTargetDir(new File(path).getParent()).get();
            return files;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected Observable<List<File>> buildObservable() {
        // The emitted filePath is ignored: compress reads the path field when map runs, so a
        // setPath call made before the stream runs changes which file is compressed.
        return Observable.just(path).map(new Func1<String, List<File>>() {
            @Override
            public final List<File> call(String filePath) {
                return CompressImagesUseCase.this.compress();
            }
        });
    }

    // Passes checked exceptions of the compressor on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable escapes unchanged; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
