/*
 * Holds one entry whose title and key are fixed. Setters can replace its url and local file path
 * later, and until then both are whatever the constructor received, possibly null.
 */
package com.md.yuhetong.common.bean;

/**
 * One goods photo cell: title, uploaded server url, local file path and the submit key.
 */
public class GoodsItemBean {

    private String title;
    private String url;
    /**
     * filePath and url change independently, so setting one leaves the other as it was.
     */
    private String filePath;
    private String key;

    public GoodsItemBean(String title, String url, String filePath, String key) {
        this.title = title;
        this.url = url;
        this.filePath = filePath;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getKey() {
        return key;
    }
}
