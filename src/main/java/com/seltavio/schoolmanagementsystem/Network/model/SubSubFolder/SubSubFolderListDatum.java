package com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder;

/**
 * One sub-sub-folder of a sub-folder.
 */
public class SubSubFolderListDatum {
}
