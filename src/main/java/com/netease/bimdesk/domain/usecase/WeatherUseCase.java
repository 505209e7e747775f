/*
 * Forwards the city, province and country set by setParams to BimRepository.getWeather and returns
 * that stream as is.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.WeatherDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 用户获取天气的用例
 */
public class WeatherUseCase extends UseCase {

    @Inject
    BimRepository repository;

    private String city;

    private String province;

    private  String country;

    /**
     * Values are stored as given; if setParams is never called, all three are null when the stream
     * is built.
     */
    public void setParams(String city, String province, String country) {
        this.city = city;
        this.province = province;
        this.country = country;
    }

    @Override
    protected Observable<WeatherDTO> buildObservable() {
        return repository.getWeather(city, province, country);
    }
}
