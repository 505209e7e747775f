/*
 * Supplies a ConfigurableThreadPool from the module's provideTrafficRecord(); the module builds a
 * fresh DefaultThreadPool per call and this factory keeps no reference, so each get() yields a new
 * pool.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetTrafficRecordFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Fixed at true, leaving the constructor's null check inactive; a null module fails in
        // provide().
        $assertionsOff = true;
    }

    private final NetTrafficServiceComponent
            .NetTrafficServiceModule module;

    @Override
    public Object get(){
        return provide();
    }

    public NetTrafficRecordFactory(
            NetTrafficServiceComponent
                    .NetTrafficServiceModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public ConfigurableThreadPool provide(){
        // With NetTrafficServiceModule this check cannot trigger, since provideTrafficRecord()
        // always returns a newly constructed object.
        return Preconditions.checkNotNull(
                module.provideTrafficRecord(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ConfigurableThreadPool> create(
            NetTrafficServiceComponent
                    .NetTrafficServiceModule module){
        return new NetTrafficRecordFactory(module);
    }
}
