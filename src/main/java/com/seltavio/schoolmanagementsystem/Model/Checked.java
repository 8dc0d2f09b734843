/*
 * A mutable flag holder: the constructor sets the starting state, and the setter changes it later.
 */
package com.seltavio.schoolmanagementsystem.Model;

/**
 * Local checked state of one submitted homework item.
 */
public class Checked {

    boolean is_checked;

    public Checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    public boolean isIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }
}
