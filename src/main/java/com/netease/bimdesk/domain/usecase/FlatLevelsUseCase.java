/*
 * Builds the zoom levels of a 2D resource, each level with its tile URLs, origin size and scale.
 * createObservable tries buildDownloadLevels first; that path rebuilds levels from stored tile
 * rows only when a download record with status 4 exists. Otherwise it falls back to
 * buildFlatLevels, which maps the getFlatLevels response. setResources must be called before the
 * observable is built, because both paths read the fields it sets.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.Flat2DTilePO;
import com.netease.bimdesk.data.entity.FlatLevelsDTO;
import com.netease.bimdesk.data.entity.FlatTileDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.bo.FlatLevelBO;
import com.netease.bimdesk.domain.bo.FlatTileBO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 获取2d缩略图资源的用例
 */
public class FlatLevelsUseCase extends UseCase {

    @Inject
    BimRepository repository;

    private ResourcesDTO resources;
    DownloadResInfoPO downloadInfo;
    String resourceKey;

    /**
     * Derives downloadInfo through DataMapper and uses its primary key as resourceKey. Both paths
     * query with that key and set it as each level's parent id. Returns this for chaining.
     */
    public FlatLevelsUseCase setResources(ResourcesDTO resources) {
        this.resources = resources;
        downloadInfo = DataMapper.toDownloadPO(resources);
        resourceKey = downloadInfo.getPrimaryKey();
        return this;
    }

    @Override
    protected Observable createObservable() {
        // concat subscribes to the fallback only if the download path completes without an item,
        // and first() keeps one list. If neither path emits, first() signals
        // NoSuchElementException.
        return Observable.concat(buildDownloadLevels(), buildFlatLevels())
                .first();
    }

    private Observable<List<FlatLevelBO>> buildDownloadLevels() {
        // Slots 0 to 3 carry width, height, URL and level count from the download record into the
        // map step. An array is used so the anonymous classes can write through a final local.
        final Object[] values = new Object[4];
        String userId = AppInfo.getInstance().getUserId();
        return repository
                .getDownloadInfo(resourceKey, userId)
                .flatMap(new Func1<DownloadResInfoPO, Observable<List<Flat2DTilePO>>>() {
                    @Override
                    public Observable<List<Flat2DTilePO>> call(DownloadResInfoPO downloadResInfo) {
                        // Completing empty here, for a missing record or a status other than 4, is
                        // what makes concat fall through to buildFlatLevels.
                        if(downloadResInfo == null || downloadResInfo.getStatus() != 4){
                            return Observable.empty();
                        } else {
                            values[0] = downloadResInfo.getOriginWidth();
                            values[1] = downloadResInfo.getOriginHeight();
                            values[2] = downloadResInfo.getUrl();
                            values[3] = downloadResInfo.getLevels();

                            String userId = AppInfo.getInstance().getUserId();
                            return repository
                                    .listFlatTilesByLevel(resourceKey, userId);
                        }
                    }
                })
                .map(new Func1<List<Flat2DTilePO>, List<FlatLevelBO>>() {
                    @Override
                    public List<FlatLevelBO>  call(List<Flat2DTilePO> tilePOs) {
                        List<FlatLevelBO> flatLevelBOs = new ArrayList<>();

                        int totalLevel = (int) values[3];
                        Map<Integer, FlatLevelBO> map = new LinkedHashMap<>();
                        Map<Integer, List<FlatTileBO>> denseTiles = new LinkedHashMap<>();

                        for (Flat2DTilePO po : tilePOs) {
                            int level = po.getLevel();
                            // The first tile seen at a level also creates that level's
                            // FlatLevelBO. As a result, map keeps levels in the order they first
                            // appear in tilePOs, not sorted by level.
                            List<FlatTileBO> tiles = denseTiles.containsKey(level) ? denseTiles.get(level) : new LinkedList<FlatTileBO>();
                            if(!denseTiles.containsKey(level)){
                                FlatLevelBO bo = new FlatLevelBO();
                                bo.setParentId(resourceKey);
                                bo.setOriginSize((int) values[0], (int) values[1]);
                                // Scale halves for each level below the top. With totalLevel 3,
                                // level 2 gives 1/2^0 = 1.0, level 1 gives 0.5 and level 0 gives
                                // 0.25.
                                float scale = (float) (1.0 / Math.pow(2.0, totalLevel - level - 1));
                                bo.setScale(scale);
                                map.put(level, bo);
                                denseTiles.put(level, tiles);
                            }

                            final String domain = (String) values[2];
                            FlatTileBO tileBO = new FlatTileBO(po.getX(), po.getY(),  appendParam(domain, po.getParam()));
                            tiles.add(tileBO);
                        }

                        // Expects tile rows for every level from 0 to totalLevel-1, since
                        // map.get(i) is dereferenced for each index.
                        for (int i = 0; i < totalLevel; i++) {
                            map.get(i).setTiles(denseTiles.get(i));
                        }

                        flatLevelBOs.addAll(map.values());
                        return flatLevelBOs;
                    }
                });
    }

    private Observable<List<FlatLevelBO>> buildFlatLevels() {
        return repository
                .getFlatLevels(resources.getJobId(), 4, resources.getSignature())
                .map(new Func1<FlatLevelsDTO, List<FlatLevelBO>>() {
                    @Override
                    public List<FlatLevelBO> call(FlatLevelsDTO levelsDTO) {
                        int totalLevel = levelsDTO.getTotalLevel();
                        List<FlatLevelBO> flatLevelBOs = new ArrayList<>();

                        String domain = levelsDTO.getOriginImage();
                        // Tile URLs on this path also carry the resource's project id as a prjId
                        // query parameter.
                        domain = ImageUrlUtils.addQueryParameter(domain, "prjId", resources.getPrjId());
                        List<List<FlatTileDTO>> tileDTOs = levelsDTO.getLevelTiles();
                        for (int i=0; i<totalLevel; i++) {
                            FlatLevelBO bo = new FlatLevelBO();
                            bo.setParentId(resourceKey);
                            bo.setOriginSize(levelsDTO.getWidth(), levelsDTO.getHeight());

                            // Expects getLevelTiles to hold a list for each level index below
                            // totalLevel.
                            List<FlatTileDTO> tiles = tileDTOs.get(i);
                            List<FlatTileBO> tileBOs = new ArrayList<>();
                            for (FlatTileDTO tile : tiles) {
                                tileBOs.add( new FlatTileBO(tile.getX(), tile.getY(),  appendParam(domain, tile.getParam())) );
                            }

                            bo.setTiles(tileBOs);
                            float scale = (float) (1.0 / Math.pow(2.0, totalLevel - i - 1));
                            bo.setScale(scale);
                            flatLevelBOs.add(bo);
                        }

                        return flatLevelBOs;
                    }
                });
    }

    /**
     * Joins with & when dest already contains '?', otherwise with ?. For example, ("a?x=1", "y=2")
     * gives "a?x=1&y=2" and ("a", "y=2") gives "a?y=2".
     */
    private static String appendParam(String dest, String params) {
        String token = dest.indexOf('?') != -1 ? "&" : "?";
        return String.format("%s%s%s", dest, token, params);
    }

}
