// Stand-in for Umeng's UMWeb (sharing needs device apps that aren't here): a shared web link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
