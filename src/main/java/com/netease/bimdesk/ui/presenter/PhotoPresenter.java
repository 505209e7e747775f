/*
 * Backs the photo-taking screen. It loads a project's resource list and the weather into the
 * WeatherView through use-case subscribers, and offers helpers for the photo file itself.
 * buildPhotoPath advances and saves a per-day counter on the resource before naming the file.
 * writeExifInfo stamps capture, device and optional GPS data into the saved image, using
 * toExifCoordinate for the degree values. Subscriptions are released only in onDestroy, since
 * onStop does nothing.
 */
package com.netease.bimdesk.ui.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.media.ExifInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.DeviceInfo;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.WeatherDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ResourceListUseCase2;
import com.netease.bimdesk.domain.usecase.UploadResSaveUseCase;
import com.netease.bimdesk.domain.usecase.UploadResourceListUseCase;
import com.netease.bimdesk.domain.usecase.WeatherUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.TakePhotoActivity;
import com.netease.bimdesk.ui.view.contract.WeatherView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 描述: 视图处理器类
 */
public class PhotoPresenter extends BasePresenter {
    private static final String TAG = "com.netease.bimdesk.ui.presenter.fg";
    ResourceListUseCase2 resourceUseCase;
    WeatherUseCase weatherUseCase;
    UploadResSaveUseCase fileUseCase;
    UploadResourceListUseCase resourceListUseCase;
    WeatherView view;

    /**
     * 加载图纸文件列表
     */
    public void loadResSources(String prjId) {
        resourceUseCase.setResourceKey(prjId);
        // The list from resourceUseCase goes to the view. resourceListUseCase is started right
        // after with a bare ErrorSubscriber, so its items are not used here.
        resourceUseCase.execute(resourcesSubscriber());
        resourceListUseCase.execute(new ErrorSubscriber<>());
    }

    /**
     * 更新图纸信息
     */
    public void updateResource(ResourcesDTO dto) {
        // Persists the resource under the current user's id. buildPhotoPath relies on this to save
        // the photo counter.
        resourceUseCase.uploadResource(dto, AppInfo.getInstance().getUserId());
    }

    /**
     * 接收图纸文件列表并显示
     */
    private ErrorSubscriber<List<ResourcesDTO>> resourcesSubscriber() {
        return new ErrorSubscriber<List<ResourcesDTO>>() {
            @Override
            public void onNext(List<ResourcesDTO> data) {
                super.onNext(data);
                view.showResourceList(data);
            }


        };
    }

    @Override
    public void onDestroy() {
        // Teardown lives here because onStop is empty. Three use cases are unsubscribed.
        resourceUseCase.unsubscribe();
        weatherUseCase.unsubscribe();
        resourceListUseCase.unsubscribe();
    }

    @Override
    public void onStop() {
        // do nothing.
    }

    public void loadWeatherInfo(String weatherCity, String aLatitude, String aLongitude) {
        weatherUseCase.setParams(weatherCity,aLatitude,aLongitude);
        weatherUseCase.execute(new ErrorSubscriber<WeatherDTO>() {
            @Override
            public void onNext(WeatherDTO data) {
                super.onNext(data);
                view.showWeather(data);
            }


        });
    }

    public void loadFileInfo(String prjId, String fileId) {
        // The raw ErrorSubscriber ignores any items, so only the use case's own effects matter.
        fileUseCase.withParams(prjId, fileId).execute(new ErrorSubscriber());
    }

    /**
     * 按当天的拍照序号生成照片的保存路径
     */
    public String buildPhotoPath(Context aContext, ResourcesDTO currentResource) {
        long lastLongTime = currentResource.getSavedTs();
        int currentNum = currentResource.getFileNameNum();
        // The counter restarts at 1 when unset (0) or when the last save was on another day;
        // otherwise it goes up by one. A counter of 3 saved earlier today gives 4, and 3 saved
        // yesterday gives 1.
        int fixedNum = (currentNum == 0 || !DateUtils.isSameDay(System.currentTimeMillis(),
                lastLongTime)) ? 1 : (currentNum + 1);
        // The new number and time are written back and persisted before the path is built. Each
        // call therefore uses up one number, whether or not a photo is saved.
        currentResource.setFileNameNum(fixedNum);
        currentResource.setSavedTs(System.currentTimeMillis());
        updateResource(currentResource);

        StringBuffer sBuff = new StringBuffer();
        // The path is the app's external DCIM files directory, then a folder named after the
        // resource, then userName_date_n.bimjpeg.
        File dbFile = aContext.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        sBuff.append(dbFile.getAbsolutePath());
        sBuff.append(File.separator);
        sBuff.append(currentResource.getResName());
        File cacheDirs = new File(sBuff.toString());
        // mkdir creates only this last folder level when it is missing.
        if (!cacheDirs.exists()) cacheDirs.mkdir();
        sBuff.append(File.separator).append(AppInfo.getInstance().getUserName());
        sBuff.append("_").append(DateUtils.formatDate(System.currentTimeMillis()));
        sBuff.append("_").append(fixedNum).append(".bimjpeg");
        return sBuff.toString();
    }

    /**
     * 显示暂无相机权限或相机故障的对话框提示
     *
     * @param activity 拍照页的引用
     */
    public void showCameraErrorDialog(final TakePhotoActivity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(AppUtils.getResourceString(R.string.app_name));
        builder.setMessage("相机故障，可能是相关权限拍照未打开，请尝试打开再重试。");
        // OK dismisses the dialog and finishes the photo activity. Cancelling with back or an
        // outside touch only dismisses it, leaving the activity open.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 在图片中嵌入Exif信息与位置信息
     */
    public void writeExifInfo(String filePath, AMapLocation newSimpleLocation) {
        // An empty path returns at once, without opening any file.
        if (StringUtils.isEmpty(filePath)) {
            return;
        }

        // An IOException from opening or saving is printed and swallowed, so callers get no signal
        // of that failure.
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            //拍摄信息
            exifInterface.setAttribute(ExifInterface.TAG_ARTIST, AppInfo.getInstance().getUserTel());
            exifInterface.setAttribute(ExifInterface.TAG_SOFTWARE, DeviceInfo.getAppVersion() + "_release_prod");
            exifInterface.setAttribute(ExifInterface.TAG_MAKE, DeviceInfo.getBrand());
            exifInterface.setAttribute(ExifInterface.TAG_MODEL, DeviceInfo.getModel());
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME, DateUtils.formatDateTime(System.currentTimeMillis()));

            // GPS tags are written only when a location is given. Signs go into the ref tags, so a
            // latitude of exactly 0 is marked S and a longitude of exactly 0 is marked W.
            if (newSimpleLocation != null) {
                //位置信息
                exifInterface.setAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION, newSimpleLocation.getAddress());
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toExifCoordinate(newSimpleLocation.getLatitude()));
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, newSimpleLocation.getLatitude() > 0 ? "N" : "S");
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toExifCoordinate(newSimpleLocation.getLongitude()));
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, newSimpleLocation.getLongitude() > 0 ? "E" : "W");
            }

            //版权及描述信息
            exifInterface.setAttribute(ExifInterface.TAG_COPYRIGHT, "examplecorp");
            exifInterface.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, "take photo");
            // Nothing reaches the file until saveAttributes writes the collected tags back.
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转换为Exif的 度/分/秒 有理数格式，符号由参考方向表示
     */
    public String toExifCoordinate(double coordinate) {
        String result;
        // Each part is truncated to a whole number and made positive. For -120.25: degrees is 120,
        // coordinate % 1 is -0.25 so minutesD is -15, minutes is 15 and seconds is 0, giving
        // 120/1,15/1,0/1.
        String degrees = String.valueOf(Math.abs((int) coordinate));
        double minutesD = (coordinate % 1) * 60;
        String minutes = String.valueOf((int) (minutesD < 0 ? minutesD * -1 : minutesD));
        // Seconds are the fractional part of minutesD times 60, flipped positive when minutesD is
        // negative. Any fraction of a second is dropped.
        String seconds = String.valueOf((int) (minutesD % 1 * 60 * (minutesD < 0 ? -1 : 1)));

        result = degrees + "/1," + minutes + "/1," + seconds + "/1";
        return result;
    }

    /**
     * 添加位置信息
     *
     * @param sb          拼接成字符串
     * @param newLocation 定位结果
     */
    public StringBuffer appendLocationInfo(StringBuffer sb, AMapLocation newLocation) {
        // An error code of 0 means a fix, and its fields are listed. Any other code lists the
        // error code, info and detail instead. Both branches end with the callback time, and the
        // same buffer is returned for chaining. newLocation must not be null.
        if (newLocation.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型:" + newLocation.getLocationType() + "\n");
            sb.append("经    度: " + newLocation.getLongitude() + "\n");
            sb.append("纬    度: " + newLocation.getLatitude() + "\n");
            sb.append("精    度: " + newLocation.getAccuracy() + "米" + "\n");
            sb.append("提 供 者: " + newLocation.getProvider() + "\n");
            sb.append("速    度: " + newLocation.getSpeed() + "米/秒" + "\n");
            sb.append("角    度: " + newLocation.getBearing() + "\n");
            sb.append("星    数: " + newLocation.getSatellites() + "\n");
            sb.append("国    家: " + newLocation.getCountry() + "\n");
            sb.append("省      : " + newLocation.getProvince() + "\n");
            sb.append("市      : " + newLocation.getCity() + "\n");
            sb.append("城市编码 : " + newLocation.getCityCode() + "\n");
            sb.append("区      : " + newLocation.getDistrict() + "\n");
            sb.append("区域 码  : " + newLocation.getAdCode() + "\n");
            sb.append("街     道:" + newLocation.getStreet() + "\n");
            sb.append("街道门牌号:" + newLocation.getStreetNum() + "\n");
            sb.append("地      址: " + newLocation.getAddress() + "\n");
            sb.append("兴  趣  点: " + newLocation.getPoiName() + "\n");
            sb.append("定 位 时 间: " + DateUtils.formatTimeCompact(newLocation.getTime()) + "\n");
        } else {
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + newLocation.getErrorCode() + "\n");
            sb.append("错误信息:" + newLocation.getErrorInfo() + "\n");
            sb.append("错误描述:" + newLocation.getLocationDetail() + "\n");
        }
        sb.append("回调时间: " + DateUtils.formatTimeCompact(System.currentTimeMillis()) + "\n");
        return sb;
    }
}
