package com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter

import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.HomeWorkListActivity
import com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkData

/** Lists the previous homework: the running list's rows, opened as type "previous". */
class PerviousHWListItemAdapter(userType: String, arrayList: MutableList<HomeworkData>, context: HomeWorkListActivity) :
    RunningHWListItemAdapter(userType, arrayList, context, "previous")
