package com.cymevia.logisticbookingapp.Adpater

import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum

/**
 * The batch grid of BatchClassActivity. Edit opens AddBatchClassActivity with the row's index in
 * the full list (Links.Temp_batch_list, type "0"); students opens BatchStudentListActivity.
 */
class BatchItemAdapter : BatchGridAdapter<BatchListDatum>("0",
    { BatchGridRow(it.batchId, it.batchName, it.batchType, it.batchOfferPrice, it.bannerImage) })
