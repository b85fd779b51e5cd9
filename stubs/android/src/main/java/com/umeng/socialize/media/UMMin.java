// Stand-in for Umeng's UMMin (sharing needs device apps that aren't here): a shared WeChat mini
// program, with its page path and program id.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
