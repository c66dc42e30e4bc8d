package com.selvenex.basecommon.bean.userinfo;

/**
 * One reminder of the to-do list.
 */
public class TodoItemBean {

    /**
     * creatTime  创建时间, epoch seconds as text
     * status     0 = 待处理
     */
    private String creatTime;
    private String title;
    private int status;
    private String content;

    public String getCreatTime() {
        return creatTime;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
