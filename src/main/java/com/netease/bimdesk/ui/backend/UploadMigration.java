/*
 * Upgrades the Realm schema step by step: each block handles one old version and then increments
 * oldVersion, so a database at 1014 passes through all three blocks while one at 1016 gets only
 * the last. The blocks rebuild UploadResPO, add the AuthorPO and UserAutoViewCachePathPO classes,
 * extend ProjectDetailPO and UserPO with new fields, and convert two ProjectDetailPO columns to
 * new types while keeping their names. newVersion is not read, and any other old version leaves
 * the schema untouched.
 */
package com.netease.bimdesk.ui.backend;

import android.text.TextUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * 业务版本升级时, realm数据库会发生变化, 需要在该类做数据库结构及已有数据兼容处理
 */
public class UploadMigration implements RealmMigration {
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, final long newVersion) {

        RealmSchema schema = realm.getSchema();
        if (oldVersion == 1014) {
            // Removing and recreating the class drops every stored UploadResPO row, since the
            // class is rebuilt rather than altered.
            schema.remove("UploadResPO");
            schema.create("UploadResPO")
                    .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("prjId", String.class)
                    .addField("prjTitle", String.class)
                    .addField("resId", String.class)
                    .addField("versionId", Integer.class)
                    .addField("resName", String.class)
                    .addField("path", String.class)
                    .addField("_appUserId", String.class)
                    .addField("savedTs", long.class)
                    .addField("fileNameNum", int.class)
                    .addField("isSelected", boolean.class);
            // Incrementing lets the next block run in the same call, chaining 1014 into 1015.
            oldVersion++;
        }
        if(oldVersion == 1015){
            schema.create("AuthorPO")
                    .addField("userId", String.class)
                    .addField("trueName", String.class)
                    .addField("userTel", String.class)
                    .addField("userPhoto", String.class);
            schema.get("ProjectDetailPO")
                    .addField("freezeStatus", int.class)
                    .addField("isSample", int.class)
                    .addField("enpId", String.class)
                    .addRealmObjectField("author", schema.get("AuthorPO"));

            // Changes prjColor from text to int under the same name: add a temporary int column,
            // copy each row into it, drop the old column, then rename the temporary one.
            schema.get("ProjectDetailPO")
                    .addField("type_prjColor", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            String prjColor = obj.getString("prjColor");
                            // Empty or null text becomes 0; any other value must be a decimal
                            // integer, since Integer.parseInt throws otherwise, e.g. "12" becomes
                            // 12.
                            if (!TextUtils.isEmpty(prjColor)) {
                                obj.setInt("type_prjColor",Integer.parseInt(prjColor));
                            }else {
                                obj.setInt("type_prjColor",0);
                            }
                        }
                    })
                    .removeField("prjColor")
                    .renameField("type_prjColor", "prjColor");

            schema.get("ProjectDetailPO")
                    .addField("type_prjType", long.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // prjType was a link to another object; its prjTypeId is kept as a
                            // long, and a missing link or missing field becomes 0.
                            DynamicRealmObject prjType = obj.getObject("prjType");
                            if (prjType != null && prjType.hasField("prjTypeId")) {
                                int prjTypeId = prjType.getInt("prjTypeId");
                                obj.setLong("type_prjType", prjTypeId);
                            }else{
                                obj.setLong("type_prjType", 0);
                            }
                        }
                    })
                    .removeField("prjType")
                    .renameField("type_prjType", "prjType");

            schema.create("UserAutoViewCachePathPO")
                    .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("objectId", String.class)
                    .addField("userId", String.class)
                    .addField("location", String.class)
                    .addField("lastAccessTime", long.class)
                    .addField("createTime", long.class);

            oldVersion++;
        }
        // Last step: oldVersion is not incremented after it.
        if(oldVersion == 1016){
            schema.get("UserPO")
                    .addField("isInProject", boolean.class);

        }
    }
}
