package com.md.yuhetong.common.bean;

/**
 * One cell of the image picker grid: the ADD tile or an uploaded IMAGE. url is the server path
 * that is submitted, filePath the local file that is shown.
 */
public class AddImageItemBean {

    public enum Type {
        ADD, IMAGE
    }

    private Type type;
    private String url;
    private String filePath;

    public AddImageItemBean(Type type) {
        this.type = type;
    }

    /**
     * Argument order follows SelectUploadImgUtils.onUploadProgressPath(index, serverPath, localPath).
     */
    public AddImageItemBean(Type type, String url, String filePath) {
        this.type = type;
        this.url = url;
        this.filePath = filePath;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    // Without a local file the image is loaded from the server.
    public boolean isShowHttpUrl() {
        return filePath == null || filePath.isEmpty();
    }
}
