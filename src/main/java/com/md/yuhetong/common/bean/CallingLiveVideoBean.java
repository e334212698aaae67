/*
 * Holds one response about a call: an Integer code, a message, and a DataChild. The DataChild
 * gives avatar, token, socket id and id for a from side and a to side, plus connection, channel,
 * injury and mls ids and an Integer status. It only stores what its setters receive, and every
 * field starts as null.
 */
package com.md.yuhetong.common.bean;

public class CallingLiveVideoBean {

    /**
     * Boxed Integer, so a code that was never set is null, and comparing it with an int unboxes it
     * and throws NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * Null until setData runs.
     */
    private DataChild data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataChild getData() {
        return data;
    }

    public void setData(DataChild data) {
        this.data = data;
    }

    /**
     * Each from-side field has a to-side partner with the same suffix (Avatar, Token, SocketId,
     * Id). The class keeps them as separate strings and never checks or swaps them.
     */
    public static class DataChild {

        private String fromAvatar;
        private String fromToken;
        private String fromSocketId;
        private String fromId;
        private String toToken;
        private String toAvatar;
        /**
         * A String here, while UserMessageChild keeps mls_id as an Integer.
         */
        private String mlsId;
        private String toSocketId;
        private String connId;
        private String channelId;
        private String injuryId;
        private String toId;
        /**
         * The only number in DataChild; all ids are strings and are never parsed.
         */
        private Integer status;

        public String getToToken() {
            return toToken;
        }

        public void setToToken(String toToken) {
            this.toToken = toToken;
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

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getInjuryId() {
            return injuryId;
        }

        public void setInjuryId(String injuryId) {
            this.injuryId = injuryId;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getConnId() {
            return connId;
        }

        public void setConnId(String connId) {
            this.connId = connId;
        }

        /**
         * Returns null when no status was set, so unbox only after a null check.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getFromSocketId() {
            return fromSocketId;
        }

        public void setFromSocketId(String fromSocketId) {
            this.fromSocketId = fromSocketId;
        }

        public String getMlsId() {
            return mlsId;
        }

        public void setMlsId(String mlsId) {
            this.mlsId = mlsId;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public void setFromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
        }

        public String getFromToken() {
            return fromToken;
        }

        public void setFromToken(String fromToken) {
            this.fromToken = fromToken;
        }

        public String getToSocketId() {
            return toSocketId;
        }

        public void setToSocketId(String toSocketId) {
            this.toSocketId = toSocketId;
        }
    }
}
