/*
 * Holds JSON-mapped replies from a BIM server call: a generic response payload, or an exception
 * with its type and message. The nested classes are the payload shapes used for T. Most keep the
 * server value in a field named result, while others carry object lists or query ids. Getters read
 * those fields straight through, without conversion.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

/**
 * FOR BIM_SERVE
 */
public class BimServerDTO<T> {
    private T response;
    private BimServerException exception;

    @SuppressWarnings("unchecked")
    public T getResponse() {
        return response;
    }

    public BimServerException getException() {
        return exception;
    }

    public static class BimLogin {
        @Override
        public String toString() {
            return "BimLogin{"
                    + "result='" + result + '\''
                    + '}';
        }

        String result;
    }

    public static class BimSerializerPlugin {
        private Plugin result;

        /**
         * Throws NullPointerException when result is absent; toString checks for null but this
         * getter does not.
         */
        public long getOid() {
            return result.oid;
        }

        private static class Plugin {
            private long oid;
        }

        @Override
        public String toString() {
            return "BimSerializerPlugin{"
                    + "result.oid=" + (result == null ? "null" : result.oid)
                    + '}';
        }
    }

    public static class BimRoid {
        private Roid result;

        /**
         * Like getOid, this reads through result with no null check, so a missing result throws
         * NullPointerException.
         */
        public int getLastRevisionId() {
            return result.lastRevisionId;
        }

        private static class Roid {
            int lastRevisionId;
        }

        @Override
        public String toString() {
            return "BimRoid{"
                    + "lastRevisionId=" + (result == null ? "null" : result.lastRevisionId)
                    + '}';
        }
    }

    public static class BimTopicID {
        String result;

        public String getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "BimTopicID{"
                    + "result='" + result + '\''
                    + '}';
        }
    }

    public static class IndexClass implements Serializable {
        // field name matches the JSON key
        private String _i;

        public String getIndex() {
            return _i;
        }
    }

    public static class IndexResultClass implements Serializable {
        private List<IndexClass> objects;

        public List<IndexClass> getObjects() {
            return objects;
        }
    }

    public static class QueryClass implements Serializable {
        private String type;
        private IncludeBean include;
        /**
         * BigInteger holds object ids of any size, so values beyond the long range parse without
         * overflow.
         */
        private List<BigInteger> oids;

        public List<BigInteger> getOids() {
            return oids;
        }

        public static class IncludeBean {
            private String type;
            private String field;
        }
    }

    public static class BimServerException {
        // field name matches the JSON key
        private String __type;
        private String message;

        /**
         * Exposes the double-underscore type key under a plain getter name.
         */
        public String getType() {
            return __type;
        }

        public String getMessage() {
            return message;
        }
    }
}
