package com.cymevia.logisticbookingapp.Adpater

import com.seltavio.schoolmanagementsystem.Activity.Batch.view.ViewBatchActivity
import com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.DemoStudyMaterialListDatum

/** The "Notes" tab's rows (Links.Batch_Pdf_Material_list); edits open with type "2". */
class DemoPDFMaterialItemAdapter(userType: String, list: List<DemoStudyMaterialListDatum>, context: ViewBatchActivity) :
    DemoMaterialItemAdapter(userType, list, context, "2")
