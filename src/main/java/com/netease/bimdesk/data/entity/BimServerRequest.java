/*
 * Builds JSON request bodies for a BIM server, where Gson maps the token and a request object
 * holding interface name, method name and parameters. Each public factory passes its fixed
 * interface and method strings and a small parameter object to createRequest. The field names of
 * that object become the parameter keys in the JSON.
 */
package com.netease.bimdesk.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BimServerRequest {

    @SerializedName("token")
    private String mToken;

    @SerializedName("request")
    private Request mRequest;

    private static class Request {
        @SerializedName("interface")
        private String interfaceName;
        @SerializedName("method")
        private String methodName;
        /**
         * Declared as Object so each factory can pass its own parameter class; Gson serializes
         * such a field by its runtime type, so the parameter object's own fields appear.
         */
        @SerializedName("parameters")
        private Object mParameter;
    }

    public static BimServerRequest createProjectByPoidRequest(String token, String poid) {
        return createRequest(token,
                "org.bimserver.ServiceInterface",
                "getProjectByPoid",
                new GetRoidReq(poid));
    }

    public static BimServerRequest createSerializerRequest(String token, String pluginId) {
        return createRequest(token,
                "org.bimserver.PluginInterface",
                "getSerializerByPluginClassName",
                new GetSerializerByPluginId(pluginId));
    }

    public static BimServerRequest createDownloadRequest(String token,
                                                         long serializerOid,
                                                         String query,
                                                         String roid) {
        return createRequest(token,
                "org.bimserver.ServiceInterface",
                "download",
                new GetTopicIdWithSerializer(serializerOid, query, roid));
    }

    /**
     * Shared builder: wraps interface, method and parameter in a Request, then pairs it with the
     * token; the public factories differ only in these three arguments.
     */
    private static BimServerRequest createRequest(String token,
                                                  String interfaceName,
                                                  String methodName,
                                                  Object parameter) {
        Request realReq = new Request();
        realReq.interfaceName = interfaceName;
        realReq.methodName = methodName;
        realReq.mParameter = parameter;

        BimServerRequest request = new BimServerRequest();
        request.mRequest = realReq;
        request.mToken = token;

        return request;
    }

    /**
     * These parameter classes carry no SerializedName, so their field names such as poid are sent
     * as the JSON keys.
     */
    private static class GetRoidReq {
        private String poid;

        public GetRoidReq(String poid) {
            this.poid = poid;
        }
    }

    private static class GetSerializerByPluginId {
        private String pluginClassName;

        /**
         * The argument is stored under the pluginClassName key, which is the name the server
         * method receives.
         */
        public GetSerializerByPluginId(String serializerId) {
            this.pluginClassName = serializerId;
        }
    }

    private static class GetTopicIdWithSerializer {
        private List<Integer> roids = new ArrayList<>();
        private long serializerOid;
        private String query;
        private Boolean sync;

        public GetTopicIdWithSerializer(long serializerOid, String query, String roid) {
            // roid must be a decimal int string: "42" becomes the one-item list [42], while null,
            // empty or out-of-range text throws NumberFormatException before the request is built.
            roids.add(Integer.parseInt(roid));
            this.serializerOid = serializerOid;
            this.query = query;
            // Every download request built here is sent with sync set to false.
            this.sync = false;
        }
    }

    static class LoginUser {
        private String password;
        private String username;
    }
}
