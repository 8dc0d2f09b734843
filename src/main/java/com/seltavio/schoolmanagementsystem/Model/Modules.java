/*
 * An immutable tile description: the constructor sets the id, the title and two int values for
 * icon and background, and there are only getters.
 */
package com.seltavio.schoolmanagementsystem.Model;

/**
 * One module tile of a batch: its id, title, icon and background drawables.
 */
public class Modules {

    private int mId;
    private String mTitle;
    /**
     * Icon and background are plain ints, the form in which Android drawable resource ids are
     * passed around.
     */
    private int mIcon;
    private int mBackground;

    public Modules(int id, String title, int icon, int background) {
        mId = id;
        mTitle = title;
        mIcon = icon;
        mBackground = background;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getBackground() {
        return mBackground;
    }
}
