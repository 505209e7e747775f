package com.netease.bimdesk.ui.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.netease.bimdesk.domain.repository.BimRepository;

/**
 * An adapter that gets the repository injected by DomainServiceInjector.
 */
public abstract class ServiceTarget<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public BimRepository domainService;
}
