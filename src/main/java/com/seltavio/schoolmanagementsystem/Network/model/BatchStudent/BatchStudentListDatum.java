package com.seltavio.schoolmanagementsystem.Network.model.BatchStudent;

/**
 * One student of a batch student list; is_selected is a local UI flag, not sent by the server.
 */
public class BatchStudentListDatum {
    private boolean is_selected;

    public boolean getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
