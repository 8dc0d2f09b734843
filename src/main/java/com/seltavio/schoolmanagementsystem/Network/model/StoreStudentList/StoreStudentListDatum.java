package com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList;

/**
 * One student of a store student list; is_selected is a local UI flag, not sent by the server.
 */
public class StoreStudentListDatum {
    private boolean is_selected;

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
