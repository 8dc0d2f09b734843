// Stand-in for fancydialoglib (com.shashank.sony.fancydialoglib), which no registry serves. It has
// only the members this app calls: a visible dialog icon.
package com.shashank.sony.fancydialoglib;

public enum Icon {
    Visible
}
