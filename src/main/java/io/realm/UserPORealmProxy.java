/*
 * Binds the UserPO model to a Realm table named class_UserPO. It declares and checks the table's
 * 36 columns, moves data between plain UserPO objects, JSON and table rows, and serves field reads
 * and writes for managed instances. A proxy takes its realm, row and column indices from the
 * thread-local object context before its constructor finishes, and every accessor then reads or
 * writes that row through proxyState. Static helpers create, copy, update or insert rows keyed by
 * the nullable String primaryKey, using caller-supplied maps so each source object is handled once
 * per call. UserPOColumnInfo resolves column names to indices once per table.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.netease.bimdesk.data.entity.UserPO;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of UserPO. Every realmGet$ and realmSet$ override below reads or writes the bound
 * table row through proxyState rather than Java fields of this object. Instances are built only
 * after the thread-local object context has been filled. The static helpers cover schema creation,
 * validation, copying, insertion and JSON import for the same 36 columns.
 */
public class UserPORealmProxy
  extends UserPO
  implements RealmObjectProxy, UserPORealmProxyInterface
{
  /**
   * The 36 stored field names, in the same order as the schema in createRealmObjectSchema and the
   * column lookups in the UserPOColumnInfo table constructor. getFieldNames returns this one
   * shared list to every caller.
   */
  private static final List<String> FIELD_NAMES;
  /**
   * Column indices of the table this proxy's row lives in, taken from the object context in
   * realm$injectObjectContext. Every accessor looks up its column index here, so the field must be
   * set before the first get or set.
   */
  private UserPORealmProxy.UserPOColumnInfo columnInfo;
  /**
   * Holds the realm, the row and the construction flags for this instance. It stays null until
   * realm$injectObjectContext runs, and the constructor, equals, hashCode and every accessor
   * dereference it.
   */
  private ProxyState<UserPO> proxyState;
  
  static
  {
    // Names are added in declaration order. A change here must be mirrored in
    // createRealmObjectSchema, in validateTable's expected count of 36 and in the UserPOColumnInfo
    // constructor, because all four describe the same columns.
    ArrayList<String> arrayList = new ArrayList();
    arrayList.add("primaryKey");
    arrayList.add("password");
    arrayList.add("passwordSalt");
    arrayList.add("emailConfrimYn");
    arrayList.add("_logOutTime");
    arrayList.add("lastLoginTs");
    arrayList.add("userId");
    arrayList.add("userEmail");
    arrayList.add("trueName");
    arrayList.add("namePinyin");
    arrayList.add("userTel");
    arrayList.add("userPhoto");
    arrayList.add("userPhotoThum");
    arrayList.add("userSex");
    arrayList.add("birthDay");
    arrayList.add("address");
    arrayList.add("userName");
    arrayList.add("lastLoginIp");
    arrayList.add("pwErrorCnt");
    arrayList.add("postTitle");
    arrayList.add("postDetail");
    arrayList.add("qualification");
    arrayList.add("companyName");
    arrayList.add("userStatus");
    arrayList.add("emailConfirmYn");
    arrayList.add("phoneConfirmYn");
    arrayList.add("createTs");
    arrayList.add("modifyTs");
    arrayList.add("roleCd");
    arrayList.add("active");
    arrayList.add("accessToken");
    arrayList.add("finishInfo");
    arrayList.add("_updateTime");
    arrayList.add("_qualificationChinese");
    arrayList.add("_postTitleChinese");
    arrayList.add("isInProject");
    // Wrapping the list makes getFieldNames return a read-only view. A caller that tries to add or
    // remove a name gets UnsupportedOperationException instead of altering the list shared by all
    // callers.
    FIELD_NAMES = Collections.unmodifiableList(arrayList);
  }
  
  /**
   * Package-private, so proxies are created only from io.realm code. In this class, copyOrUpdate
   * and createOrUpdateUsingJsonObject first load the target row into BaseRealm.objectContext and
   * then call this constructor.
   */
  UserPORealmProxy()
  {
    // proxyState is dereferenced here, so realm$injectObjectContext must already have assigned it
    // before this line; otherwise this line throws NullPointerException. Once construction is
    // marked finished, the setters stop taking the construction-time path and write through the
    // row after the validity check.
    this.proxyState.setConstructionFinished();
  }
  
  // Takes the realm, row and column info from the thread-local object context set up before construction.
  @Override
  public void realm$injectObjectContext()
  {
    // Repeated calls keep the first context. Without this guard, a later call would read whatever
    // context BaseRealm.objectContext holds at that moment and could rebind the proxy to another row.
    if (proxyState != null) {
      return;
    }
    // BaseRealm.objectContext is thread-local, so the realm, row and column info read here are the
    // ones the current thread set just before construction. copyOrUpdate does this by calling
    // set(...) inside a try block and clear() in finally.
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // The cast assumes the context carries column info for UserPO. A context prepared for another
    // model class fails here with ClassCastException.
    columnInfo = (UserPOColumnInfo)localRealmObjectContext.getColumnInfo();
    proxyState = new ProxyState<>(this);
    proxyState.setRealm$realm(localRealmObjectContext.getRealm());
    proxyState.setRow$realm(localRealmObjectContext.getRow());
    // The acceptDefaultValue flag decides whether setter calls made while the object is still
    // under construction reach the row. copyOrUpdate and createOrUpdateUsingJsonObject both put
    // false into the context.
    proxyState.setAcceptDefaultValue$realm(localRealmObjectContext.getAcceptDefaultValue());
    // The exclude fields are kept on the proxy state as given. Both callers in this class pass
    // Collections.emptyList().
    proxyState.setExcludeFields$realm(localRealmObjectContext.getExcludeFields());
  }
  
  /**
   * Returns the UserPO object schema, creating it with 36 fields when paramRealmSchema does not
   * have it yet. An existing UserPO entry is returned untouched and is not compared with the field
   * list below; validateTable is where a stored table's columns are checked.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema paramRealmSchema)
  {
    if (paramRealmSchema.contains("UserPO")) {
      return paramRealmSchema.get("UserPO");
    }
    // Each add call passes a name, a RealmFieldType and three flags. The first two flags are true
    // only for primaryKey. The third flag is true exactly for the int, long and primitive boolean
    // fields and false for the String and Boolean ones. validateTable checks the same split by
    // rejecting nullable int, long and boolean columns and non-nullable String and Boolean ones.
    Object localObject = paramRealmSchema.create("UserPO");
    ((RealmObjectSchema)localObject).add("primaryKey", RealmFieldType.STRING, true, true, false);
    ((RealmObjectSchema)localObject).add("password", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("passwordSalt", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("emailConfrimYn", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("_logOutTime", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("lastLoginTs", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("userId", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("userEmail", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("trueName", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("namePinyin", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("userTel", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("userPhoto", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("userPhotoThum", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("userSex", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("birthDay", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("address", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("userName", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("lastLoginIp", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("pwErrorCnt", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("postTitle", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("postDetail", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("qualification", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("companyName", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("userStatus", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("emailConfirmYn", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("phoneConfirmYn", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("createTs", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("modifyTs", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("roleCd", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("active", RealmFieldType.BOOLEAN, false, false, false);
    ((RealmObjectSchema)localObject).add("accessToken", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("finishInfo", RealmFieldType.BOOLEAN, false, false, false);
    ((RealmObjectSchema)localObject).add("_updateTime", RealmFieldType.INTEGER, false, false, true);
    ((RealmObjectSchema)localObject).add("_qualificationChinese", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("_postTitleChinese", RealmFieldType.STRING, false, false, false);
    ((RealmObjectSchema)localObject).add("isInProject", RealmFieldType.BOOLEAN, false, false, true);
    // The cast only undoes the Object typing of localObject. The returned schema is the one just
    // registered under "UserPO" in paramRealmSchema.
    return (RealmObjectSchema)localObject;
  }
  
  /**
   * Needs API level 11 because android.util.JsonReader was added at that level. Reads one JSON
   * object from the stream into an unmanaged UserPO and then stores it with copyToRealm, so
   * nothing is written to the Realm until the whole object has been parsed. An exception during
   * parsing leaves the Realm untouched by this call, although the reader may be left partway
   * through the object.
   */
  @TargetApi(11)
  public static UserPO createUsingJsonStream(Realm paramRealm, JsonReader paramJsonReader)
    throws IOException
  {
    // A plain UserPO, not a proxy. The realmSet$ calls below are UserPO's own methods, not the
    // row-writing overrides in this class, so no table is touched while the stream is being read.
    UserPO localUserPO = new UserPO();
    paramJsonReader.beginObject();
    // Set to 1 once a primaryKey name is seen anywhere in the object, whether its value is a
    // string or null. It is checked after endObject, so the key may appear at any position.
    int i = 0;
    while (paramJsonReader.hasNext())
    {
      // nextName consumes the field name. Each branch below must then consume exactly one value;
      // otherwise the next pass of the loop would read a value where a name is expected.
      String str = paramJsonReader.nextName();
      if (str.equals("primaryKey"))
      {
        // A JSON null must be consumed with skipValue before moving on, because nextString throws
        // on a NULL token instead of returning null.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$primaryKey(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$primaryKey(paramJsonReader.nextString());
        }
        // Marks the primary key as present even when its value was null. {"primaryKey": null}
        // therefore passes the check after the loop, and the object is stored with a null key.
        i = 1;
      }
      else if (str.equals("password"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          // password is a nullable String column, so a JSON null becomes a null value rather than
          // an error, unlike the int and long fields handled further down.
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$password(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$password(paramJsonReader.nextString());
        }
      }
      else if (str.equals("passwordSalt"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$passwordSalt(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$passwordSalt(paramJsonReader.nextString());
        }
      }
      else if (str.equals("emailConfrimYn"))
      {
        // emailConfrimYn is backed by a primitive int, so null cannot be represented. The null
        // token is consumed first, then the whole import stops with IllegalArgumentException and
        // copyToRealm is never reached.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'emailConfrimYn' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$emailConfrimYn(paramJsonReader.nextInt());
      }
      else if (str.equals("_logOutTime"))
      {
        // Long-valued fields use nextLong, so a value such as 1500000000000 fits. The int fields
        // read with nextInt instead reject numbers outside the int range with
        // NumberFormatException rather than wrapping them.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field '_logOutTime' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$_logOutTime(paramJsonReader.nextLong());
      }
      else if (str.equals("lastLoginTs"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'lastLoginTs' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$lastLoginTs(paramJsonReader.nextLong());
      }
      else if (str.equals("userId"))
      {
        // nextString also accepts a JSON number and returns its text, so {"userId": 12345} stores
        // the string "12345". A boolean, object or array value makes nextString throw
        // IllegalStateException.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$userId(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$userId(paramJsonReader.nextString());
        }
      }
      else if (str.equals("userEmail"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$userEmail(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$userEmail(paramJsonReader.nextString());
        }
      }
      else if (str.equals("trueName"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$trueName(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$trueName(paramJsonReader.nextString());
        }
      }
      else if (str.equals("namePinyin"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$namePinyin(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$namePinyin(paramJsonReader.nextString());
        }
      }
      else if (str.equals("userTel"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$userTel(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$userTel(paramJsonReader.nextString());
        }
      }
      else if (str.equals("userPhoto"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$userPhoto(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$userPhoto(paramJsonReader.nextString());
        }
      }
      else if (str.equals("userPhotoThum"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$userPhotoThum(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$userPhotoThum(paramJsonReader.nextString());
        }
      }
      else if (str.equals("userSex"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$userSex(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$userSex(paramJsonReader.nextString());
        }
      }
      else if (str.equals("birthDay"))
      {
        // As with the other primitive fields, a null here stops the import of the whole object.
        // birthDay has no fallback value on this path.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'birthDay' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$birthDay(paramJsonReader.nextInt());
      }
      else if (str.equals("address"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$address(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$address(paramJsonReader.nextString());
        }
      }
      else if (str.equals("userName"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$userName(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$userName(paramJsonReader.nextString());
        }
      }
      else if (str.equals("lastLoginIp"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$lastLoginIp(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$lastLoginIp(paramJsonReader.nextString());
        }
      }
      else if (str.equals("pwErrorCnt"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'pwErrorCnt' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$pwErrorCnt(paramJsonReader.nextInt());
      }
      else if (str.equals("postTitle"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$postTitle(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$postTitle(paramJsonReader.nextString());
        }
      }
      else if (str.equals("postDetail"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$postDetail(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$postDetail(paramJsonReader.nextString());
        }
      }
      else if (str.equals("qualification"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$qualification(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$qualification(paramJsonReader.nextString());
        }
      }
      else if (str.equals("companyName"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$companyName(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$companyName(paramJsonReader.nextString());
        }
      }
      else if (str.equals("userStatus"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'userStatus' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$userStatus(paramJsonReader.nextInt());
      }
      else if (str.equals("emailConfirmYn"))
      {
        // The name emailConfirmYn goes to realmSet$emailConfirmYn and the name emailConfrimYn to
        // realmSet$emailConfrimYn. One JSON object may carry both, and each value lands in its own
        // column.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'emailConfirmYn' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$emailConfirmYn(paramJsonReader.nextInt());
      }
      else if (str.equals("phoneConfirmYn"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'phoneConfirmYn' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$phoneConfirmYn(paramJsonReader.nextInt());
      }
      else if (str.equals("createTs"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'createTs' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$createTs(paramJsonReader.nextLong());
      }
      else if (str.equals("modifyTs"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'modifyTs' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$modifyTs(paramJsonReader.nextLong());
      }
      else if (str.equals("roleCd"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'roleCd' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$roleCd(paramJsonReader.nextInt());
      }
      else if (str.equals("active"))
      {
        // active is a boxed Boolean, so, unlike isInProject, a JSON null is stored as null. A
        // non-boolean token makes nextBoolean throw IllegalStateException.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$active(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$active(paramJsonReader.nextBoolean());
        }
      }
      else if (str.equals("accessToken"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$accessToken(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$accessToken(paramJsonReader.nextString());
        }
      }
      else if (str.equals("finishInfo"))
      {
        // finishInfo is a nullable Boolean like active, so a null is accepted and stored as null.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$finishInfo(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$finishInfo(paramJsonReader.nextBoolean());
        }
      }
      else if (str.equals("_updateTime"))
      {
        // The JSON name keeps its leading underscore. It matches the stored column _updateTime,
        // not the column info field updateTimeColumn.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field '_updateTime' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$_updateTime(paramJsonReader.nextLong());
      }
      else if (str.equals("_qualificationChinese"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$_qualificationChinese(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$_qualificationChinese(paramJsonReader.nextString());
        }
      }
      else if (str.equals("_postTitleChinese"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          ((UserPORealmProxyInterface)localUserPO).realmSet$_postTitleChinese(null);
        }
        else
        {
          ((UserPORealmProxyInterface)localUserPO).realmSet$_postTitleChinese(paramJsonReader.nextString());
        }
      }
      else if (str.equals("isInProject"))
      {
        // isInProject is a primitive boolean with a non-nullable column. A JSON null is rejected
        // here, even though the nullable Boolean fields active and finishInfo accept it.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isInProject' to null.");
        }
        ((UserPORealmProxyInterface)localUserPO).realmSet$isInProject(paramJsonReader.nextBoolean());
      }
      else
      {
        // A name that matches none of the 36 fields is skipped together with its whole value,
        // including nested objects or arrays. Extra keys in the JSON therefore do not stop the
        // import.
        paramJsonReader.skipValue();
      }
    }
    // Consumes the closing brace; without it the caller's reader would still be inside this
    // object.
    paramJsonReader.endObject();
    // The check runs only after the whole object has been read, so a missing key is reported even
    // when every other field parsed. A repeated primaryKey name calls realmSet$primaryKey again
    // with the later value, since the flag records only that the key was present.
    if (i == 0) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
    }
    // copyToRealm stores the plain object and returns the managed copy, which is what the caller
    // gets instead of localUserPO. This path has no update mode, unlike
    // createOrUpdateUsingJsonObject.
    return paramRealm.copyToRealm(localUserPO);
  }
  
  /**
   * The table name puts the "class_" prefix in front of the model name. validateTable looks up the
   * same literal, so changing one without the other makes validation report the class as missing.
   */
  public static String getTableName()
  {
    return "class_UserPO";
  }
  
  /**
   * Returns the shared unmodifiable list built in the static block, not a copy.
   */
  public static List<String> getFieldNames()
  {
    return FIELD_NAMES;
  }
  
  /**
   * Compares the stored class_UserPO table with the 36 columns this proxy expects and returns
   * their indices. It throws RealmMigrationNeededException at the first difference, checking
   * presence, type and nullability of each column in FIELD_NAMES order, plus the primary key and
   * its search index. paramBoolean allows extra columns: when it is true, a table with more than
   * 36 columns is only logged; when false, it fails.
   */
  public static UserPOColumnInfo validateTable(SharedRealm paramSharedRealm, boolean paramBoolean)
  {
    // A missing table fails at once, before any column is inspected. The Realm file path is
    // included in the exception.
    if (!paramSharedRealm.hasTable("class_UserPO")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "The 'UserPO' class is missing from the schema for this Realm.");
    }
    Table localTable = paramSharedRealm.getTable("class_UserPO");
    // The column count selects one of three cases. Fewer than 36 always fails, exactly 36 goes on
    // silently, and more than 36 fails unless paramBoolean is true. For example, 38 columns with
    // paramBoolean true logs "expected 36 but was 38" and goes on to check the 36 known names,
    // ignoring the other two.
    long l1 = localTable.getColumnCount();
    if (l1 != 36L) {
      if (l1 < 36L) {
        throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field count is less than expected - expected 36 but was " + l1);
      }
      if (!paramBoolean) {
        throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field count is more than expected - expected 36 but was " + l1);
      }
      // The %1$d placeholder takes the boxed count, so the log line shows the same numbers the
      // exception would have carried while validation continues.
      RealmLog.debug("Field count is more than expected - expected 36 but was %1$d", new Object[] { Long.valueOf(l1) });
    }
    // Maps each existing column name to its type once, so the per-field checks below are map
    // lookups. The loop covers every stored column, including the extra ones allowed by
    // paramBoolean.
    HashMap localHashMap = new HashMap();
    for (long l2 = 0L; l2 < l1; l2 += 1L) {
      localHashMap.put(localTable.getColumnName(l2), localTable.getColumnType(l2));
    }
    // Built before the primary key checks because those checks compare against primaryKeyColumn.
    // The constructor resolves each of the 36 names in this table.
    UserPOColumnInfo localUserPOColumnInfo = new UserPOColumnInfo(paramSharedRealm, localTable);
    // A table without a primary key fails even if every column matches. Rows here are located by
    // primaryKey in copyOrUpdate, in both insert forms and in the JSON helpers.
    if (!localTable.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
    }
    // The table's primary key must be the primaryKey column itself. A key on another column is
    // reported using that column's name, read from the table.
    if (localTable.getPrimaryKey() != localUserPOColumnInfo.primaryKeyColumn) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + localTable.getColumnName(localTable.getPrimaryKey()) + " to field primaryKey");
    }
    if (!localHashMap.containsKey("primaryKey")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // Types are compared with != on enum constants, which works because each RealmFieldType value
    // is a single instance.
    if (localHashMap.get("primaryKey") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
    }
    // The primaryKey column must accept null. Elsewhere in this class findFirstNull and
    // createObjectInternal with a null key rely on a nullable key column.
    if (!localTable.isColumnNullable(localUserPOColumnInfo.primaryKeyColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // The search index is looked up through getColumnIndex("primaryKey") rather than the cached
    // column info. Once the key checks above have passed, both refer to the column named
    // primaryKey.
    if (!localTable.hasSearchIndex(localTable.getColumnIndex("primaryKey"))) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    // From here each field gets the same three checks in FIELD_NAMES order: present, of the
    // expected RealmFieldType, and of the expected nullability. The first failing check decides
    // the exception, so a file with several differences reports only one of them per call.
    if (!localHashMap.containsKey("password")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'password' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("password") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'password' in existing Realm file.");
    }
    // String columns must be nullable, because the String setters write a null value with setNull.
    if (!localTable.isColumnNullable(localUserPOColumnInfo.passwordColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'password' is required. Either set @Required to field 'password' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("passwordSalt")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'passwordSalt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("passwordSalt") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'passwordSalt' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.passwordSaltColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'passwordSalt' is required. Either set @Required to field 'passwordSalt' or migrate using RealmObjectSchema.setNullable().");
    }
    // emailConfrimYn and emailConfirmYn are two separate INTEGER columns. Each is checked on its
    // own here and has its own index in UserPOColumnInfo.
    if (!localHashMap.containsKey("emailConfrimYn")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'emailConfrimYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("emailConfrimYn") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'int' for field 'emailConfrimYn' in existing Realm file.");
    }
    // For int and long fields the nullability check is inverted: the column must not accept null,
    // because the getters read with getLong and return a primitive, which has no null value.
    if (localTable.isColumnNullable(localUserPOColumnInfo.emailConfrimYnColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'emailConfrimYn' does support null values in the existing Realm file. Use corresponding boxed type for field 'emailConfrimYn' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("_logOutTime")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field '_logOutTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("_logOutTime") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'long' for field '_logOutTime' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.logOutTimeColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field '_logOutTime' does support null values in the existing Realm file. Use corresponding boxed type for field '_logOutTime' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("lastLoginTs")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'lastLoginTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("lastLoginTs") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'long' for field 'lastLoginTs' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.lastLoginTsColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'lastLoginTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastLoginTs' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userId")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.userIdColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userEmail")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userEmail") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'userEmail' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.userEmailColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userEmail' is required. Either set @Required to field 'userEmail' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("trueName")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'trueName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("trueName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'trueName' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.trueNameColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'trueName' is required. Either set @Required to field 'trueName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("namePinyin")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'namePinyin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("namePinyin") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'namePinyin' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.namePinyinColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'namePinyin' is required. Either set @Required to field 'namePinyin' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userTel")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userTel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userTel") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'userTel' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.userTelColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userTel' is required. Either set @Required to field 'userTel' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userPhoto")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userPhoto") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'userPhoto' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.userPhotoColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userPhoto' is required. Either set @Required to field 'userPhoto' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userPhotoThum")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userPhotoThum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userPhotoThum") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'userPhotoThum' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.userPhotoThumColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userPhotoThum' is required. Either set @Required to field 'userPhotoThum' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userSex")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userSex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userSex") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'userSex' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.userSexColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userSex' is required. Either set @Required to field 'userSex' or migrate using RealmObjectSchema.setNullable().");
    }
    // birthDay is stored as INTEGER, the same column type the long fields use. Only the getter's
    // (int) cast tells an int field from a long one.
    if (!localHashMap.containsKey("birthDay")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'birthDay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("birthDay") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'int' for field 'birthDay' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.birthDayColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'birthDay' does support null values in the existing Realm file. Use corresponding boxed type for field 'birthDay' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("address")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("address") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.addressColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userName")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'userName' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.userNameColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userName' is required. Either set @Required to field 'userName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("lastLoginIp")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'lastLoginIp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("lastLoginIp") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'lastLoginIp' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.lastLoginIpColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'lastLoginIp' is required. Either set @Required to field 'lastLoginIp' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("pwErrorCnt")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'pwErrorCnt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("pwErrorCnt") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'int' for field 'pwErrorCnt' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.pwErrorCntColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'pwErrorCnt' does support null values in the existing Realm file. Use corresponding boxed type for field 'pwErrorCnt' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("postTitle")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'postTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("postTitle") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'postTitle' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.postTitleColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'postTitle' is required. Either set @Required to field 'postTitle' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("postDetail")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'postDetail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("postDetail") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'postDetail' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.postDetailColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'postDetail' is required. Either set @Required to field 'postDetail' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("qualification")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'qualification' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("qualification") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'qualification' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.qualificationColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'qualification' is required. Either set @Required to field 'qualification' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("companyName")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'companyName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("companyName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'companyName' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.companyNameColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'companyName' is required. Either set @Required to field 'companyName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("userStatus")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'userStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("userStatus") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'int' for field 'userStatus' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.userStatusColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'userStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'userStatus' or migrate using RealmObjectSchema.setNullable().");
    }
    // emailConfirmYn gets its own presence, type and nullability checks, independent of the
    // emailConfrimYn column checked earlier.
    if (!localHashMap.containsKey("emailConfirmYn")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'emailConfirmYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("emailConfirmYn") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'int' for field 'emailConfirmYn' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.emailConfirmYnColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'emailConfirmYn' does support null values in the existing Realm file. Use corresponding boxed type for field 'emailConfirmYn' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("phoneConfirmYn")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'phoneConfirmYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("phoneConfirmYn") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'int' for field 'phoneConfirmYn' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.phoneConfirmYnColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'phoneConfirmYn' does support null values in the existing Realm file. Use corresponding boxed type for field 'phoneConfirmYn' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("createTs")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'createTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("createTs") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'long' for field 'createTs' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.createTsColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'createTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTs' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("modifyTs")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'modifyTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("modifyTs") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'long' for field 'modifyTs' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.modifyTsColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'modifyTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'modifyTs' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("roleCd")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'roleCd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("roleCd") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'int' for field 'roleCd' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.roleCdColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'roleCd' does support null values in the existing Realm file. Use corresponding boxed type for field 'roleCd' or migrate using RealmObjectSchema.setNullable().");
    }
    // active is a boxed Boolean field, so its column, unlike isInProject's, must accept null.
    // realmGet$active depends on this to return null for a null cell.
    if (!localHashMap.containsKey("active")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("active") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'Boolean' for field 'active' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.activeColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'active' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'active' or migrate using RealmObjectSchema.setNullable().");
    }
    // accessToken follows the String pattern: it must be present, of type STRING and nullable. A
    // file whose accessToken column rejects null fails at the third check.
    if (!localHashMap.containsKey("accessToken")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'accessToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("accessToken") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field 'accessToken' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.accessTokenColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'accessToken' is required. Either set @Required to field 'accessToken' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("finishInfo")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'finishInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("finishInfo") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'Boolean' for field 'finishInfo' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.finishInfoColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'finishInfo' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'finishInfo' or migrate using RealmObjectSchema.setNullable().");
    }
    // _updateTime is looked up in the map under its stored name with the underscore, while its
    // nullability check uses updateTimeColumn from the column info.
    if (!localHashMap.containsKey("_updateTime")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field '_updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("_updateTime") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'long' for field '_updateTime' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.updateTimeColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field '_updateTime' does support null values in the existing Realm file. Use corresponding boxed type for field '_updateTime' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("_qualificationChinese")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field '_qualificationChinese' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("_qualificationChinese") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field '_qualificationChinese' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.qualificationChineseColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field '_qualificationChinese' is required. Either set @Required to field '_qualificationChinese' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!localHashMap.containsKey("_postTitleChinese")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field '_postTitleChinese' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("_postTitleChinese") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'String' for field '_postTitleChinese' in existing Realm file.");
    }
    if (!localTable.isColumnNullable(localUserPOColumnInfo.postTitleChineseColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field '_postTitleChinese' is required. Either set @Required to field '_postTitleChinese' or migrate using RealmObjectSchema.setNullable().");
    }
    // isInProject is the last of the 36 field checks. As a primitive boolean, its column must be
    // BOOLEAN and must reject null.
    if (!localHashMap.containsKey("isInProject")) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Missing field 'isInProject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (localHashMap.get("isInProject") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Invalid type 'boolean' for field 'isInProject' in existing Realm file.");
    }
    if (localTable.isColumnNullable(localUserPOColumnInfo.isInProjectColumn)) {
      throw new RealmMigrationNeededException(paramSharedRealm.getPath(), "Field 'isInProject' does support null values in the existing Realm file. Use corresponding boxed type for field 'isInProject' or migrate using RealmObjectSchema.setNullable().");
    }
    // Reached only when every check has passed. The returned object holds indices for all 36
    // columns of this table.
    return localUserPOColumnInfo;
  }
  
  /**
   * Builds a one-line dump of all 36 fields in FIELD_NAMES order, such as UserPO =
   * proxy[{primaryKey:abc},{password:null},...,{isInProject:false}]. Each value is read through
   * its realmGet$ method, so each read repeats the validity check.
   */
  @Override
  public String toString()
  {
    // A deleted row or closed Realm yields the fixed text "Invalid object" instead of letting the
    // first getter throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder localStringBuilder = new StringBuilder("UserPO = proxy[");
    String str;
    // The getter is called twice for each nullable field, once for the test and once for the
    // value. A null String prints as the word null.
    if (realmGet$primaryKey() != null) {
      str = realmGet$primaryKey();
    } else {
      str = "null";
    }
    localStringBuilder = localStringBuilder.append("{primaryKey:").append(str).append("}").append(",").append("{password:");
    if (realmGet$password() != null) {
      str = realmGet$password();
    } else {
      str = "null";
    }
    localStringBuilder = localStringBuilder.append(str).append("}").append(",").append("{passwordSalt:");
    if (realmGet$passwordSalt() != null) {
      str = realmGet$passwordSalt();
    } else {
      str = "null";
    }
    // The remaining fields follow the same null-to-"null" rule inline. Boolean values are cast to
    // Object so the conditional can mix a Boolean with the "null" String. The primitive int, long
    // and boolean fields are appended directly.
    return localStringBuilder.append(str).append("}").append(",").append("{emailConfrimYn:").append(realmGet$emailConfrimYn()).append("}").append(",").append("{_logOutTime:").append(realmGet$_logOutTime()).append("}").append(",").append("{lastLoginTs:").append(realmGet$lastLoginTs()).append("}").append(",").append("{userId:").append(realmGet$userId() != null ? realmGet$userId() : "null").append("}").append(",").append("{userEmail:").append(realmGet$userEmail() != null ? realmGet$userEmail() : "null").append("}").append(",").append("{trueName:").append(realmGet$trueName() != null ? realmGet$trueName() : "null").append("}").append(",").append("{namePinyin:").append(realmGet$namePinyin() != null ? realmGet$namePinyin() : "null").append("}").append(",").append("{userTel:").append(realmGet$userTel() != null ? realmGet$userTel() : "null").append("}").append(",").append("{userPhoto:").append(realmGet$userPhoto() != null ? realmGet$userPhoto() : "null").append("}").append(",").append("{userPhotoThum:").append(realmGet$userPhotoThum() != null ? realmGet$userPhotoThum() : "null").append("}").append(",").append("{userSex:").append(realmGet$userSex() != null ? realmGet$userSex() : "null").append("}").append(",").append("{birthDay:").append(realmGet$birthDay()).append("}").append(",").append("{address:").append(realmGet$address() != null ? realmGet$address() : "null").append("}").append(",").append("{userName:").append(realmGet$userName() != null ? realmGet$userName() : "null").append("}").append(",").append("{lastLoginIp:").append(realmGet$lastLoginIp() != null ? realmGet$lastLoginIp() : "null").append("}").append(",").append("{pwErrorCnt:").append(realmGet$pwErrorCnt()).append("}").append(",").append("{postTitle:").append(realmGet$postTitle() != null ? realmGet$postTitle() : "null").append("}").append(",").append("{postDetail:").append(realmGet$postDetail() != null ? realmGet$postDetail() : "null").append("}").append(",").append("{qualification:").append(realmGet$qualification() != null ? realmGet$qualification() : "null").append("}").append(",").append("{companyName:").append(realmGet$companyName() != null ? realmGet$companyName() : "null").append("}").append(",").append("{userStatus:").append(realmGet$userStatus()).append("}").append(",").append("{emailConfirmYn:").append(realmGet$emailConfirmYn()).append("}").append(",").append("{phoneConfirmYn:").append(realmGet$phoneConfirmYn()).append("}").append(",").append("{createTs:").append(realmGet$createTs()).append("}").append(",").append("{modifyTs:").append(realmGet$modifyTs()).append("}").append(",").append("{roleCd:").append(realmGet$roleCd()).append("}").append(",").append("{active:").append(realmGet$active() != null ? (Object)realmGet$active() : "null").append("}").append(",").append("{accessToken:").append(realmGet$accessToken() != null ? realmGet$accessToken() : "null").append("}").append(",").append("{finishInfo:").append(realmGet$finishInfo() != null ? (Object)realmGet$finishInfo() : "null").append("}").append(",").append("{_updateTime:").append(realmGet$_updateTime()).append("}").append(",").append("{_qualificationChinese:").append(realmGet$_qualificationChinese() != null ? realmGet$_qualificationChinese() : "null").append("}").append(",").append("{_postTitleChinese:").append(realmGet$_postTitleChinese() != null ? realmGet$_postTitleChinese() : "null").append("}").append(",").append("{isInProject:").append(realmGet$isInProject()).append("}").append("]").toString();
  }
  
  /**
   * Entry point for making paramUserPO managed in paramRealm. With paramBoolean true, an existing
   * row with the same primaryKey is overwritten through update; otherwise, or when no row matches,
   * copy creates a new row. paramMap records source-to-proxy pairs, so an object met twice in one
   * operation maps to the same managed object.
   */
  public static UserPO copyOrUpdate(Realm paramRealm, UserPO paramUserPO, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // A managed source bound to a Realm with a different threadId is rejected with
    // IllegalArgumentException before any of its fields are read.
    if (((paramUserPO instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm().threadId != paramRealm.threadId)) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already managed by a Realm with the same path is returned as it is, with no copy
    // or update, even when paramBoolean is true.
    if (((paramUserPO instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return paramUserPO;
    }
    // Fetched before the cache check so the update branch below can use it to build a proxy over
    // the existing row.
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // A source already handled in this operation returns the proxy made for it earlier, so no
    // second row is created and no second update happens.
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramUserPO);
    if (localRealmObjectProxy != null) {
      return (UserPO)localRealmObjectProxy;
    }
    boolean bool = false;
    UserPORealmProxy localUserPORealmProxy = null;
    if (paramBoolean)
    {
      // l starts as the primary key column index and is then replaced by the found row index, or
      // by -1 when no row matches. A null key is looked up with findFirstNull, because
      // findFirstString searches for a String value.
      Table localTable = paramRealm.getTable(UserPO.class);
      long l = localTable.getPrimaryKey();
      String str = ((UserPORealmProxyInterface)paramUserPO).realmGet$primaryKey();
      if (str == null) {
        l = localTable.findFirstNull(l);
      } else {
        l = localTable.findFirstString(l, str);
      }
      // Only a matching row leads to update. With paramBoolean true but no match, bool stays false
      // and the method falls through to copy, which creates the row.
      if (l != -1L)
      {
        try
        {
          // The proxy picks up the row from the object context while it is being constructed.
          localRealmObjectContext.set(paramRealm, localTable.getUncheckedRow(l), paramRealm.schema.getColumnInfo(UserPO.class), false, Collections.emptyList());
          // Constructed while the context holds the matching row, so the new proxy is bound to
          // that row. Because the context's acceptDefaultValue is false, setter calls made during
          // construction do not write to it.
          localUserPORealmProxy = new UserPORealmProxy();
          // Registered before update runs, so a later lookup of the same source in paramMap finds
          // this proxy.
          paramMap.put(paramUserPO, localUserPORealmProxy);
        }
        finally
        {
          // clear in finally keeps the thread-local context from carrying over into the next proxy
          // construction, even when the constructor throws.
          localRealmObjectContext.clear();
        }
        // This branch runs only when paramBoolean is true, so bool becomes true here, recording
        // that a row was found.
        bool = paramBoolean;
      }
    }
    else
    {
      // With paramBoolean false, bool is set to false as well, so control goes to copy.
      bool = paramBoolean;
    }
    if (bool) {
      // localUserPORealmProxy is non-null whenever bool is true, because bool is set only after
      // the proxy has been constructed.
      return update(paramRealm, localUserPORealmProxy, paramUserPO, paramMap);
    }
    // Reached for new rows: either paramBoolean was false, or no row held the same primaryKey.
    return copy(paramRealm, paramUserPO, paramBoolean, paramMap);
  }
  
  /**
   * Creates a new row keyed by the source's primaryKey and fills the other 35 columns from the
   * source's getters. The managed object is put into paramMap before the fields are copied, so the
   * map already points to it while the copy is in progress.
   */
  public static UserPO copy(Realm paramRealm, UserPO paramUserPO, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // A source already copied in this operation is returned from the map without creating another
    // row.
    Object localObject1 = (RealmObjectProxy)paramMap.get(paramUserPO);
    if (localObject1 != null) {
      return (UserPO)localObject1;
    }
    // localObject1 is reused: it first holds the source as UserPORealmProxyInterface and then the
    // new managed object. Below, localObject2 is the target and localObject3 the source.
    localObject1 = (UserPORealmProxyInterface)paramUserPO;
    Object localObject2 = UserPO.class;
    Object localObject3 = ((UserPORealmProxyInterface)localObject1).realmGet$primaryKey();
    // The key is passed to createObjectInternal rather than set afterwards, because
    // realmSet$primaryKey throws on a managed object whose construction has finished. The third
    // argument is false here, whereas createOrUpdateUsingJsonObject passes true in the same
    // position.
    localObject1 = (UserPO)paramRealm.createObjectInternal((Class)localObject2, localObject3, false, Collections.emptyList());
    // Recorded before the field copy, so paramMap already maps the source to the new object.
    paramMap.put(paramUserPO, (RealmObjectProxy)localObject1);
    localObject2 = (UserPORealmProxyInterface)localObject1;
    localObject3 = (UserPORealmProxyInterface)paramUserPO;
    ((UserPORealmProxyInterface)localObject2).realmSet$password(((UserPORealmProxyInterface)localObject3).realmGet$password());
    ((UserPORealmProxyInterface)localObject2).realmSet$passwordSalt(((UserPORealmProxyInterface)localObject3).realmGet$passwordSalt());
    ((UserPORealmProxyInterface)localObject2).realmSet$emailConfrimYn(((UserPORealmProxyInterface)localObject3).realmGet$emailConfrimYn());
    ((UserPORealmProxyInterface)localObject2).realmSet$_logOutTime(((UserPORealmProxyInterface)localObject3).realmGet$_logOutTime());
    ((UserPORealmProxyInterface)localObject2).realmSet$lastLoginTs(((UserPORealmProxyInterface)localObject3).realmGet$lastLoginTs());
    ((UserPORealmProxyInterface)localObject2).realmSet$userId(((UserPORealmProxyInterface)localObject3).realmGet$userId());
    ((UserPORealmProxyInterface)localObject2).realmSet$userEmail(((UserPORealmProxyInterface)localObject3).realmGet$userEmail());
    ((UserPORealmProxyInterface)localObject2).realmSet$trueName(((UserPORealmProxyInterface)localObject3).realmGet$trueName());
    ((UserPORealmProxyInterface)localObject2).realmSet$namePinyin(((UserPORealmProxyInterface)localObject3).realmGet$namePinyin());
    ((UserPORealmProxyInterface)localObject2).realmSet$userTel(((UserPORealmProxyInterface)localObject3).realmGet$userTel());
    ((UserPORealmProxyInterface)localObject2).realmSet$userPhoto(((UserPORealmProxyInterface)localObject3).realmGet$userPhoto());
    ((UserPORealmProxyInterface)localObject2).realmSet$userPhotoThum(((UserPORealmProxyInterface)localObject3).realmGet$userPhotoThum());
    ((UserPORealmProxyInterface)localObject2).realmSet$userSex(((UserPORealmProxyInterface)localObject3).realmGet$userSex());
    ((UserPORealmProxyInterface)localObject2).realmSet$birthDay(((UserPORealmProxyInterface)localObject3).realmGet$birthDay());
    ((UserPORealmProxyInterface)localObject2).realmSet$address(((UserPORealmProxyInterface)localObject3).realmGet$address());
    ((UserPORealmProxyInterface)localObject2).realmSet$userName(((UserPORealmProxyInterface)localObject3).realmGet$userName());
    ((UserPORealmProxyInterface)localObject2).realmSet$lastLoginIp(((UserPORealmProxyInterface)localObject3).realmGet$lastLoginIp());
    ((UserPORealmProxyInterface)localObject2).realmSet$pwErrorCnt(((UserPORealmProxyInterface)localObject3).realmGet$pwErrorCnt());
    ((UserPORealmProxyInterface)localObject2).realmSet$postTitle(((UserPORealmProxyInterface)localObject3).realmGet$postTitle());
    ((UserPORealmProxyInterface)localObject2).realmSet$postDetail(((UserPORealmProxyInterface)localObject3).realmGet$postDetail());
    ((UserPORealmProxyInterface)localObject2).realmSet$qualification(((UserPORealmProxyInterface)localObject3).realmGet$qualification());
    ((UserPORealmProxyInterface)localObject2).realmSet$companyName(((UserPORealmProxyInterface)localObject3).realmGet$companyName());
    ((UserPORealmProxyInterface)localObject2).realmSet$userStatus(((UserPORealmProxyInterface)localObject3).realmGet$userStatus());
    ((UserPORealmProxyInterface)localObject2).realmSet$emailConfirmYn(((UserPORealmProxyInterface)localObject3).realmGet$emailConfirmYn());
    ((UserPORealmProxyInterface)localObject2).realmSet$phoneConfirmYn(((UserPORealmProxyInterface)localObject3).realmGet$phoneConfirmYn());
    ((UserPORealmProxyInterface)localObject2).realmSet$createTs(((UserPORealmProxyInterface)localObject3).realmGet$createTs());
    ((UserPORealmProxyInterface)localObject2).realmSet$modifyTs(((UserPORealmProxyInterface)localObject3).realmGet$modifyTs());
    ((UserPORealmProxyInterface)localObject2).realmSet$roleCd(((UserPORealmProxyInterface)localObject3).realmGet$roleCd());
    ((UserPORealmProxyInterface)localObject2).realmSet$active(((UserPORealmProxyInterface)localObject3).realmGet$active());
    ((UserPORealmProxyInterface)localObject2).realmSet$accessToken(((UserPORealmProxyInterface)localObject3).realmGet$accessToken());
    ((UserPORealmProxyInterface)localObject2).realmSet$finishInfo(((UserPORealmProxyInterface)localObject3).realmGet$finishInfo());
    ((UserPORealmProxyInterface)localObject2).realmSet$_updateTime(((UserPORealmProxyInterface)localObject3).realmGet$_updateTime());
    ((UserPORealmProxyInterface)localObject2).realmSet$_qualificationChinese(((UserPORealmProxyInterface)localObject3).realmGet$_qualificationChinese());
    ((UserPORealmProxyInterface)localObject2).realmSet$_postTitleChinese(((UserPORealmProxyInterface)localObject3).realmGet$_postTitleChinese());
    ((UserPORealmProxyInterface)localObject2).realmSet$isInProject(((UserPORealmProxyInterface)localObject3).realmGet$isInProject());
    // Returns the new managed object. Its primaryKey is the value given to createObjectInternal,
    // and every other column holds the source's values.
    return (UserPO)localObject1;
  }
  
  /**
   * Writes one object as a new row using the static native setters and returns the row index. It
   * builds no proxy; paramMap receives the index keyed by the source object. An object already
   * managed in a Realm with this path is not written again, and its existing row index is
   * returned.
   */
  public static long insert(Realm paramRealm, UserPO paramUserPO, Map<RealmModel, Long> paramMap)
  {
    // Same-path managed objects return the index of the row they are bound to, without any lookup
    // or write.
    if (((paramUserPO instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The table, its native pointer, the column indices and the primary key column index are
    // fetched once here and then passed to every Table.native* call below.
    Table localTable = paramRealm.getTable(UserPO.class);
    long l1 = localTable.getNativePtr();
    UserPOColumnInfo localUserPOColumnInfo = (UserPOColumnInfo)paramRealm.schema.getColumnInfo(UserPO.class);
    long l2 = localTable.getPrimaryKey();
    UserPORealmProxyInterface localUserPORealmProxyInterface = (UserPORealmProxyInterface)paramUserPO;
    String str = localUserPORealmProxyInterface.realmGet$primaryKey();
    long l3;
    // A null key is searched with nativeFindFirstNull and a non-null one with
    // nativeFindFirstString. Both return -1 when no row holds the key.
    if (str == null) {
      l3 = Table.nativeFindFirstNull(l1, l2);
    } else {
      l3 = Table.nativeFindFirstString(l1, l2, str);
    }
    // Only an unused key creates a row. createRowWithPrimaryKey returns the new row's index, which
    // l3 carries into every setter call below.
    if (l3 == -1L) {
      l3 = OsObject.createRowWithPrimaryKey(paramRealm.sharedRealm, localTable, str);
    } else {
      // A key already in the table is handed to Table.throwDuplicatePrimaryKeyException instead of
      // creating a row. insertOrUpdate is the variant that reuses such a row.
      Table.throwDuplicatePrimaryKeyException(str);
    }
    // The map entry is added before the field writes, with the source object as key and the row
    // index as value.
    paramMap.put(paramUserPO, Long.valueOf(l3));
    // A null String is skipped rather than written, so on a new row the column keeps the value it
    // was created with.
    str = localUserPORealmProxyInterface.realmGet$password();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.passwordColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$passwordSalt();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.passwordSaltColumn, l3, str, false);
    }
    // int and long fields are always written, since a primitive has no null. int values widen to
    // long for nativeSetLong.
    Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfrimYnColumn, l3, localUserPORealmProxyInterface.realmGet$emailConfrimYn(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.logOutTimeColumn, l3, localUserPORealmProxyInterface.realmGet$_logOutTime(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.lastLoginTsColumn, l3, localUserPORealmProxyInterface.realmGet$lastLoginTs(), false);
    str = localUserPORealmProxyInterface.realmGet$userId();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userIdColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userEmail();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userEmailColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$trueName();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.trueNameColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$namePinyin();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.namePinyinColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userTel();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userTelColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userPhoto();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userPhotoThum();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoThumColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userSex();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userSexColumn, l3, str, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.birthDayColumn, l3, localUserPORealmProxyInterface.realmGet$birthDay(), false);
    str = localUserPORealmProxyInterface.realmGet$address();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.addressColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userName();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userNameColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$lastLoginIp();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.lastLoginIpColumn, l3, str, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.pwErrorCntColumn, l3, localUserPORealmProxyInterface.realmGet$pwErrorCnt(), false);
    str = localUserPORealmProxyInterface.realmGet$postTitle();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.postTitleColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$postDetail();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.postDetailColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$qualification();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.qualificationColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$companyName();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.companyNameColumn, l3, str, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.userStatusColumn, l3, localUserPORealmProxyInterface.realmGet$userStatus(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfirmYnColumn, l3, localUserPORealmProxyInterface.realmGet$emailConfirmYn(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.phoneConfirmYnColumn, l3, localUserPORealmProxyInterface.realmGet$phoneConfirmYn(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.createTsColumn, l3, localUserPORealmProxyInterface.realmGet$createTs(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.modifyTsColumn, l3, localUserPORealmProxyInterface.realmGet$modifyTs(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.roleCdColumn, l3, localUserPORealmProxyInterface.realmGet$roleCd(), false);
    // active and finishInfo are boxed Booleans: a null is skipped like a null String, and any
    // other value is unboxed and written.
    Boolean localBoolean = localUserPORealmProxyInterface.realmGet$active();
    if (localBoolean != null) {
      Table.nativeSetBoolean(l1, localUserPOColumnInfo.activeColumn, l3, localBoolean, false);
    }
    str = localUserPORealmProxyInterface.realmGet$accessToken();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.accessTokenColumn, l3, str, false);
    }
    localBoolean = localUserPORealmProxyInterface.realmGet$finishInfo();
    if (localBoolean != null) {
      Table.nativeSetBoolean(l1, localUserPOColumnInfo.finishInfoColumn, l3, localBoolean, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.updateTimeColumn, l3, localUserPORealmProxyInterface.realmGet$_updateTime(), false);
    str = localUserPORealmProxyInterface.realmGet$_qualificationChinese();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.qualificationChineseColumn, l3, str, false);
    }
    str = localUserPORealmProxyInterface.realmGet$_postTitleChinese();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.postTitleChineseColumn, l3, str, false);
    }
    // isInProject is a primitive boolean and is always written.
    Table.nativeSetBoolean(l1, localUserPOColumnInfo.isInProjectColumn, l3, localUserPORealmProxyInterface.realmGet$isInProject(), false);
    // l3 is the index of the row created above.
    return l3;
  }
  
  /**
   * Bulk form of insert: the table, column info and primary key index are fetched once for the
   * whole iterator. Each element is handled like the single-object insert, with two differences:
   * elements already present in paramMap are skipped, and managed elements only add their row
   * index to the map.
   */
  public static void insert(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.getTable(UserPO.class);
    long l1 = localTable.getNativePtr();
    UserPOColumnInfo localUserPOColumnInfo = (UserPOColumnInfo)paramRealm.schema.getColumnInfo(UserPO.class);
    long l2 = localTable.getPrimaryKey();
    while (paramIterator.hasNext())
    {
      UserPO localUserPO = (UserPO)paramIterator.next();
      // Skipping keys already in paramMap makes an object that appears twice in the iterator
      // produce a single row. Without this, the second pass would find its own key and take the
      // duplicate-key path.
      if (!paramMap.containsKey(localUserPO))
      {
        if (((localUserPO instanceof RealmObjectProxy)) && (((RealmObjectProxy)localUserPO).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localUserPO).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
        {
          // A managed object from a Realm with this path has its current row index recorded, and
          // nothing is written.
          paramMap.put(localUserPO, Long.valueOf(((RealmObjectProxy)localUserPO).realmGet$proxyState().getRow$realm().getIndex()));
        }
        else
        {
          UserPORealmProxyInterface localUserPORealmProxyInterface = (UserPORealmProxyInterface)localUserPO;
          String str = localUserPORealmProxyInterface.realmGet$primaryKey();
          long l3;
          if (str == null) {
            l3 = Table.nativeFindFirstNull(l1, l2);
          } else {
            l3 = Table.nativeFindFirstString(l1, l2, str);
          }
          if (l3 == -1L) {
            l3 = OsObject.createRowWithPrimaryKey(paramRealm.sharedRealm, localTable, str);
          } else {
            // A different object whose key is already in the table is handed to
            // Table.throwDuplicatePrimaryKeyException. Rows inserted for earlier elements are not
            // removed by this method.
            Table.throwDuplicatePrimaryKeyException(str);
          }
          // Recorded before the field writes, as in the single-object insert.
          paramMap.put(localUserPO, Long.valueOf(l3));
          str = localUserPORealmProxyInterface.realmGet$password();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.passwordColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$passwordSalt();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.passwordSaltColumn, l3, str, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfrimYnColumn, l3, localUserPORealmProxyInterface.realmGet$emailConfrimYn(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.logOutTimeColumn, l3, localUserPORealmProxyInterface.realmGet$_logOutTime(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.lastLoginTsColumn, l3, localUserPORealmProxyInterface.realmGet$lastLoginTs(), false);
          str = localUserPORealmProxyInterface.realmGet$userId();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userIdColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$userEmail();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userEmailColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$trueName();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.trueNameColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$namePinyin();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.namePinyinColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$userTel();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userTelColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$userPhoto();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$userPhotoThum();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoThumColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$userSex();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userSexColumn, l3, str, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.birthDayColumn, l3, localUserPORealmProxyInterface.realmGet$birthDay(), false);
          str = localUserPORealmProxyInterface.realmGet$address();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.addressColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$userName();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userNameColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$lastLoginIp();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.lastLoginIpColumn, l3, str, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.pwErrorCntColumn, l3, localUserPORealmProxyInterface.realmGet$pwErrorCnt(), false);
          str = localUserPORealmProxyInterface.realmGet$postTitle();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.postTitleColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$postDetail();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.postDetailColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$qualification();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.qualificationColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$companyName();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.companyNameColumn, l3, str, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.userStatusColumn, l3, localUserPORealmProxyInterface.realmGet$userStatus(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfirmYnColumn, l3, localUserPORealmProxyInterface.realmGet$emailConfirmYn(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.phoneConfirmYnColumn, l3, localUserPORealmProxyInterface.realmGet$phoneConfirmYn(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.createTsColumn, l3, localUserPORealmProxyInterface.realmGet$createTs(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.modifyTsColumn, l3, localUserPORealmProxyInterface.realmGet$modifyTs(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.roleCdColumn, l3, localUserPORealmProxyInterface.realmGet$roleCd(), false);
          Boolean localBoolean = localUserPORealmProxyInterface.realmGet$active();
          if (localBoolean != null) {
            // booleanValue unboxes explicitly; the single-object insert passes the Boolean and
            // lets Java unbox it, with the same result.
            Table.nativeSetBoolean(l1, localUserPOColumnInfo.activeColumn, l3, localBoolean.booleanValue(), false);
          }
          str = localUserPORealmProxyInterface.realmGet$accessToken();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.accessTokenColumn, l3, str, false);
          }
          localBoolean = localUserPORealmProxyInterface.realmGet$finishInfo();
          if (localBoolean != null) {
            Table.nativeSetBoolean(l1, localUserPOColumnInfo.finishInfoColumn, l3, localBoolean.booleanValue(), false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.updateTimeColumn, l3, localUserPORealmProxyInterface.realmGet$_updateTime(), false);
          str = localUserPORealmProxyInterface.realmGet$_qualificationChinese();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.qualificationChineseColumn, l3, str, false);
          }
          str = localUserPORealmProxyInterface.realmGet$_postTitleChinese();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.postTitleChineseColumn, l3, str, false);
          }
          Table.nativeSetBoolean(l1, localUserPOColumnInfo.isInProjectColumn, l3, localUserPORealmProxyInterface.realmGet$isInProject(), false);
        }
      }
    }
  }
  
  /**
   * Like insert, except that an existing row with the same primaryKey is reused and overwritten
   * instead of being rejected. Every column other than primaryKey is written, with null Strings
   * and Booleans stored as null, so the row ends up matching the source rather than keeping older
   * values.
   */
  public static long insertOrUpdate(Realm paramRealm, UserPO paramUserPO, Map<RealmModel, Long> paramMap)
  {
    // Same shortcut as insert: a managed object of a Realm with this path returns its row index
    // without any write.
    if (((paramUserPO instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramUserPO).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table localTable = paramRealm.getTable(UserPO.class);
    long l1 = localTable.getNativePtr();
    UserPOColumnInfo localUserPOColumnInfo = (UserPOColumnInfo)paramRealm.schema.getColumnInfo(UserPO.class);
    long l2 = localTable.getPrimaryKey();
    UserPORealmProxyInterface localUserPORealmProxyInterface = (UserPORealmProxyInterface)paramUserPO;
    String str = localUserPORealmProxyInterface.realmGet$primaryKey();
    long l3;
    if (str == null) {
      l3 = Table.nativeFindFirstNull(l1, l2);
    } else {
      l3 = Table.nativeFindFirstString(l1, l2, str);
    }
    // l3 is either the found row or a newly created one; this variant has no duplicate-key path.
    if (l3 == -1L) {
      l3 = OsObject.createRowWithPrimaryKey(paramRealm.sharedRealm, localTable, str);
    }
    // The map records the row index whether the row was found or created.
    paramMap.put(paramUserPO, Long.valueOf(l3));
    str = localUserPORealmProxyInterface.realmGet$password();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.passwordColumn, l3, str, false);
    } else {
      // Writing null explicitly matters for reused rows. Skipping it, as insert does, would leave
      // the previous password in place.
      Table.nativeSetNull(l1, localUserPOColumnInfo.passwordColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$passwordSalt();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.passwordSaltColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.passwordSaltColumn, l3, false);
    }
    // Primitive fields need no null branch; they overwrite the reused row's value directly.
    Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfrimYnColumn, l3, localUserPORealmProxyInterface.realmGet$emailConfrimYn(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.logOutTimeColumn, l3, localUserPORealmProxyInterface.realmGet$_logOutTime(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.lastLoginTsColumn, l3, localUserPORealmProxyInterface.realmGet$lastLoginTs(), false);
    str = localUserPORealmProxyInterface.realmGet$userId();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userIdColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.userIdColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userEmail();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userEmailColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.userEmailColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$trueName();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.trueNameColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.trueNameColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$namePinyin();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.namePinyinColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.namePinyinColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userTel();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userTelColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.userTelColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userPhoto();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.userPhotoColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userPhotoThum();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoThumColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.userPhotoThumColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userSex();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userSexColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.userSexColumn, l3, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.birthDayColumn, l3, localUserPORealmProxyInterface.realmGet$birthDay(), false);
    str = localUserPORealmProxyInterface.realmGet$address();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.addressColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.addressColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$userName();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.userNameColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.userNameColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$lastLoginIp();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.lastLoginIpColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.lastLoginIpColumn, l3, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.pwErrorCntColumn, l3, localUserPORealmProxyInterface.realmGet$pwErrorCnt(), false);
    str = localUserPORealmProxyInterface.realmGet$postTitle();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.postTitleColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.postTitleColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$postDetail();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.postDetailColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.postDetailColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$qualification();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.qualificationColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.qualificationColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$companyName();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.companyNameColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.companyNameColumn, l3, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.userStatusColumn, l3, localUserPORealmProxyInterface.realmGet$userStatus(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfirmYnColumn, l3, localUserPORealmProxyInterface.realmGet$emailConfirmYn(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.phoneConfirmYnColumn, l3, localUserPORealmProxyInterface.realmGet$phoneConfirmYn(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.createTsColumn, l3, localUserPORealmProxyInterface.realmGet$createTs(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.modifyTsColumn, l3, localUserPORealmProxyInterface.realmGet$modifyTs(), false);
    Table.nativeSetLong(l1, localUserPOColumnInfo.roleCdColumn, l3, localUserPORealmProxyInterface.realmGet$roleCd(), false);
    Boolean localBoolean = localUserPORealmProxyInterface.realmGet$active();
    if (localBoolean != null) {
      Table.nativeSetBoolean(l1, localUserPOColumnInfo.activeColumn, l3, localBoolean, false);
    } else {
      // A null active clears the cell on a reused row instead of leaving the old true or false.
      Table.nativeSetNull(l1, localUserPOColumnInfo.activeColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$accessToken();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.accessTokenColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.accessTokenColumn, l3, false);
    }
    localBoolean = localUserPORealmProxyInterface.realmGet$finishInfo();
    if (localBoolean != null) {
      Table.nativeSetBoolean(l1, localUserPOColumnInfo.finishInfoColumn, l3, localBoolean, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.finishInfoColumn, l3, false);
    }
    Table.nativeSetLong(l1, localUserPOColumnInfo.updateTimeColumn, l3, localUserPORealmProxyInterface.realmGet$_updateTime(), false);
    str = localUserPORealmProxyInterface.realmGet$_qualificationChinese();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.qualificationChineseColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.qualificationChineseColumn, l3, false);
    }
    str = localUserPORealmProxyInterface.realmGet$_postTitleChinese();
    if (str != null) {
      Table.nativeSetString(l1, localUserPOColumnInfo.postTitleChineseColumn, l3, str, false);
    } else {
      Table.nativeSetNull(l1, localUserPOColumnInfo.postTitleChineseColumn, l3, false);
    }
    // isInProject is overwritten like every other primitive field.
    Table.nativeSetBoolean(l1, localUserPOColumnInfo.isInProjectColumn, l3, localUserPORealmProxyInterface.realmGet$isInProject(), false);
    // The index of the updated or newly created row.
    return l3;
  }
  
  /**
   * Bulk form of insertOrUpdate, with the lookups done once outside the loop. Each element not yet
   * in paramMap is matched by primaryKey, its row is created if needed, and all columns are
   * overwritten.
   */
  public static void insertOrUpdate(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.getTable(UserPO.class);
    long l1 = localTable.getNativePtr();
    UserPOColumnInfo localUserPOColumnInfo = (UserPOColumnInfo)paramRealm.schema.getColumnInfo(UserPO.class);
    long l2 = localTable.getPrimaryKey();
    while (paramIterator.hasNext())
    {
      UserPO localUserPO = (UserPO)paramIterator.next();
      // As in the bulk insert, the same object met twice is written only once per paramMap.
      if (!paramMap.containsKey(localUserPO)) {
        if (((localUserPO instanceof RealmObjectProxy)) && (((RealmObjectProxy)localUserPO).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localUserPO).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
          paramMap.put(localUserPO, Long.valueOf(((RealmObjectProxy)localUserPO).realmGet$proxyState().getRow$realm().getIndex()));
        } else {
          Object localObject = (UserPORealmProxyInterface)localUserPO;
          String str = ((UserPORealmProxyInterface)localObject).realmGet$primaryKey();
          long l3;
          if (str == null) {
            l3 = Table.nativeFindFirstNull(l1, l2);
          } else {
            l3 = Table.nativeFindFirstString(l1, l2, str);
          }
          // A missing key creates a row and an existing key reuses it. Two distinct elements with
          // the same primaryKey therefore leave the row holding the later element's values.
          if (l3 == -1L) {
            l3 = OsObject.createRowWithPrimaryKey(paramRealm.sharedRealm, localTable, str);
          }
          paramMap.put(localUserPO, Long.valueOf(l3));
          str = ((UserPORealmProxyInterface)localObject).realmGet$password();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.passwordColumn, l3, str, false);
          } else {
            // On a reused row, a null source value clears the column, so stale values never
            // survive an update.
            Table.nativeSetNull(l1, localUserPOColumnInfo.passwordColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$passwordSalt();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.passwordSaltColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.passwordSaltColumn, l3, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfrimYnColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$emailConfrimYn(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.logOutTimeColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$_logOutTime(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.lastLoginTsColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$lastLoginTs(), false);
          str = ((UserPORealmProxyInterface)localObject).realmGet$userId();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userIdColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.userIdColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$userEmail();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userEmailColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.userEmailColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$trueName();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.trueNameColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.trueNameColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$namePinyin();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.namePinyinColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.namePinyinColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$userTel();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userTelColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.userTelColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$userPhoto();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.userPhotoColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$userPhotoThum();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userPhotoThumColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.userPhotoThumColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$userSex();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userSexColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.userSexColumn, l3, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.birthDayColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$birthDay(), false);
          str = ((UserPORealmProxyInterface)localObject).realmGet$address();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.addressColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.addressColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$userName();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.userNameColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.userNameColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$lastLoginIp();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.lastLoginIpColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.lastLoginIpColumn, l3, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.pwErrorCntColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$pwErrorCnt(), false);
          str = ((UserPORealmProxyInterface)localObject).realmGet$postTitle();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.postTitleColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.postTitleColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$postDetail();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.postDetailColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.postDetailColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$qualification();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.qualificationColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.qualificationColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$companyName();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.companyNameColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.companyNameColumn, l3, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.userStatusColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$userStatus(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.emailConfirmYnColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$emailConfirmYn(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.phoneConfirmYnColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$phoneConfirmYn(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.createTsColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$createTs(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.modifyTsColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$modifyTs(), false);
          Table.nativeSetLong(l1, localUserPOColumnInfo.roleCdColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$roleCd(), false);
          Boolean localBoolean = ((UserPORealmProxyInterface)localObject).realmGet$active();
          if (localBoolean != null) {
            Table.nativeSetBoolean(l1, localUserPOColumnInfo.activeColumn, l3, localBoolean.booleanValue(), false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.activeColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$accessToken();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.accessTokenColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.accessTokenColumn, l3, false);
          }
          localBoolean = ((UserPORealmProxyInterface)localObject).realmGet$finishInfo();
          if (localBoolean != null) {
            Table.nativeSetBoolean(l1, localUserPOColumnInfo.finishInfoColumn, l3, localBoolean.booleanValue(), false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.finishInfoColumn, l3, false);
          }
          Table.nativeSetLong(l1, localUserPOColumnInfo.updateTimeColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$_updateTime(), false);
          str = ((UserPORealmProxyInterface)localObject).realmGet$_qualificationChinese();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.qualificationChineseColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.qualificationChineseColumn, l3, false);
          }
          str = ((UserPORealmProxyInterface)localObject).realmGet$_postTitleChinese();
          if (str != null) {
            Table.nativeSetString(l1, localUserPOColumnInfo.postTitleChineseColumn, l3, str, false);
          } else {
            Table.nativeSetNull(l1, localUserPOColumnInfo.postTitleChineseColumn, l3, false);
          }
          // Primitive boolean, written last as in every other variant here.
          Table.nativeSetBoolean(l1, localUserPOColumnInfo.isInProjectColumn, l3, ((UserPORealmProxyInterface)localObject).realmGet$isInProject(), false);
        }
      }
    }
  }
  
  /**
   * Builds an unmanaged UserPO holding the values of paramUserPO. paramInt1 is the depth at which
   * the object is reached and paramInt2 the maximum depth. paramMap caches one copy per source
   * together with the smallest depth it was filled at, so the same source yields the same copy
   * within one call tree.
   */
  public static UserPO createDetachedCopy(UserPO paramUserPO, int paramInt1, int paramInt2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    // Beyond the maximum depth nothing is copied; for example, current depth 3 with maximum 2
    // returns null.
    if (paramInt1 > paramInt2) {
      return null;
    }
    // A null source yields null without touching the cache.
    if (paramUserPO == null) {
      return null;
    }
    // The cache entry holds the copy and the depth at which it was filled.
    RealmObjectProxy.CacheData localCacheData = (RealmObjectProxy.CacheData)paramMap.get(paramUserPO);
    Object localObject1;
    if (localCacheData == null)
    {
      // First visit: a fresh UserPO is cached with the current depth before its fields are filled.
      localObject1 = new UserPO();
      paramMap.put(paramUserPO, new RealmObjectProxy.CacheData(paramInt1, (RealmModel)localObject1));
    }
    else
    {
      // A copy made at the same or a shallower depth is reused as it is. For example, cached at
      // depth 1 and reached again at depth 2: since 2 >= 1, the cached object is returned.
      if (paramInt1 >= localCacheData.minDepth) {
        return (UserPO)localCacheData.object;
      }
      // Reached at a shallower depth than before, for example cached at 3 and now reached at 1.
      // The same object is refilled and minDepth is lowered to 1, so later visits at depth 2 or 3
      // reuse it.
      localObject1 = (UserPO)localCacheData.object;
      localCacheData.minDepth = paramInt1;
    }
    // All 36 fields, primaryKey included, are copied through the setters onto the unmanaged
    // object. Reads on paramUserPO go through its getters, which for a managed source read the
    // row.
    Object localObject2 = (UserPORealmProxyInterface)localObject1;
    UserPORealmProxyInterface localUserPORealmProxyInterface = (UserPORealmProxyInterface)paramUserPO;
    ((UserPORealmProxyInterface)localObject2).realmSet$primaryKey(localUserPORealmProxyInterface.realmGet$primaryKey());
    ((UserPORealmProxyInterface)localObject2).realmSet$password(localUserPORealmProxyInterface.realmGet$password());
    ((UserPORealmProxyInterface)localObject2).realmSet$passwordSalt(localUserPORealmProxyInterface.realmGet$passwordSalt());
    ((UserPORealmProxyInterface)localObject2).realmSet$emailConfrimYn(localUserPORealmProxyInterface.realmGet$emailConfrimYn());
    ((UserPORealmProxyInterface)localObject2).realmSet$_logOutTime(localUserPORealmProxyInterface.realmGet$_logOutTime());
    ((UserPORealmProxyInterface)localObject2).realmSet$lastLoginTs(localUserPORealmProxyInterface.realmGet$lastLoginTs());
    ((UserPORealmProxyInterface)localObject2).realmSet$userId(localUserPORealmProxyInterface.realmGet$userId());
    ((UserPORealmProxyInterface)localObject2).realmSet$userEmail(localUserPORealmProxyInterface.realmGet$userEmail());
    ((UserPORealmProxyInterface)localObject2).realmSet$trueName(localUserPORealmProxyInterface.realmGet$trueName());
    ((UserPORealmProxyInterface)localObject2).realmSet$namePinyin(localUserPORealmProxyInterface.realmGet$namePinyin());
    ((UserPORealmProxyInterface)localObject2).realmSet$userTel(localUserPORealmProxyInterface.realmGet$userTel());
    ((UserPORealmProxyInterface)localObject2).realmSet$userPhoto(localUserPORealmProxyInterface.realmGet$userPhoto());
    ((UserPORealmProxyInterface)localObject2).realmSet$userPhotoThum(localUserPORealmProxyInterface.realmGet$userPhotoThum());
    ((UserPORealmProxyInterface)localObject2).realmSet$userSex(localUserPORealmProxyInterface.realmGet$userSex());
    ((UserPORealmProxyInterface)localObject2).realmSet$birthDay(localUserPORealmProxyInterface.realmGet$birthDay());
    ((UserPORealmProxyInterface)localObject2).realmSet$address(localUserPORealmProxyInterface.realmGet$address());
    ((UserPORealmProxyInterface)localObject2).realmSet$userName(localUserPORealmProxyInterface.realmGet$userName());
    ((UserPORealmProxyInterface)localObject2).realmSet$lastLoginIp(localUserPORealmProxyInterface.realmGet$lastLoginIp());
    ((UserPORealmProxyInterface)localObject2).realmSet$pwErrorCnt(localUserPORealmProxyInterface.realmGet$pwErrorCnt());
    ((UserPORealmProxyInterface)localObject2).realmSet$postTitle(localUserPORealmProxyInterface.realmGet$postTitle());
    ((UserPORealmProxyInterface)localObject2).realmSet$postDetail(localUserPORealmProxyInterface.realmGet$postDetail());
    ((UserPORealmProxyInterface)localObject2).realmSet$qualification(localUserPORealmProxyInterface.realmGet$qualification());
    ((UserPORealmProxyInterface)localObject2).realmSet$companyName(localUserPORealmProxyInterface.realmGet$companyName());
    ((UserPORealmProxyInterface)localObject2).realmSet$userStatus(localUserPORealmProxyInterface.realmGet$userStatus());
    ((UserPORealmProxyInterface)localObject2).realmSet$emailConfirmYn(localUserPORealmProxyInterface.realmGet$emailConfirmYn());
    ((UserPORealmProxyInterface)localObject2).realmSet$phoneConfirmYn(localUserPORealmProxyInterface.realmGet$phoneConfirmYn());
    ((UserPORealmProxyInterface)localObject2).realmSet$createTs(localUserPORealmProxyInterface.realmGet$createTs());
    ((UserPORealmProxyInterface)localObject2).realmSet$modifyTs(localUserPORealmProxyInterface.realmGet$modifyTs());
    ((UserPORealmProxyInterface)localObject2).realmSet$roleCd(localUserPORealmProxyInterface.realmGet$roleCd());
    ((UserPORealmProxyInterface)localObject2).realmSet$active(localUserPORealmProxyInterface.realmGet$active());
    ((UserPORealmProxyInterface)localObject2).realmSet$accessToken(localUserPORealmProxyInterface.realmGet$accessToken());
    ((UserPORealmProxyInterface)localObject2).realmSet$finishInfo(localUserPORealmProxyInterface.realmGet$finishInfo());
    ((UserPORealmProxyInterface)localObject2).realmSet$_updateTime(localUserPORealmProxyInterface.realmGet$_updateTime());
    ((UserPORealmProxyInterface)localObject2).realmSet$_qualificationChinese(localUserPORealmProxyInterface.realmGet$_qualificationChinese());
    ((UserPORealmProxyInterface)localObject2).realmSet$_postTitleChinese(localUserPORealmProxyInterface.realmGet$_postTitleChinese());
    ((UserPORealmProxyInterface)localObject2).realmSet$isInProject(localUserPORealmProxyInterface.realmGet$isInProject());
    // The returned object is the cached instance, so holders of an earlier reference see the
    // refilled values.
    return (UserPO)localObject1;
  }
  
  /**
   * Overwrites 35 fields of the managed paramUserPO1 with values from paramUserPO2 and returns
   * paramUserPO1. primaryKey is left out: copyOrUpdate found the row by that key, and
   * realmSet$primaryKey throws on a managed object whose construction has finished.
   */
  static UserPO update(Realm paramRealm, UserPO paramUserPO1, UserPO paramUserPO2, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // localTarget is the managed row's proxy and localSource the incoming object. Swapping them
    // would copy the stored values back onto the source.
    UserPORealmProxyInterface localTarget = (UserPORealmProxyInterface)paramUserPO1;
    UserPORealmProxyInterface localSource = (UserPORealmProxyInterface)paramUserPO2;
    // Each set goes through the managed setter, which runs the validity check and writes the row,
    // so null Strings and Booleans become null cells.
    localTarget.realmSet$password(localSource.realmGet$password());
    localTarget.realmSet$passwordSalt(localSource.realmGet$passwordSalt());
    localTarget.realmSet$emailConfrimYn(localSource.realmGet$emailConfrimYn());
    localTarget.realmSet$_logOutTime(localSource.realmGet$_logOutTime());
    localTarget.realmSet$lastLoginTs(localSource.realmGet$lastLoginTs());
    localTarget.realmSet$userId(localSource.realmGet$userId());
    localTarget.realmSet$userEmail(localSource.realmGet$userEmail());
    localTarget.realmSet$trueName(localSource.realmGet$trueName());
    localTarget.realmSet$namePinyin(localSource.realmGet$namePinyin());
    localTarget.realmSet$userTel(localSource.realmGet$userTel());
    localTarget.realmSet$userPhoto(localSource.realmGet$userPhoto());
    localTarget.realmSet$userPhotoThum(localSource.realmGet$userPhotoThum());
    localTarget.realmSet$userSex(localSource.realmGet$userSex());
    localTarget.realmSet$birthDay(localSource.realmGet$birthDay());
    localTarget.realmSet$address(localSource.realmGet$address());
    localTarget.realmSet$userName(localSource.realmGet$userName());
    localTarget.realmSet$lastLoginIp(localSource.realmGet$lastLoginIp());
    localTarget.realmSet$pwErrorCnt(localSource.realmGet$pwErrorCnt());
    localTarget.realmSet$postTitle(localSource.realmGet$postTitle());
    localTarget.realmSet$postDetail(localSource.realmGet$postDetail());
    localTarget.realmSet$qualification(localSource.realmGet$qualification());
    localTarget.realmSet$companyName(localSource.realmGet$companyName());
    localTarget.realmSet$userStatus(localSource.realmGet$userStatus());
    localTarget.realmSet$emailConfirmYn(localSource.realmGet$emailConfirmYn());
    localTarget.realmSet$phoneConfirmYn(localSource.realmGet$phoneConfirmYn());
    localTarget.realmSet$createTs(localSource.realmGet$createTs());
    localTarget.realmSet$modifyTs(localSource.realmGet$modifyTs());
    localTarget.realmSet$roleCd(localSource.realmGet$roleCd());
    localTarget.realmSet$active(localSource.realmGet$active());
    localTarget.realmSet$accessToken(localSource.realmGet$accessToken());
    localTarget.realmSet$finishInfo(localSource.realmGet$finishInfo());
    localTarget.realmSet$_updateTime(localSource.realmGet$_updateTime());
    localTarget.realmSet$_qualificationChinese(localSource.realmGet$_qualificationChinese());
    localTarget.realmSet$_postTitleChinese(localSource.realmGet$_postTitleChinese());
    localTarget.realmSet$isInProject(localSource.realmGet$isInProject());
    // Returns the same managed object that was passed in, now holding the source's values.
    return paramUserPO1;
  }
  
  /**
   * Gives framework code the realm and row binding. It returns null until
   * realm$injectObjectContext has run.
   */
  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * Shape shared by every setter below. When proxyState.isUnderConstruction() is true, the write goes to the row's
   * Table with a trailing true argument, and only if proxyState.getAcceptDefaultValue$realm() is also true. Otherwise
   * proxyState.getRealm$realm().checkIfValid() runs first and the write goes through the row.
   */
  @Override
  public void realmSet$accessToken(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          // A null value goes through setNull, and the return keeps the setString below from
          // receiving null.
          localRow.getTable().setNull(columnInfo.accessTokenColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.accessTokenColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      // On this path the validity check runs before any write, so problems with the Realm instance
      // are reported before the row is changed.
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.accessTokenColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.accessTokenColumn, paramString);
      }
    }
  }
  
  /**
   * Boxed Boolean setter: null writes a null cell, and any other value is unboxed with
   * booleanValue before reaching the row.
   */
  @Override
  public void realmSet$active(Boolean paramBoolean)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramBoolean == null)
        {
          localRow.getTable().setNull(columnInfo.activeColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setBoolean(columnInfo.activeColumn, localRow.getIndex(), paramBoolean.booleanValue(), true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramBoolean == null) {
        proxyState.getRow$realm().setNull(columnInfo.activeColumn);
      } else {
        proxyState.getRow$realm().setBoolean(columnInfo.activeColumn, paramBoolean.booleanValue());
      }
    }
  }
  
  @Override
  public void realmSet$address(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.addressColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.addressColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.addressColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.addressColumn, paramString);
      }
    }
  }
  
  /**
   * int values are widened to long for setLong because the column is INTEGER; realmGet$birthDay
   * casts them back to int.
   */
  @Override
  public void realmSet$birthDay(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.birthDayColumn, localRow.getIndex(), paramInt, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.birthDayColumn, paramInt);
    }
  }
  
  @Override
  public void realmSet$companyName(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.companyNameColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.companyNameColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.companyNameColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.companyNameColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$createTs(long paramLong)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.createTsColumn, localRow.getIndex(), paramLong, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.createTsColumn, paramLong);
    }
  }
  
  @Override
  public void realmSet$emailConfirmYn(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.emailConfirmYnColumn, localRow.getIndex(), paramInt, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.emailConfirmYnColumn, paramInt);
    }
  }
  
  /**
   * Writes emailConfrimYnColumn, which is a different column from the one realmSet$emailConfirmYn
   * writes.
   */
  @Override
  public void realmSet$emailConfrimYn(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.emailConfrimYnColumn, localRow.getIndex(), paramInt, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.emailConfrimYnColumn, paramInt);
    }
  }
  
  @Override
  public void realmSet$finishInfo(Boolean paramBoolean)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramBoolean == null)
        {
          localRow.getTable().setNull(columnInfo.finishInfoColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setBoolean(columnInfo.finishInfoColumn, localRow.getIndex(), paramBoolean.booleanValue(), true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramBoolean == null) {
        proxyState.getRow$realm().setNull(columnInfo.finishInfoColumn);
      } else {
        proxyState.getRow$realm().setBoolean(columnInfo.finishInfoColumn, paramBoolean.booleanValue());
      }
    }
  }
  
  /**
   * Primitive boolean, so there is no null branch.
   */
  @Override
  public void realmSet$isInProject(boolean paramBoolean)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setBoolean(columnInfo.isInProjectColumn, localRow.getIndex(), paramBoolean, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isInProjectColumn, paramBoolean);
    }
  }
  
  @Override
  public void realmSet$lastLoginIp(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.lastLoginIpColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.lastLoginIpColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.lastLoginIpColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.lastLoginIpColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$lastLoginTs(long paramLong)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.lastLoginTsColumn, localRow.getIndex(), paramLong, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.lastLoginTsColumn, paramLong);
    }
  }
  
  @Override
  public void realmSet$modifyTs(long paramLong)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.modifyTsColumn, localRow.getIndex(), paramLong, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.modifyTsColumn, paramLong);
    }
  }
  
  @Override
  public void realmSet$namePinyin(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.namePinyinColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.namePinyinColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.namePinyinColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.namePinyinColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$password(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.passwordColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.passwordColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.passwordColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.passwordColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$passwordSalt(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.passwordSaltColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.passwordSaltColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.passwordSaltColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.passwordSaltColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$phoneConfirmYn(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.phoneConfirmYnColumn, localRow.getIndex(), paramInt, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.phoneConfirmYnColumn, paramInt);
    }
  }
  
  @Override
  public void realmSet$postDetail(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.postDetailColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.postDetailColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.postDetailColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.postDetailColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$postTitle(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.postTitleColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.postTitleColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.postTitleColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.postTitleColumn, paramString);
      }
    }
  }
  
  /**
   * The key is fixed once a row exists. While under construction the call does nothing, whatever
   * acceptDefaultValue is set to; afterwards it throws RealmException. The key must therefore be
   * supplied when the row is created, as copy and createOrUpdateUsingJsonObject do through
   * createObjectInternal.
   */
  @Override
  public void realmSet$primaryKey(String paramString)
  {
    if (!proxyState.isUnderConstruction())
    {
      proxyState.getRealm$realm().checkIfValid();
      // proxyState.getRealm$realm().checkIfValid() runs before the throw, as it does before every write on this path.
      throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }
  }
  
  @Override
  public void realmSet$pwErrorCnt(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.pwErrorCntColumn, localRow.getIndex(), paramInt, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.pwErrorCntColumn, paramInt);
    }
  }
  
  @Override
  public void realmSet$qualification(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.qualificationColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.qualificationColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.qualificationColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.qualificationColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$roleCd(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.roleCdColumn, localRow.getIndex(), paramInt, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.roleCdColumn, paramInt);
    }
  }
  
  @Override
  public void realmSet$trueName(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.trueNameColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.trueNameColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.trueNameColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.trueNameColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$userEmail(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.userEmailColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.userEmailColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.userEmailColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.userEmailColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$userId(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.userIdColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.userIdColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.userIdColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.userIdColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$userName(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.userNameColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.userNameColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.userNameColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.userNameColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$userPhoto(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.userPhotoColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.userPhotoColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.userPhotoColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.userPhotoColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$userPhotoThum(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.userPhotoThumColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.userPhotoThumColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.userPhotoThumColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.userPhotoThumColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$userSex(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.userSexColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.userSexColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.userSexColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.userSexColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$userStatus(int paramInt)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.userStatusColumn, localRow.getIndex(), paramInt, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.userStatusColumn, paramInt);
    }
  }
  
  @Override
  public void realmSet$userTel(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.userTelColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.userTelColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.userTelColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.userTelColumn, paramString);
      }
    }
  }
  
  /**
   * Writes logOutTimeColumn. The column info field drops the leading underscore of the stored name
   * _logOutTime.
   */
  @Override
  public void realmSet$_logOutTime(long paramLong)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.logOutTimeColumn, localRow.getIndex(), paramLong, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.logOutTimeColumn, paramLong);
    }
  }
  
  @Override
  public void realmSet$_postTitleChinese(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.postTitleChineseColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.postTitleChineseColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.postTitleChineseColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.postTitleChineseColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$_qualificationChinese(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        if (paramString == null)
        {
          localRow.getTable().setNull(columnInfo.qualificationChineseColumn, localRow.getIndex(), true);
          return;
        }
        localRow.getTable().setString(columnInfo.qualificationChineseColumn, localRow.getIndex(), paramString, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (paramString == null) {
        proxyState.getRow$realm().setNull(columnInfo.qualificationChineseColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.qualificationChineseColumn, paramString);
      }
    }
  }
  
  @Override
  public void realmSet$_updateTime(long paramLong)
  {
    if (proxyState.isUnderConstruction())
    {
      if (proxyState.getAcceptDefaultValue$realm())
      {
        Row localRow = proxyState.getRow$realm();
        localRow.getTable().setLong(columnInfo.updateTimeColumn, localRow.getIndex(), paramLong, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.updateTimeColumn, paramLong);
    }
  }
  
  /**
   * Shape shared by every getter. proxyState.getRealm$realm().checkIfValid() runs first, then the value is read from the
   * bound row by column index. A null String column returns null.
   */
  @Override
  public String realmGet$accessToken()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.accessTokenColumn);
  }
  
  /**
   * isNull is tested first because getBoolean returns a primitive. A null cell therefore comes
   * back as null rather than false.
   */
  @Override
  public Boolean realmGet$active()
  {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.activeColumn)) {
      return null;
    }
    return Boolean.valueOf(proxyState.getRow$realm().getBoolean(columnInfo.activeColumn));
  }
  
  @Override
  public String realmGet$address()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.addressColumn);
  }
  
  /**
   * The INTEGER column is read as a long and narrowed with (int). A stored value outside the int
   * range wraps; for example, 4294967297 reads back as 1. Values written through realmSet$birthDay
   * always fit.
   */
  @Override
  public int realmGet$birthDay()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (int)proxyState.getRow$realm().getLong(columnInfo.birthDayColumn);
  }
  
  @Override
  public String realmGet$companyName()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.companyNameColumn);
  }
  
  @Override
  public long realmGet$createTs()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.createTsColumn);
  }
  
  @Override
  public int realmGet$emailConfirmYn()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (int)proxyState.getRow$realm().getLong(columnInfo.emailConfirmYnColumn);
  }
  
  @Override
  public int realmGet$emailConfrimYn()
  {
    proxyState.getRealm$realm().checkIfValid();
    // Reads emailConfrimYnColumn; realmGet$emailConfirmYn reads a different column.
    return (int)proxyState.getRow$realm().getLong(columnInfo.emailConfrimYnColumn);
  }
  
  @Override
  public Boolean realmGet$finishInfo()
  {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.finishInfoColumn)) {
      return null;
    }
    return Boolean.valueOf(proxyState.getRow$realm().getBoolean(columnInfo.finishInfoColumn));
  }
  
  /**
   * No null check is needed here: validateTable requires this column to be non-nullable, so
   * getBoolean is read directly.
   */
  @Override
  public boolean realmGet$isInProject()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isInProjectColumn);
  }
  
  @Override
  public String realmGet$lastLoginIp()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.lastLoginIpColumn);
  }
  
  @Override
  public long realmGet$lastLoginTs()
  {
    proxyState.getRealm$realm().checkIfValid();
    // long fields return the stored value unchanged, with no narrowing.
    return proxyState.getRow$realm().getLong(columnInfo.lastLoginTsColumn);
  }
  
  @Override
  public long realmGet$modifyTs()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.modifyTsColumn);
  }
  
  @Override
  public String realmGet$namePinyin()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.namePinyinColumn);
  }
  
  @Override
  public String realmGet$password()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.passwordColumn);
  }
  
  @Override
  public String realmGet$passwordSalt()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.passwordSaltColumn);
  }
  
  @Override
  public int realmGet$phoneConfirmYn()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (int)proxyState.getRow$realm().getLong(columnInfo.phoneConfirmYnColumn);
  }
  
  @Override
  public String realmGet$postDetail()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.postDetailColumn);
  }
  
  @Override
  public String realmGet$postTitle()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.postTitleColumn);
  }
  
  /**
   * May return null, since the key column is nullable and a row can be created with a null key.
   */
  @Override
  public String realmGet$primaryKey()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.primaryKeyColumn);
  }
  
  @Override
  public int realmGet$pwErrorCnt()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (int)proxyState.getRow$realm().getLong(columnInfo.pwErrorCntColumn);
  }
  
  @Override
  public String realmGet$qualification()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.qualificationColumn);
  }
  
  @Override
  public int realmGet$roleCd()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (int)proxyState.getRow$realm().getLong(columnInfo.roleCdColumn);
  }
  
  @Override
  public String realmGet$trueName()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.trueNameColumn);
  }
  
  @Override
  public String realmGet$userEmail()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userEmailColumn);
  }
  
  @Override
  public String realmGet$userId()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userIdColumn);
  }
  
  @Override
  public String realmGet$userName()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userNameColumn);
  }
  
  @Override
  public String realmGet$userPhoto()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userPhotoColumn);
  }
  
  @Override
  public String realmGet$userPhotoThum()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userPhotoThumColumn);
  }
  
  @Override
  public String realmGet$userSex()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userSexColumn);
  }
  
  @Override
  public int realmGet$userStatus()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (int)proxyState.getRow$realm().getLong(columnInfo.userStatusColumn);
  }
  
  @Override
  public String realmGet$userTel()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userTelColumn);
  }
  
  @Override
  public long realmGet$_logOutTime()
  {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the column stored as _logOutTime through logOutTimeColumn.
    return proxyState.getRow$realm().getLong(columnInfo.logOutTimeColumn);
  }
  
  @Override
  public String realmGet$_postTitleChinese()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.postTitleChineseColumn);
  }
  
  @Override
  public String realmGet$_qualificationChinese()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.qualificationChineseColumn);
  }
  
  @Override
  public long realmGet$_updateTime()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.updateTimeColumn);
  }
  
  /**
   * Creates or updates a managed UserPO from an org.json JSONObject. With paramBoolean true, a row
   * whose primaryKey matches is reused; otherwise a new row is created with the key from the JSON.
   * Only keys present in the JSON are written, so absent fields keep their current values on a
   * reused row.
   */
  public static UserPO createOrUpdateUsingJsonObject(Realm paramRealm, JSONObject paramJSONObject, boolean paramBoolean)
    throws JSONException
  {
    // Passed as the exclude list when a new row is created; it is empty, so no field is excluded.
    List<String> localList = Collections.emptyList();
    UserPO localUserPO = null;
    // The lookup happens only in update mode; without it every call creates a row.
    if (paramBoolean)
    {
      Table localTable = paramRealm.getTable(UserPO.class);
      long l = localTable.getPrimaryKey();
      // JSONObject.isNull is true both for an explicit null and for a missing key. In update mode,
      // a JSON object without primaryKey therefore looks for the row whose key is null.
      if (paramJSONObject.isNull("primaryKey")) {
        l = localTable.findFirstNull(l);
      } else {
        l = localTable.findFirstString(l, paramJSONObject.getString("primaryKey"));
      }
      // -1 means no match. The object is then created further down, where a missing key is
      // rejected.
      if (l != -1L)
      {
        BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        try
        {
          localRealmObjectContext.set(paramRealm, localTable.getUncheckedRow(l), paramRealm.schema.getColumnInfo(UserPO.class), false, Collections.emptyList());
          // The proxy is bound to the found row through the context set just before it.
          localUserPO = new UserPORealmProxy();
        }
        finally
        {
          // Cleared in finally so the thread-local context never outlives this construction, even
          // when it throws.
          localRealmObjectContext.clear();
        }
      }
    }
    if (localUserPO == null)
    {
      // has is false only when the name is absent. An explicit null passes this check and leads to
      // a row with a null key.
      if (!paramJSONObject.has("primaryKey")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
      }
      if (paramJSONObject.isNull("primaryKey")) {
        // Unlike copy, this call passes true as the third argument. The row is created with a null
        // primary key.
        localUserPO = (UserPO)paramRealm.createObjectInternal(UserPO.class, null, true, localList);
      } else {
        localUserPO = (UserPO)paramRealm.createObjectInternal(UserPO.class, paramJSONObject.getString("primaryKey"), true, localList);
      }
    }
    // From here the same setters serve both a reused proxy and a newly created object.
    UserPORealmProxyInterface localObject1 = (UserPORealmProxyInterface)localUserPO;
    // Each field is written only when its name appears in the JSON; an explicit null clears a
    // nullable String.
    if (paramJSONObject.has("password")) {
      if (paramJSONObject.isNull("password")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$password(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$password(paramJSONObject.getString("password"));
      }
    }
    if (paramJSONObject.has("passwordSalt")) {
      if (paramJSONObject.isNull("passwordSalt")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$passwordSalt(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$passwordSalt(paramJSONObject.getString("passwordSalt"));
      }
    }
    if (paramJSONObject.has("emailConfrimYn"))
    {
      if (paramJSONObject.isNull("emailConfrimYn"))
      {
        // Unlike createUsingJsonStream, this throw happens after earlier fields have already been
        // written to the managed row, and nothing in this method reverts those writes.
        throw new IllegalArgumentException("Trying to set non-nullable field 'emailConfrimYn' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$emailConfrimYn(paramJSONObject.getInt("emailConfrimYn"));
    }
    // JSONObject.getLong converts the value to long, and it also accepts numeric strings such as
    // "42".
    if (paramJSONObject.has("_logOutTime"))
    {
      if (paramJSONObject.isNull("_logOutTime"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field '_logOutTime' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$_logOutTime(paramJSONObject.getLong("_logOutTime"));
    }
    if (paramJSONObject.has("lastLoginTs"))
    {
      if (paramJSONObject.isNull("lastLoginTs"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastLoginTs' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$lastLoginTs(paramJSONObject.getLong("lastLoginTs"));
    }
    if (paramJSONObject.has("userId")) {
      if (paramJSONObject.isNull("userId")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$userId(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$userId(paramJSONObject.getString("userId"));
      }
    }
    if (paramJSONObject.has("userEmail")) {
      if (paramJSONObject.isNull("userEmail")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$userEmail(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$userEmail(paramJSONObject.getString("userEmail"));
      }
    }
    if (paramJSONObject.has("trueName")) {
      if (paramJSONObject.isNull("trueName")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$trueName(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$trueName(paramJSONObject.getString("trueName"));
      }
    }
    if (paramJSONObject.has("namePinyin")) {
      if (paramJSONObject.isNull("namePinyin")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$namePinyin(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$namePinyin(paramJSONObject.getString("namePinyin"));
      }
    }
    if (paramJSONObject.has("userTel")) {
      if (paramJSONObject.isNull("userTel")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$userTel(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$userTel(paramJSONObject.getString("userTel"));
      }
    }
    if (paramJSONObject.has("userPhoto")) {
      if (paramJSONObject.isNull("userPhoto")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$userPhoto(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$userPhoto(paramJSONObject.getString("userPhoto"));
      }
    }
    if (paramJSONObject.has("userPhotoThum")) {
      if (paramJSONObject.isNull("userPhotoThum")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$userPhotoThum(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$userPhotoThum(paramJSONObject.getString("userPhotoThum"));
      }
    }
    if (paramJSONObject.has("userSex")) {
      if (paramJSONObject.isNull("userSex")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$userSex(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$userSex(paramJSONObject.getString("userSex"));
      }
    }
    // birthDay uses getInt, which converts a numeric JSON value to int.
    if (paramJSONObject.has("birthDay"))
    {
      if (paramJSONObject.isNull("birthDay"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'birthDay' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$birthDay(paramJSONObject.getInt("birthDay"));
    }
    if (paramJSONObject.has("address")) {
      if (paramJSONObject.isNull("address")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$address(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$address(paramJSONObject.getString("address"));
      }
    }
    if (paramJSONObject.has("userName")) {
      if (paramJSONObject.isNull("userName")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$userName(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$userName(paramJSONObject.getString("userName"));
      }
    }
    if (paramJSONObject.has("lastLoginIp")) {
      if (paramJSONObject.isNull("lastLoginIp")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$lastLoginIp(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$lastLoginIp(paramJSONObject.getString("lastLoginIp"));
      }
    }
    if (paramJSONObject.has("pwErrorCnt"))
    {
      if (paramJSONObject.isNull("pwErrorCnt"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pwErrorCnt' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$pwErrorCnt(paramJSONObject.getInt("pwErrorCnt"));
    }
    if (paramJSONObject.has("postTitle")) {
      if (paramJSONObject.isNull("postTitle")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$postTitle(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$postTitle(paramJSONObject.getString("postTitle"));
      }
    }
    if (paramJSONObject.has("postDetail")) {
      if (paramJSONObject.isNull("postDetail")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$postDetail(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$postDetail(paramJSONObject.getString("postDetail"));
      }
    }
    if (paramJSONObject.has("qualification")) {
      if (paramJSONObject.isNull("qualification")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$qualification(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$qualification(paramJSONObject.getString("qualification"));
      }
    }
    if (paramJSONObject.has("companyName")) {
      if (paramJSONObject.isNull("companyName")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$companyName(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$companyName(paramJSONObject.getString("companyName"));
      }
    }
    if (paramJSONObject.has("userStatus"))
    {
      if (paramJSONObject.isNull("userStatus"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userStatus' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$userStatus(paramJSONObject.getInt("userStatus"));
    }
    if (paramJSONObject.has("emailConfirmYn"))
    {
      if (paramJSONObject.isNull("emailConfirmYn"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'emailConfirmYn' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$emailConfirmYn(paramJSONObject.getInt("emailConfirmYn"));
    }
    if (paramJSONObject.has("phoneConfirmYn"))
    {
      if (paramJSONObject.isNull("phoneConfirmYn"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'phoneConfirmYn' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$phoneConfirmYn(paramJSONObject.getInt("phoneConfirmYn"));
    }
    if (paramJSONObject.has("createTs"))
    {
      if (paramJSONObject.isNull("createTs"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'createTs' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$createTs(paramJSONObject.getLong("createTs"));
    }
    if (paramJSONObject.has("modifyTs"))
    {
      if (paramJSONObject.isNull("modifyTs"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'modifyTs' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$modifyTs(paramJSONObject.getLong("modifyTs"));
    }
    if (paramJSONObject.has("roleCd"))
    {
      if (paramJSONObject.isNull("roleCd"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'roleCd' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$roleCd(paramJSONObject.getInt("roleCd"));
    }
    // JSONObject.getBoolean also accepts the strings "true" and "false" in any letter case.
    if (paramJSONObject.has("active")) {
      if (paramJSONObject.isNull("active")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$active(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$active(paramJSONObject.getBoolean("active"));
      }
    }
    if (paramJSONObject.has("accessToken")) {
      if (paramJSONObject.isNull("accessToken")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$accessToken(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$accessToken(paramJSONObject.getString("accessToken"));
      }
    }
    if (paramJSONObject.has("finishInfo")) {
      if (paramJSONObject.isNull("finishInfo")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$finishInfo(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$finishInfo(paramJSONObject.getBoolean("finishInfo"));
      }
    }
    if (paramJSONObject.has("_updateTime"))
    {
      if (paramJSONObject.isNull("_updateTime"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field '_updateTime' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$_updateTime(paramJSONObject.getLong("_updateTime"));
    }
    if (paramJSONObject.has("_qualificationChinese")) {
      if (paramJSONObject.isNull("_qualificationChinese")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$_qualificationChinese(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$_qualificationChinese(paramJSONObject.getString("_qualificationChinese"));
      }
    }
    if (paramJSONObject.has("_postTitleChinese")) {
      if (paramJSONObject.isNull("_postTitleChinese")) {
        ((UserPORealmProxyInterface)localObject1).realmSet$_postTitleChinese(null);
      } else {
        ((UserPORealmProxyInterface)localObject1).realmSet$_postTitleChinese(paramJSONObject.getString("_postTitleChinese"));
      }
    }
    // isInProject is primitive, so a null is an error here, as in the stream reader.
    if (paramJSONObject.has("isInProject"))
    {
      if (paramJSONObject.isNull("isInProject"))
      {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isInProject' to null.");
      }
      ((UserPORealmProxyInterface)localObject1).realmSet$isInProject(paramJSONObject.getBoolean("isInProject"));
    }
    // Returns either the reused proxy or the newly created managed object.
    return localUserPO;
  }
  
  /**
   * Combines the value from proxyState.getRealm$realm().getPath(), the table name and the row index, the same three
   * things equals compares, so equal proxies hash alike.
   */
  @Override
  public int hashCode()
  {
    // The path is read from the Realm, not from the row, so proxies of the same row reached
    // through two Realm instances on the same file hash alike.
    Object localObject = proxyState.getRealm$realm().getPath();
    String str = proxyState.getRow$realm().getTable().getName();
    long l = proxyState.getRow$realm().getIndex();
    int i;
    // A null path or table name counts as 0, consistent with equals, which treats two nulls as
    // equal.
    if (localObject != null) {
      i = localObject.hashCode();
    } else {
      i = 0;
    }
    // Worked trace with a null path, a null table name and row index 5: i = 0 and j = (0 + 527) *
    // 31 = 16337; then (0 + 16337) * 31 + (5 ^ 0) = 506452.
    int j = (i + 527) * 31;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    // l ^ l >>> 32 folds the 64-bit row index into 32 bits; for indices below 2^32 it is the index
    // itself.
    return (i + j) * 31 + (int)(l ^ l >>> 32);
  }
  
  /**
   * Two proxies are equal when they point at the same row of the same table in the same Realm
   * file, compared by path, table name and row index. Field values are not compared.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    // The exact class must match, so a plain unmanaged UserPO never equals a proxy, even with
    // identical values.
    if (getClass() != paramObject.getClass()) {
      return false;
    }
    paramObject = (UserPORealmProxy)paramObject;
    Object localObject1 = proxyState.getRealm$realm().getPath();
    Object localObject2 = ((UserPORealmProxy)paramObject).proxyState.getRealm$realm().getPath();
    // A null path equals only another null path.
    if (localObject1 != null)
    {
      if (!((String)localObject1).equals(localObject2)) {
        return false;
      }
    }
    else if (localObject2 != null) {
      return false;
    }
    // Table names are compared the same way as the paths, including the null case.
    localObject1 = proxyState.getRow$realm().getTable().getName();
    localObject2 = ((UserPORealmProxy)paramObject).proxyState.getRow$realm().getTable().getName();
    if (localObject1 != null)
    {
      if (!((String)localObject1).equals(localObject2)) {
        return false;
      }
    }
    else if (localObject2 != null) {
      return false;
    }
    return (proxyState.getRow$realm().getIndex() == ((UserPORealmProxy)paramObject).proxyState.getRow$realm().getIndex());
  }
  
  /**
   * Column indices for the 36 UserPO fields in one table. They are resolved by name and type when
   * built from a table, and copied field by field when duplicated.
   */
  static final class UserPOColumnInfo
    extends ColumnInfo
  {
    /**
     * Each field holds the index of the column it is named after. Accessors and the native setters
     * pass these indices straight to the row or table.
     */
    long accessTokenColumn;
    long activeColumn;
    long addressColumn;
    long birthDayColumn;
    long companyNameColumn;
    long createTsColumn;
    long emailConfirmYnColumn;
    long emailConfrimYnColumn;
    long finishInfoColumn;
    long isInProjectColumn;
    long lastLoginIpColumn;
    long lastLoginTsColumn;
    long logOutTimeColumn;
    long modifyTsColumn;
    long namePinyinColumn;
    long passwordColumn;
    long passwordSaltColumn;
    long phoneConfirmYnColumn;
    long postDetailColumn;
    long postTitleChineseColumn;
    long postTitleColumn;
    long primaryKeyColumn;
    long pwErrorCntColumn;
    long qualificationChineseColumn;
    long qualificationColumn;
    long roleCdColumn;
    long trueNameColumn;
    long updateTimeColumn;
    long userEmailColumn;
    long userIdColumn;
    long userNameColumn;
    long userPhotoColumn;
    long userPhotoThumColumn;
    long userSexColumn;
    long userStatusColumn;
    long userTelColumn;
    
    /**
     * Copy constructor: passes the flag through to ColumnInfo, then copies all 36 indices from
     * paramColumnInfo through copy(source, target).
     */
    UserPOColumnInfo(ColumnInfo paramColumnInfo, boolean paramBoolean)
    {
      super(paramColumnInfo, paramBoolean);
      copy(paramColumnInfo, this);
    }
    
    /**
     * Resolves each column by name in paramTable. Assignments follow FIELD_NAMES order, while the
     * field declarations above are sorted by name.
     */
    UserPOColumnInfo(SharedRealm paramSharedRealm, Table paramTable)
    {
      // 36 is the number of columns registered below; it matches FIELD_NAMES and validateTable's
      // expected count.
      super(36);
      // addColumnDetails receives the table, the stored column name and its RealmFieldType, and
      // returns the index kept in the field.
      primaryKeyColumn = addColumnDetails(paramTable, "primaryKey", RealmFieldType.STRING);
      passwordColumn = addColumnDetails(paramTable, "password", RealmFieldType.STRING);
      passwordSaltColumn = addColumnDetails(paramTable, "passwordSalt", RealmFieldType.STRING);
      emailConfrimYnColumn = addColumnDetails(paramTable, "emailConfrimYn", RealmFieldType.INTEGER);
      // The stored name is _logOutTime and the field is logOutTimeColumn. Accessors use the field,
      // while the JSON and schema code use the stored name.
      logOutTimeColumn = addColumnDetails(paramTable, "_logOutTime", RealmFieldType.INTEGER);
      lastLoginTsColumn = addColumnDetails(paramTable, "lastLoginTs", RealmFieldType.INTEGER);
      userIdColumn = addColumnDetails(paramTable, "userId", RealmFieldType.STRING);
      userEmailColumn = addColumnDetails(paramTable, "userEmail", RealmFieldType.STRING);
      trueNameColumn = addColumnDetails(paramTable, "trueName", RealmFieldType.STRING);
      namePinyinColumn = addColumnDetails(paramTable, "namePinyin", RealmFieldType.STRING);
      userTelColumn = addColumnDetails(paramTable, "userTel", RealmFieldType.STRING);
      userPhotoColumn = addColumnDetails(paramTable, "userPhoto", RealmFieldType.STRING);
      userPhotoThumColumn = addColumnDetails(paramTable, "userPhotoThum", RealmFieldType.STRING);
      userSexColumn = addColumnDetails(paramTable, "userSex", RealmFieldType.STRING);
      birthDayColumn = addColumnDetails(paramTable, "birthDay", RealmFieldType.INTEGER);
      addressColumn = addColumnDetails(paramTable, "address", RealmFieldType.STRING);
      userNameColumn = addColumnDetails(paramTable, "userName", RealmFieldType.STRING);
      lastLoginIpColumn = addColumnDetails(paramTable, "lastLoginIp", RealmFieldType.STRING);
      pwErrorCntColumn = addColumnDetails(paramTable, "pwErrorCnt", RealmFieldType.INTEGER);
      postTitleColumn = addColumnDetails(paramTable, "postTitle", RealmFieldType.STRING);
      postDetailColumn = addColumnDetails(paramTable, "postDetail", RealmFieldType.STRING);
      qualificationColumn = addColumnDetails(paramTable, "qualification", RealmFieldType.STRING);
      companyNameColumn = addColumnDetails(paramTable, "companyName", RealmFieldType.STRING);
      userStatusColumn = addColumnDetails(paramTable, "userStatus", RealmFieldType.INTEGER);
      emailConfirmYnColumn = addColumnDetails(paramTable, "emailConfirmYn", RealmFieldType.INTEGER);
      phoneConfirmYnColumn = addColumnDetails(paramTable, "phoneConfirmYn", RealmFieldType.INTEGER);
      createTsColumn = addColumnDetails(paramTable, "createTs", RealmFieldType.INTEGER);
      modifyTsColumn = addColumnDetails(paramTable, "modifyTs", RealmFieldType.INTEGER);
      roleCdColumn = addColumnDetails(paramTable, "roleCd", RealmFieldType.INTEGER);
      activeColumn = addColumnDetails(paramTable, "active", RealmFieldType.BOOLEAN);
      accessTokenColumn = addColumnDetails(paramTable, "accessToken", RealmFieldType.STRING);
      finishInfoColumn = addColumnDetails(paramTable, "finishInfo", RealmFieldType.BOOLEAN);
      updateTimeColumn = addColumnDetails(paramTable, "_updateTime", RealmFieldType.INTEGER);
      qualificationChineseColumn = addColumnDetails(paramTable, "_qualificationChinese", RealmFieldType.STRING);
      postTitleChineseColumn = addColumnDetails(paramTable, "_postTitleChinese", RealmFieldType.STRING);
      isInProjectColumn = addColumnDetails(paramTable, "isInProject", RealmFieldType.BOOLEAN);
    }
    
    /**
     * Duplicates this column info through the copy constructor, carrying the flag through.
     */
    @Override
    protected final ColumnInfo copy(boolean paramBoolean)
    {
      return new UserPOColumnInfo(this, paramBoolean);
    }
    
    /**
     * Copies every index from paramColumnInfo1 to paramColumnInfo2. Both must be UserPOColumnInfo
     * or the casts throw ClassCastException. A field added to the class must be added here too, or
     * copies keep the default value 0 for it.
     */
    @Override
    protected final void copy(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      UserPOColumnInfo localSource = (UserPOColumnInfo)paramColumnInfo1;
      UserPOColumnInfo localTarget = (UserPOColumnInfo)paramColumnInfo2;
      localTarget.primaryKeyColumn = localSource.primaryKeyColumn;
      localTarget.passwordColumn = localSource.passwordColumn;
      localTarget.passwordSaltColumn = localSource.passwordSaltColumn;
      localTarget.emailConfrimYnColumn = localSource.emailConfrimYnColumn;
      localTarget.logOutTimeColumn = localSource.logOutTimeColumn;
      localTarget.lastLoginTsColumn = localSource.lastLoginTsColumn;
      localTarget.userIdColumn = localSource.userIdColumn;
      localTarget.userEmailColumn = localSource.userEmailColumn;
      localTarget.trueNameColumn = localSource.trueNameColumn;
      localTarget.namePinyinColumn = localSource.namePinyinColumn;
      localTarget.userTelColumn = localSource.userTelColumn;
      localTarget.userPhotoColumn = localSource.userPhotoColumn;
      localTarget.userPhotoThumColumn = localSource.userPhotoThumColumn;
      localTarget.userSexColumn = localSource.userSexColumn;
      localTarget.birthDayColumn = localSource.birthDayColumn;
      localTarget.addressColumn = localSource.addressColumn;
      localTarget.userNameColumn = localSource.userNameColumn;
      localTarget.lastLoginIpColumn = localSource.lastLoginIpColumn;
      localTarget.pwErrorCntColumn = localSource.pwErrorCntColumn;
      localTarget.postTitleColumn = localSource.postTitleColumn;
      localTarget.postDetailColumn = localSource.postDetailColumn;
      localTarget.qualificationColumn = localSource.qualificationColumn;
      localTarget.companyNameColumn = localSource.companyNameColumn;
      localTarget.userStatusColumn = localSource.userStatusColumn;
      localTarget.emailConfirmYnColumn = localSource.emailConfirmYnColumn;
      localTarget.phoneConfirmYnColumn = localSource.phoneConfirmYnColumn;
      localTarget.createTsColumn = localSource.createTsColumn;
      localTarget.modifyTsColumn = localSource.modifyTsColumn;
      localTarget.roleCdColumn = localSource.roleCdColumn;
      localTarget.activeColumn = localSource.activeColumn;
      localTarget.accessTokenColumn = localSource.accessTokenColumn;
      localTarget.finishInfoColumn = localSource.finishInfoColumn;
      localTarget.updateTimeColumn = localSource.updateTimeColumn;
      localTarget.qualificationChineseColumn = localSource.qualificationChineseColumn;
      localTarget.postTitleChineseColumn = localSource.postTitleChineseColumn;
      localTarget.isInProjectColumn = localSource.isInProjectColumn;
    }
  }
}
