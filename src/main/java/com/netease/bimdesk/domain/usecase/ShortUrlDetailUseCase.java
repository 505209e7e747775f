/*
 * Looks up the details behind a short URL through BimRepository; setShortUrl must be called before
 * the Observable is built, because buildObservable reads the field at that moment.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ShortUrlDetailDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

public class ShortUrlDetailUseCase extends UseCase {

    private String shortUrl;
    @Inject
    BimRepository repository;

    @Inject
    public ShortUrlDetailUseCase() {

    }
    
    public void setShortUrl(String shortUrl){
        this.shortUrl = shortUrl;
    }

    @Override
    protected Observable<ShortUrlDetailDTO> buildObservable() {
        return repository.getShortUrlDetail(shortUrl);
    }
}
