/*
 * Declares injection into ProjectFileFragment and a module that captures the fragment as a
 * SearchResultView together with whatever getActivity returned at construction.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.contract.SearchResultView;
import com.netease.bimdesk.ui.view.fragment.ProjectFileFragment;

public interface ProjectFileFragmentComponent {
    public void inject(ProjectFileFragment fragment);

    public class ProjectFileFragmentModule {

        /*
        构造方法参数是相应的Fragment
        构造方法里实现的主要内容：
            1.将Fragment本身作为SearchResultView抛出
            2.将Fragment对应Activity作为Activity抛出
         */
        final SearchResultView view;
        /**
         * Read once in the constructor; a later change of the fragment's activity does not update
         * this field.
         */
        final Activity activity;

        public ProjectFileFragmentModule(ProjectFileFragment fragment) {
            // The fragment is stored under its SearchResultView type, so ProjectFileFragment must
            // implement that interface.
            this.view = fragment;
            this.activity = fragment.getActivity();
        }

        public SearchResultView provideView(){
            return this.view;
        }

    }

}
