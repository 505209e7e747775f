/*
 * Supplies a ConfigurableThreadPool from the module's provideTrafficData(); because that method
 * constructs a new DefaultThreadPool on every call and nothing here caches it, each get() returns
 * a separate pool.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetTrafficDataFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so the constructor does not reject a null module.
        $assertionsOff = true;
    }

    private final NetTrafficServiceComponent
            .NetTrafficServiceModule module;

    @Override
    public Object get(){
        return provide();
    }

    public NetTrafficDataFactory(
            NetTrafficServiceComponent
                    .NetTrafficServiceModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public ConfigurableThreadPool provide(){
        // Distinct from NetTrafficRecordFactory, which calls provideTrafficRecord() and so gets
        // its own pool.
        return Preconditions.checkNotNull(
                module.provideTrafficData(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ConfigurableThreadPool> create(
            NetTrafficServiceComponent
                    .NetTrafficServiceModule module){
        return new NetTrafficDataFactory(module);
    }
}
