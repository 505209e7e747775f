/*
 * Declares injection into SettingFragment and a module that wraps the fragment and returns it as
 * the SettingsView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.SettingsView;
import com.netease.bimdesk.ui.view.fragment.SettingFragment;

public interface SettingFragmentComponent {
  void inject(SettingFragment settingFragment);


    class SettingFragmentModule extends FragmentHolder<SettingFragment> {

        public SettingFragmentModule(SettingFragment fragment) {
            super(fragment);
        }

        /**
         * Returns the inherited fragment itself, so SettingFragment must implement SettingsView.
         */
        SettingsView provideView(){
            return fragment;
        }

    }

}
