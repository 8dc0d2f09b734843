package com.seltavio.schoolmanagementsystem.Activity.DoubtSession.adapter

import android.content.Context
import com.seltavio.schoolmanagementsystem.Network.model.DoubtList.DoubtListDatum

/** Lists the solved doubts, with the same rows as the open list. */
class DoubtSessionSolvedItemAdapter(arrayList: List<DoubtListDatum>, context: Context) :
    DoubtSessionOpenItemAdapter(arrayList, context)
