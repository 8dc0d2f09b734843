package com.cymevia.logisticbookingapp.Adpater

import com.seltavio.schoolmanagementsystem.Activity.Batch.view.ViewBatchActivity
import com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.DemoStudyMaterialListDatum

/** The "Videos" tab's rows (Links.Batch_Video_Material_list); edits open with type "1". */
class DemoVideoMaterialItemAdapter(userType: String, list: List<DemoStudyMaterialListDatum>, context: ViewBatchActivity) :
    DemoMaterialItemAdapter(userType, list, context, "1")
