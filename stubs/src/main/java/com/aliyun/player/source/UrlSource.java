// Stand-in for the Aliyun player SDK (com.aliyun.player.source), which no registry here serves. It
// holds only what this app calls: setUri(String).
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}
