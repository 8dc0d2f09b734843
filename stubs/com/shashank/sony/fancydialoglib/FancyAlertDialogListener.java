// Stand-in for fancydialoglib (com.shashank.sony.fancydialoglib), which no registry serves. It has
// only the members this app calls: the click callback of a dialog button.
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {
    void OnClick();
}
