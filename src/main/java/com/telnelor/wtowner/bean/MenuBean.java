/*
 * Filled once through the constructor; afterwards only the title can change, while the icon and
 * the tip stay as given.
 */
package com.telnelor.wtowner.bean;

/**
 * 个人中心菜单项：图标、标题、提示文字
 */
public class MenuBean {

    private int icon;
    private String title;
    private String tip;

    public MenuBean(int icon, String title, String tip) {
        this.icon = icon;
        this.title = title;
        this.tip = tip;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }
}
