package com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial;

/**
 * One free (demo) study material item: a video link or an uploaded file.
 */
public class DemoStudyMaterialListDatum {
}
