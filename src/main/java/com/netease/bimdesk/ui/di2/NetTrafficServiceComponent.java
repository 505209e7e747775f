/*
 * Declares injection into NetTrafficService and a module whose two provider methods each build a
 * DefaultThreadPool with the argument 1, so the traffic-data and traffic-record pools are separate
 * objects.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.ui.backend.NetTrafficService;


public interface NetTrafficServiceComponent {
  void inject(NetTrafficService netTrafficService);

    public class NetTrafficServiceModule{
        NetTrafficService service;
        public NetTrafficServiceModule(NetTrafficService service){
            this.service = service;
        }

        /**
         * No instance is kept, so two calls give two pools.
         */
        public ConfigurableThreadPool provideTrafficData(){
            return new DefaultThreadPool(1);
        }

        public ConfigurableThreadPool provideTrafficRecord(){
            return new DefaultThreadPool(1);
        }
    }
}
