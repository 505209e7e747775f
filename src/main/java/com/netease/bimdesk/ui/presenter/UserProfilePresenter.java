/*
 * Builds a user profile screen for a UserProfileView. loadCurrentUser fetches the current user and
 * hands each delivered UserDTO to showProfile, which runs on a new thread. That thread stores the
 * user in the public user field, starts the post-title and qualification loads, waits on loadLatch
 * until both have counted down, and then calls showUser. Those two loads resolve the user's codes
 * into display labels on the shared user object. updateUser and loadUser are separate calls that
 * send edits or fetch a user by id and drive the view's loading and error states, and all use case
 * and view fields are package-private and written by a members injector before use.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.data.entity.QualificationChildDTO;
import com.netease.bimdesk.data.entity.QualificationDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.FetchUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase3;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCase;
import com.netease.bimdesk.domain.usecase.QualificationListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.UserProfileView;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class UserProfilePresenter extends BasePresenter {

    UserProfileView view;
    FetchUserUseCase userUseCase;
    LoginUserUseCase3 currentUserUseCase;
    PostTitleListUseCase postTitleUseCase;
    QualificationListUseCase qualificationUseCase;
    ModifyUserInfoUseCase updateUserUseCase;

    /**
     * Shared by showProfile and both load callbacks; the callbacks write the resolved labels into
     * this object, and showUser receives it after the latch opens.
     */
    public UserDTO user;
    /**
     * Must be non-null before loadPostTitles or loadQualifications deliver a result, since both
     * call countDown on it; showProfile creates a fresh latch with a count of 2 for each profile.
     */
    public CountDownLatch loadLatch;

    public UserProfilePresenter() {
    }

    /**
     * Unsubscribes four use cases, the same list as onDestroy, and does not call super.
     */
    @Override
    public void onStart() {
        postTitleUseCase.unsubscribe();
        qualificationUseCase.unsubscribe();
        updateUserUseCase.unsubscribe();
        userUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        postTitleUseCase.unsubscribe();
        qualificationUseCase.unsubscribe();
        updateUserUseCase.unsubscribe();
        userUseCase.unsubscribe();
    }

    /**
     * 用户相关信息及标识获取
     */
    public void loadCurrentUser() {
        view.hideInitialView();
        // currentUserUseCase is executed without setting parameters, and each UserDTO passed to
        // onNext starts its own showProfile thread.
        currentUserUseCase.execute(new ErrorSubscriber<UserDTO>() {
            @Override
            public void logErrorCode(int errCode, String msg) {
                super.logErrorCode(errCode, msg);
                view.showError(msg);
            }

            @Override
            public void onNext(UserDTO userDTO) {
                super.onNext(userDTO);
                showProfile(userDTO);
            }
        });
    }

    private void showProfile(UserDTO user) {
        // waits on a background thread until both post titles and qualifications are loaded
        // The user comes twice (stored, then from the server): one run at a time, so a later run
        // replaces loadLatch only after the earlier run's loads have counted it down.
        new Thread(() -> { synchronized (this) {
            this.user = user;
            loadLatch = new CountDownLatch(2);

            loadPostTitles();
            loadQualifications();

            try {
                // await has no timeout, so this thread keeps the presenter's monitor and stays
                // blocked until two countDown calls land; each load counts down once in onNext and
                // once in logDebug. CountDownLatch also makes the labels written before countDown
                // visible to this thread once await returns.
                loadLatch.await();
            } catch (InterruptedException e) {
                // On interruption the stack trace is printed and the user is still shown, possibly
                // before the labels are filled in.
                e.printStackTrace();
            }

            // showUser is called on this background thread, not on the thread that called
            // loadCurrentUser.
            view.showUser(this.user);

        }}).start();
    }

    /**
     * 加载职务信息
     */
    public void loadPostTitles() {
        // Requires user and loadLatch to be set first, as showProfile does, because both callbacks
        // use them.
        postTitleUseCase.execute(new ErrorSubscriber<List<PostTitleDTO>>(this.view) {
            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                view.showError(msg);
                loadLatch.countDown();
            }

            @Override
            public void onNext(List<PostTitleDTO> postTitleDTOs) {
                super.onNext(postTitleDTOs);
                // A list that CollectionUtils.isEmpty reports as empty skips showing the titles
                // and setting the label, but countDown below still runs, so the waiting thread is
                // released either way.
                if (!CollectionUtils.isEmpty(postTitleDTOs)) {
                    // The list is cast to ArrayList, so the use case must deliver that concrete
                    // type or this line throws ClassCastException.
                    view.showPostTitles((ArrayList<PostTitleDTO>) postTitleDTOs);
                    String chineseText = "请选择";
                    // The first entry whose code equals the user's post title supplies the label.
                    // For example, entries (A, X) and (B, Y) with user title B give Y, while no
                    // match keeps the fixed placeholder literal; every entry's code must be
                    // non-null.
                    for (PostTitleDTO postTitleDTO : postTitleDTOs) {
                        if (postTitleDTO.getCode().equals(user.getPostTitle())) {
                            chineseText = postTitleDTO.getValue();
                            break;
                        }
                    }
                    user.setPostTitleChinese(chineseText);
                }
                loadLatch.countDown();
            }
        });
    }

    /**
     * 加载资质信息
     */
    public void loadQualifications() {
        qualificationUseCase.execute(new ErrorSubscriber<List<QualificationDTO>>(this.view) {
            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                view.showError(msg);
                loadLatch.countDown();
            }

            @Override
            public void onNext(List<QualificationDTO> qualificationDTOs) {
                super.onNext(qualificationDTOs);
                if (!CollectionUtils.isEmpty(qualificationDTOs)) {
                    String chineseText = "请选择";
                    // The user's qualification is matched in two forms: a top-level code alone, or
                    // a parent code and a child code joined with a hyphen.
                    String userEncodingText = user.getQualification();
                    for (QualificationDTO qualificationDTO : qualificationDTOs) {
                        // An exact top-level match takes that entry's value and ends the scan.
                        if (qualificationDTO.getCode().equals(userEncodingText)) {
                            chineseText = qualificationDTO.getValue();
                            break;
                        } else {
                            if (!CollectionUtils.isEmpty(qualificationDTO.getChildren())) {
                                for (QualificationChildDTO qualificationChildDTO : qualificationDTO.getChildren()) {
                                    // For example, parent (P, Steel) with child (2, Grade two) and
                                    // user qualification P-2 gives Steel, a newline, then Grade
                                    // two. The break here leaves only the child loop, so scanning
                                    // continues with the next top-level entry.
                                    if ((qualificationDTO.getCode() + "-" + qualificationChildDTO.getCode()).equals(userEncodingText)) {
                                        chineseText = qualificationDTO.getValue() + "\n" + qualificationChildDTO.getValue();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The label is set before the list is shown and stays the fixed placeholder
                    // literal when nothing matches; the cast below again requires an ArrayList.
                    user.setQualificationChinese(chineseText);
                    view.showQualifications((ArrayList<QualificationDTO>) qualificationDTOs);
                }

                loadLatch.countDown();
            }
        });
    }

    public void updateUser(String userId, String userName, String userPhone, String postTitle, String qualification) {
        // showErrorView is called before the request starts, and showLoadingState follows in both
        // callbacks.
        view.showErrorView();
        updateUserUseCase.setUserInfo(userId, userName, userPhone, postTitle, qualification);
        updateUserUseCase.execute(new ErrorSubscriber<UserDTO>(this.view) {
            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                view.showLoadingState();
                view.showError(msg);
            }

            @Override
            public void onNext(UserDTO userDTO) {
                super.onNext(userDTO);
                view.showLoadingState();
                // The account info shown comes from this method's userName and userPhone
                // arguments, not from the returned userDTO.
                view.showAccountInfo(userName, userPhone);
            }
        });
    }

    public void loadUser(String userId) {
        // Same order as updateUser: showErrorView first, then the id is set on the use case before
        // execute, then showLoadingState runs in either callback.
        view.showErrorView();
        userUseCase.setUserId(userId);
        userUseCase.execute(new ErrorSubscriber<UserDTO>(view) {
            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                view.showLoadingState();
                view.showError(msg);
            }

            @Override
            public void onNext(UserDTO userDTO) {
                super.onNext(userDTO);
                view.showLoadingState();
                // A null user skips showTitle; showLoadingState is still called.
                if (userDTO != null) {
                    view.showTitle(userDTO.getUserPhoto());
                }
            }
        });
    }


}
