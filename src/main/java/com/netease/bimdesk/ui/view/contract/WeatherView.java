/*
 * Standalone contract that shows a ResourcesDTO list and a WeatherDTO.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.WeatherDTO;

import java.util.List;

public interface WeatherView {

    void showResourceList(List<ResourcesDTO> list);

    void showWeather(WeatherDTO weatherDTO);
}
