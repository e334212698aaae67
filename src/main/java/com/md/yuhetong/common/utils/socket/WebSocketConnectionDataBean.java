/*
 * Mutable data classes for a received connection message. A top-level record holds from,
 * timestamp, a ContentChild, and an ExtraChild whose connectionList holds ConnectionListChild
 * entries. ContentChild and ConnectionListChild carry the same thirteen fields: channelId, connId,
 * injuryId, mlsId, status, and the from and to avatar, id, socket id and token. Nothing here
 * converts between the two. Every field starts null, and the accessors only store and return
 * references.
 */
package com.md.yuhetong.common.utils.socket;

import java.util.List;

/**
 * 通信接收的数据解析类
 */
public class WebSocketConnectionDataBean {

    /**
     * Null until set, with no default object, so check it before reading its fields; the same
     * holds for extra.
     */
    private ContentChild content;
    private ExtraChild extra;
    private String from;
    /**
     * Kept as a String; no parsing or format is applied here.
     */
    private String timestamp;

    public ContentChild getContent() {
        return content;
    }

    public void setContent(ContentChild content) {
        this.content = content;
    }

    public ExtraChild getExtra() {
        return extra;
    }

    public void setExtra(ExtraChild extra) {
        this.extra = extra;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * Details of one connection: both endpoints' ids, socket ids, tokens and avatars, plus status.
     */
    public static class ContentChild {

        private String channelId;
        private String connId;
        private String fromAvatar;
        private String fromId;
        private String fromSocketId;
        private String fromToken;
        private String injuryId;
        private String mlsId;
        /**
         * Boxed, so an absent value stays null; unboxing it into an int throws
         * NullPointerException.
         */
        private Integer status;
        private String toAvatar;
        private String toId;
        private String toSocketId;
        private String toToken;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getConnId() {
            return connId;
        }

        public void setConnId(String connId) {
            this.connId = connId;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public void setFromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getFromSocketId() {
            return fromSocketId;
        }

        public void setFromSocketId(String fromSocketId) {
            this.fromSocketId = fromSocketId;
        }

        public String getFromToken() {
            return fromToken;
        }

        public void setFromToken(String fromToken) {
            this.fromToken = fromToken;
        }

        public String getInjuryId() {
            return injuryId;
        }

        public void setInjuryId(String injuryId) {
            this.injuryId = injuryId;
        }

        public String getMlsId() {
            return mlsId;
        }

        public void setMlsId(String mlsId) {
            this.mlsId = mlsId;
        }

        /**
         * May return null, as noted on the field.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getToAvatar() {
            return toAvatar;
        }

        public void setToAvatar(String toAvatar) {
            this.toAvatar = toAvatar;
        }

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public String getToSocketId() {
            return toSocketId;
        }

        public void setToSocketId(String toSocketId) {
            this.toSocketId = toSocketId;
        }

        public String getToToken() {
            return toToken;
        }

        public void setToToken(String toToken) {
            this.toToken = toToken;
        }
    }

    public static class ExtraChild {

        /**
         * Null until set; the class adds no empty-list default.
         */
        private List<ConnectionListChild> connectionList;

        /**
         * Returns the stored list itself, so changes made through it show in this bean.
         */
        public List<ConnectionListChild> getConnectionList() {
            return connectionList;
        }

        public void setConnectionList(List<ConnectionListChild> connectionList) {
            // Keeps the caller's list reference, not a copy.
            this.connectionList = connectionList;
        }


        /**
         * Same fields, types and accessors as ContentChild, one entry per connection in the list.
         * The two are separate types, so a value of one cannot be passed where the other is
         * expected.
         */
        public static class ConnectionListChild {
            private String channelId;
            private String connId;
            private String fromAvatar;
            private String fromId;
            private String fromSocketId;
            private String fromToken;
            private String injuryId;
            private String mlsId;
            /**
             * Boxed like ContentChild's status, with the same null caution when unboxing.
             */
            private Integer status;
            private String toAvatar;
            private String toId;
            private String toSocketId;
            private String toToken;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getConnId() {
                return connId;
            }

            public void setConnId(String connId) {
                this.connId = connId;
            }

            public String getFromAvatar() {
                return fromAvatar;
            }

            public void setFromAvatar(String fromAvatar) {
                this.fromAvatar = fromAvatar;
            }

            public String getFromId() {
                return fromId;
            }

            public void setFromId(String fromId) {
                this.fromId = fromId;
            }

            public String getFromSocketId() {
                return fromSocketId;
            }

            public void setFromSocketId(String fromSocketId) {
                this.fromSocketId = fromSocketId;
            }

            public String getFromToken() {
                return fromToken;
            }

            public void setFromToken(String fromToken) {
                this.fromToken = fromToken;
            }

            public String getInjuryId() {
                return injuryId;
            }

            public void setInjuryId(String injuryId) {
                this.injuryId = injuryId;
            }

            public String getMlsId() {
                return mlsId;
            }

            public void setMlsId(String mlsId) {
                this.mlsId = mlsId;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getToAvatar() {
                return toAvatar;
            }

            public void setToAvatar(String toAvatar) {
                this.toAvatar = toAvatar;
            }

            public String getToId() {
                return toId;
            }

            public void setToId(String toId) {
                this.toId = toId;
            }

            public String getToSocketId() {
                return toSocketId;
            }

            public void setToSocketId(String toSocketId) {
                this.toSocketId = toSocketId;
            }

            public String getToToken() {
                return toToken;
            }

            public void setToToken(String toToken) {
                this.toToken = toToken;
            }
        }
    }
}
