package com.cymevia.logisticbookingapp.Adpater

import com.seltavio.schoolmanagementsystem.Network.model.BatchList.PenDriveBatchListDatum

/**
 * The pen-drive grid of BatchClassActivity. Edit opens AddBatchClassActivity with the row's index in
 * the full list (Links.pendrive_Temp_batch_list, type "1"); students opens BatchStudentListActivity.
 */
class PendriverItemAdapter : BatchGridAdapter<PenDriveBatchListDatum>("1",
    { BatchGridRow(it.batchId, it.batchName, it.batchType, it.batchOfferPrice, it.bannerImage) })
