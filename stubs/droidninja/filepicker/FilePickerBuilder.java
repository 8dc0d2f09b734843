// Stand-in for the droidninja file picker (droidninja.filepicker), which no registry serves. It has
// only the members this app calls. pickFile() opens the system document picker through
// FilePickerActivity; the activity gets the picked documents back as local file paths under
// FilePickerConst.KEY_SELECTED_DOCS with its own request code. The system picker draws its own
// screen, so the look settings (theme, gifs, folder view, select all, camera placeholder,
// orientation) and the preselected files are accepted and not used.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class FilePickerBuilder {

    /** Kotlin callers read the builder both as FilePickerBuilder.instance and getInstance(). */
    public static final FilePickerBuilder instance = new FilePickerBuilder();

    private int maxCount = 1;
    private String title;

    public static FilePickerBuilder getInstance() {
        return instance;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        this.title = title;
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    public FilePickerBuilder setCameraPlaceholder(int drawable) {
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        return this;
    }

    public void pickFile(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(FilePickerActivity.EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
