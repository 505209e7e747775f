/*
 * Runs one upload pass for the current user. It loads the next task from the repository, asks the
 * server to check the file, uploads it through NosUploader, and then confirms it by registering
 * the file's size and MD5 with the name and object id the check returned. Each step blocks this
 * thread: repository calls are awaited with a TestSubscriber, and the upload waits on a latch that
 * is handed to the callback, which is also the uploader's listener. Changes to the task record are
 * wrapped in Releasable blocks passed to repository.registerCallback. Failures become negative
 * error codes sent through callback.updateError; afterwards the default Realm is closed and
 * runNext is called unless the thread was interrupted.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.NosUploader;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.UploadCheckDTO;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.data.exception.ErrorCodes;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.Releasable;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okio.Buffer;
import rx.observers.TestSubscriber;

class UploadTaskThread implements Runnable {
    /**
     * Serves both as the owner's callback and as the listener passed to NosUploader.upload, so
     * upload progress and the latch release go to the same object.
     */
    private final UploadTaskCallback callback;
    private final BimRepository repository;
    private final String userId;
    /**
     * Set by checkFile and read later by uploadFile (as the upload target) and by confirmUpload
     * (resource name and object id), so checkFile must run first.
     */
    UploadCheckDTO checkResponse;
    private UploadWrapperPO currentTask;
    /**
     * Non-null only between the start of the upload and the end of the latch wait, so an interrupt
     * cancels only an upload that is still in flight.
     */
    private NosUploader.UploadTask uploadHandle;
    /**
     * Set only by the status-2 branch in uploadFile; confirmUpload does nothing while it is false.
     */
    private boolean needUpload = false;

    UploadTaskThread(BimRepository repository, final UploadTaskCallback callback) {
        this.callback = callback;
        this.repository = repository;
        // Read once at construction; every loadNextTask queries tasks for this user.
        userId = AppInfo.getInstance().getUserId();
    }

    @Override
    public void run() {
        DebugLog.debugWithTag("Upload/UTT", "UploadTaskThread#run");

        // runNext is called after every pass that was not interrupted, including one that found no
        // task and already called onNoTaskFound.
        uploadOneFile();
        // Notify next
        if (!Thread.currentThread().isInterrupted()) {
            callback.runNext();
        }
    }

    /**
     * Runs check, upload and confirm in that order, because each step needs state the one before
     * it sets; each caught failure is turned into an error report, except an interrupt.
     */
    private void uploadOneFile() {
        loadNextTask();

        // With no pending task, the pass closes Realm, tells the callback and returns; run still
        // calls runNext afterwards.
        if (currentTask == null) {
            DebugLog.verboseWithTag("Upload/UTT", "#uploadOneFile No more task found.");
            closeRealm();
            callback.onNoTaskFound();
            return;
        }

        try {

            // Check
            checkFile();
            // Upload to Nos
            uploadFile();
            // Confirm
            confirmUpload();

            noop();

        } catch (ServiceException e) {
            e.printStackTrace();
            callback.updateError(currentTask.getPrimaryKey(), currentTask.getError());
        } catch (InvalidParameterException e) {
            e.printStackTrace();
            // The uploader refuses a task whose local file is gone: it fails as a deleted file.
            repository.registerCallback(new Releasable() {
                @Override
                public void release() {
                    currentTask.setUpdateTime(System.currentTimeMillis());
                    currentTask.setStage(4);
                    currentTask.setError(-1);
                }
            });
            callback.updateError(currentTask.getPrimaryKey(), -1);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            if (uploadHandle != null) {
                uploadHandle.cancel();
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.updateError(currentTask.getPrimaryKey(), -3);

        }

        // Reached after success and after every caught exception; an unchecked exception would
        // skip it.
        closeRealm();
    }

    private void closeRealm() {
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    private void loadNextTask() {
        currentTask = repository.findUploadTask(userId);
    }

    /**
     * Sends the resource id, local file name, project id and the file's length (0 when the file is
     * missing, as File.length gives) and blocks until the call ends. Only the first error is used:
     * it is mapped onto the task through handleUploadError and rethrown wrapped in a
     * ServiceException.
     */
    private void checkFile() throws ServiceException {
        // Do upload check
        PhotoFilePO file = currentTask.getPhotoFile();
        File instance = new File(file.getLocalPath());
        TestSubscriber<UploadCheckDTO> responseSubscriber = new TestSubscriber<>();
        repository
        	.checkUpload(file.getPResId(), file.getLocalFileName(), file.getPrjId(), instance.length())
        	.subscribe(responseSubscriber);
        responseSubscriber.awaitTerminalEvent();
        List<Throwable> errors = responseSubscriber.getOnErrorEvents();

        if (!EmptyUtils.isEmpty(errors)) {
            final Throwable error = errors.get(0);
            repository.registerCallback(new Releasable() {
                @Override
                public void release() {
                    handleUploadError(error);
                }
            });
            throw new ServiceException(error);
        }

        // With no error, at least one onNext value is assumed; a call that completes without
        // emitting would throw IndexOutOfBoundsException here.
        UploadCheckDTO body = responseSubscriber.getOnNextEvents().get(0);

        checkResponse = body;
        // A response EmptyUtils counts as empty marks the task -3 and aborts the pass through the
        // ServiceException catch in uploadOneFile.
        if (EmptyUtils.isEmpty(checkResponse)) {
            repository.registerCallback(new Releasable() {
                @Override
                public void release() {
                    currentTask.setUpdateTime(System.currentTimeMillis());
                    currentTask.setError(-3);
                }
            });
            throw new ServiceException(-1, "Null Response!");
        } else {
            DebugLog.debugWithTag("Upload/UTT", "#checkFile: " + checkResponse);
        }
    }

    /**
     * Only a ServiceException changes the task: it goes to stage 4 with the server message and a
     * code chosen by the first matching test. For example, a code that is forbidden returns -5
     * even if it would also count as an auth error, 22301 gives -6, and any unmatched code gives
     * -4. Any other Throwable leaves the task unchanged.
     */
    private void handleUploadError(Throwable error) {
        if (error instanceof ServiceException) {
            ServiceException serviceException = (ServiceException) error;
            currentTask.setUpdateTime(System.currentTimeMillis());
            currentTask.setStage(4);
            currentTask.setErrorMsg(serviceException.getErrorMessage());
            if (ErrorCodes.isForbidden(serviceException.getCode())) {
                currentTask.setError(-5);
            } else if (ErrorCodes.isAuthError(serviceException.getCode())) {
                currentTask.setError(-2);
            } else if (ErrorCodes.isConnectionError(serviceException.getCode())) {
                currentTask.setError(-3);
            } else if (serviceException.getCode() == 22301) {
                currentTask.setError(-6);
            } else {
                currentTask.setError(-4);
            }
        }
    }

    private void uploadFile() throws InvalidParameterException, InterruptedException {
        // The latch is registered before the upload starts, so a release that comes before await
        // is not lost.
        CountDownLatch latch = new CountDownLatch(1);
        callback.registerLatch(latch);

        uploadHandle = NosUploader.upload(
            callback.getContext(),
            checkResponse,
            currentTask.getPhotoFile().getLocalPath(),
            currentTask.getPrimaryKey(),
            callback
        );

        // Blocks until the latch is counted down; an interrupt here leaves uploadHandle set so
        // uploadOneFile can cancel the upload.
        latch.await();

        // The status is read by primary key after the wait: 1 moves the task to stage 3, 2 enables
        // confirmUpload, 3 fails it with stage 4 and -3, and any other value only updates the
        // time.
        final int status = callback.getUploadStatus(currentTask.getPrimaryKey());

        repository.registerCallback(new Releasable() {
            @Override
            public void release() {
                currentTask.setUpdateTime(System.currentTimeMillis());
                switch (status) {
                    case 1:
                        currentTask.setStage(3);
                        break;
                    case 2:
                        needUpload = true;
                        break;
                    case 3:
                        currentTask.setStage(4);
                        currentTask.setError(-3);
                        callback.updateError(currentTask.getPrimaryKey(), -3);
                        break;
                }
            }
        });

        // Cleared so that a later interrupt cannot cancel an upload that has already ended.
        uploadHandle = null;
    }

    /**
     * Registers the uploaded object using the size, the file's MD5 (getSha1) and checkResponse's name and
     * object id. On success the task moves to stage -1 and is marked uploaded.
     */
    private void confirmUpload() throws IOException {
        // Any status other than 2 ends the pass here; with status 1, for example, the task stays
        // at stage 3 without a confirm call.
        if (!needUpload) {
            return;
        }
        PhotoFilePO photoFilePO = currentTask.getPhotoFile();
        String localPath = photoFilePO.getLocalPath();
        File instance = new File(localPath);
        String sha1 = getSha1(instance);

        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        repository
            .getResource(
                photoFilePO.getPResId(),
                checkResponse.getResName(),
                instance.length(),
                photoFilePO.getPrjId(),
                sha1,
                checkResponse.getObjectId())
            .subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        final List<Throwable> errors = subscriber.getOnErrorEvents();
        // On failure the task gets the mapped error code through handleUploadError, and that code
        // is then reported through the callback.
        if (!EmptyUtils.isEmpty(errors)) {
            repository.registerCallback(new Releasable() {
                @Override
                public void release() {
                    handleUploadError(errors.get(0));
                }
            });
            callback.updateError(currentTask.getPrimaryKey(), currentTask.getError());
        } else {
            repository.registerCallback(new Releasable() {
                @Override
                public void release() {
                    currentTask.setStage(-1);
                    currentTask.setUpdateTime(System.currentTimeMillis());
                }
            });
            callback.markUploaded(currentTask.getPrimaryKey());
        }
    }

    /**
     * Reads the whole file into an in-memory okio Buffer and returns its MD5 as a lowercase hex
     * string; the input stream is closed even if the read fails.
     */
    private String getSha1(File instance) throws IOException {
        Buffer source = new Buffer();
        FileInputStream in = new FileInputStream(instance);
        try {
            Buffer buffer = source.readFrom(in);
            return buffer.md5().hex();
        } finally {
            in.close();
        }
    }

    private void noop() {
        return;
    }


}
