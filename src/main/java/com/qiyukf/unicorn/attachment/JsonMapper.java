/*
 * Fills plain objects from JSON by reflection, driven by JsonField annotations. fillFields walks
 * an object's annotated fields and converts each value by the field's declared type. Nested
 * JsonModel fields recurse into fillFields. List fields go through parseList, which reads the
 * generic element type and calls parseElement per item, or calls itself again for lists of lists.
 * Errors are printed and only the affected field is skipped.
 */
package com.qiyukf.unicorn.attachment;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.qiyukf.nimlib.util.JSONHelper;
import com.qiyukf.unicorn.model.attachment.annotation.JsonField;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON反序列化
 */
public final class JsonMapper {

    /**
     * 解析数组中的一个元素
     */
    @SuppressWarnings("unchecked")
    private static Object parseElement(JSONArray jsonArray, int index, Class<?> elementType) {
        // JsonModel element types are built by reflection and filled recursively, so they need a
        // public no-argument constructor.
        if (JsonModel.class.isAssignableFrom(elementType)) {
            JSONObject jsonModel = jsonArray.optJSONObject(index);
            // A non-object entry or JSON null falls through to the null return, so the list keeps
            // that position with a null item.
            if (jsonModel != null) {
                try {
                    JsonModel element = (JsonModel) elementType.newInstance();
                    fillFields(element, jsonModel);
                    return element;
                } catch (Exception e) {
                    // A failure to create or fill this one element gives a null item instead of
                    // aborting the list.
                    e.printStackTrace();
                    return null;
                }
            }
        } else {
            // Only wrapper classes are tested because a generic element type is never primitive;
            // for example List<Integer> over [1, "x"] gives 1 and 0, since optInt falls back to 0.
            if (elementType == String.class) {
                return jsonArray.optString(index);
            } else if (elementType == Integer.class) {
                return jsonArray.optInt(index);
            } else if (elementType == Long.class) {
                return jsonArray.optLong(index);
            } else if (elementType == Float.class) {
                // optDouble falls back to NaN for missing or non-numeric entries, and the float
                // cast keeps NaN.
                return (float) jsonArray.optDouble(index);
            } else if (elementType == Double.class) {
                return jsonArray.optDouble(index);
            } else if (elementType == Boolean.class) {
                return jsonArray.optBoolean(index);
            } else if (elementType == JSONObject.class) {
                return jsonArray.optJSONObject(index);
            } else if (elementType == JSONArray.class) {
                return jsonArray.optJSONArray(index);
            } else if (elementType == Object.class) {
                return jsonArray.opt(index);
            }
        }

        // Reached for a non-object entry in a JsonModel list, or for any element type not handled
        // above, such as Short or a class that is not a JsonModel.
        return null;
    }

    /**
     * 获取元素的类型
     */
    private static Type getElementType(Type fieldType) {
        // Gives the first type argument, for example Integer for List<Integer>; a raw List is a
        // plain Class, not a ParameterizedType, so it gives null.
        Type elementType = null;
        if (fieldType instanceof ParameterizedType) {
            Type[] genericTypes = ((ParameterizedType) fieldType).getActualTypeArguments();
            if (genericTypes != null && genericTypes.length > 0) {
                elementType = genericTypes[0];
            }
        }

        return elementType;
    }

    /**
     * 对列表进行解析
     */
    @SuppressWarnings("unchecked")
    private static List<Object> parseList(JSONArray jsonArray, Type elementType) {
        // A new list is returned on every path, so a missing or empty array gives an empty list,
        // never null.
        List<Object> list = new ArrayList<>();
        if (jsonArray == null || jsonArray.length() == 0) {
            return list;
        }

        // 递归地一个个模型进行转换
        if (elementType instanceof Class) {
            Class<?> elementClass = (Class<?>) elementType;
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(parseElement(jsonArray, i, elementClass));
            }
        } else if (elementType instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) elementType;
            Type rawType = p.getRawType();
            // Nested lists recurse per entry, e.g. List<List<String>> over [["a"],["b","c"]]
            // yields [[a],[b,c]]; an entry that is not an array becomes an empty inner list.
            if (rawType instanceof Class && List.class.isAssignableFrom((Class<?>) rawType)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(parseList(jsonArray.optJSONArray(i), getElementType(p)));
                }
            }
        }

        return list;
    }

    /**
     * 基于JsonField注解的Fields转化
     */
    public static void fillFields(Object object, JSONObject data) {
        // Returning early on null data lets the JsonModel branch below still assign a nested
        // instance, left at its own defaults, when no object is found.
        if (data == null) {
            return;
        }

        // Only fields declared on the object's own class are read, not inherited ones.
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            JsonField jsonField = field.getAnnotation(JsonField.class);
            if (jsonField == null) {
                continue;
            }

            try {
                Class<?> fieldType = field.getType();
                String fieldName = jsonField.name();
                field.setAccessible(true);
                // The branch is chosen by declared field type; any type not listed, such as short
                // or a plain user class, is left unchanged.
                if (fieldType == String.class) {
                    field.set(object, JSONHelper.getString(data, fieldName));
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(object, JSONHelper.getInt(data, fieldName));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    field.set(object, JSONHelper.getLong(data, fieldName));
                } else if (fieldType == float.class || fieldType == Float.class) {
                    field.set(object, (float) JSONHelper.getDouble(data, fieldName));
                } else if (fieldType == double.class || fieldType == Double.class) {
                    field.set(object, JSONHelper.getDouble(data, fieldName));
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    // The value is read as a string and parsed, so only text equal to "true" in
                    // any letter case gives true; other text or a null string gives false.
                    field.set(object, Boolean.valueOf(JSONHelper.getString(data, fieldName)));
                } else if (fieldType == JSONObject.class) {
                    field.set(object, JSONHelper.getJSONObject(data, fieldName));
                } else if (fieldType == JSONArray.class) {
                    field.set(object, JSONHelper.getJSONArray(data, fieldName));
                } else if (fieldType == Object.class) {
                    field.set(object, data != null ? data.opt(fieldName) : null);
                } else if (JsonModel.class.isAssignableFrom(fieldType)) {
                    JSONObject jsonModel = JSONHelper.getJSONObject(data, fieldName);

                    // The nested instance is created and assigned whether or not an object was
                    // found, because fillFields just returns on null data.
                    JsonModel jsonModelObject = (JsonModel) fieldType.newInstance();
                    JsonMapper.fillFields(jsonModelObject, jsonModel);
                    field.set(object, jsonModelObject);
                } else if (List.class.isAssignableFrom(fieldType)) {
                    // The element type comes from the field's generic signature, so a raw List
                    // field becomes an empty list.
                    field.set(object, parseList(JSONHelper.getJSONArray(data, fieldName),
                            JsonMapper.getElementType(field.getGenericType())));
                }
            } catch (Exception e) {
                // An exception skips only this field; the loop goes on with the next one.
                e.printStackTrace();
            }
        }
    }
}
