// Stand-in for fancydialoglib (com.shashank.sony.fancydialoglib), which no registry serves. It has
// only the members this app calls: the POP entry animation.
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP
}
