// Stand-in for the droidninja file picker (droidninja.filepicker), which no registry serves. It has
// only the members this app calls: the result extra that holds the picked files' paths.
package droidninja.filepicker;

public final class FilePickerConst {
    /** ArrayList<String> of the absolute paths of the picked documents. */
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    private FilePickerConst() {
    }
}
