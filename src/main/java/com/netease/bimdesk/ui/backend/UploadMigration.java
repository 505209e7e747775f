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

        RealmSchema schema = realm.n();
        if (oldVersion == 1014) {
            schema.c("UploadResPO");
            schema.b("UploadResPO")
                    .b("primaryKey", String.class, FieldAttribute.PRIMARY_KEY)
                    .b("prjId", String.class)
                    .b("prjTitle", String.class)
                    .b("resId", String.class)
                    .b("versionId", Integer.class)
                    .b("resName", String.class)
                    .b("path", String.class)
                    .b("_appUserId", String.class)
                    .b("savedTs", long.class)
                    .b("fileNameNum",int.class)
                    .b("isSelected",boolean.class);
            oldVersion++;
        }
        // AuthorPO is set up first because the author link below looks it up by name.
        if(oldVersion == 1015){
            schema.b("AuthorPO")
                    .b("userId", String.class)
                    .b("trueName", String.class)
                    .b("userTel", String.class)
                    .b("userPhoto", String.class);
            schema.a("ProjectDetailPO")
                    .b("freezeStatus", int.class)
                    .b("isSample", int.class)
                    .b("enpId", String.class)
                    .b("author", schema.a("AuthorPO"));

            schema.a("ProjectDetailPO")
                    .b("type_prjColor", int.class)
                    .b(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // A null or empty prjColor becomes 0. Other text goes through
                            // parseInt, and a non-numeric value there throws and stops the
                            // migration.
                            String prjColor = obj.getString("prjColor");
                            if (!TextUtils.isEmpty(prjColor)) {
                                obj.setInt("type_prjColor",Integer.parseInt(prjColor));
                            }else {
                                obj.setInt("type_prjColor",0);
                            }
                        }
                    })
                    .d("prjColor")
                    .b("type_prjColor","prjColor");

            schema.a("ProjectDetailPO")
                    .b("type_prjType", long.class)
                    .b(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // A missing prjType object, or one without a prjTypeId field, is
                            // stored as 0.
                            DynamicRealmObject prjType = obj.getObject("prjType");
                            if (prjType != null && prjType.hasField("prjTypeId")) {
                                int prjTypeId = prjType.getInt("prjTypeId");
                                obj.setLong("type_prjType", prjTypeId);
                            }else{
                                obj.setLong("type_prjType", 0);
                            }
                        }
                    })
                    .d("prjType")
                    .b("type_prjType", "prjType");

            schema.b("UserAutoViewCachePathPO")
                    .b("primaryKey", String.class, FieldAttribute.PRIMARY_KEY)
                    .b("objectId", String.class)
                    .b("userId", String.class)
                    .b("location", String.class)
                    .b("lastAccessTime", long.class)
                    .b("createTime", long.class);

            oldVersion++;
        }
        // Last step in the chain; unlike the blocks above, it does not raise oldVersion.
        if(oldVersion == 1016){
            schema.a("UserPO")
                    .b("isInProject", boolean.class);

        }
    }
}
