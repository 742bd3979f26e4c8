/*
 * Passes context and data straight to MigrantWorkerAdapter and adds nothing, so its rows, binding
 * and behavior are those of the parent.
 */
package com.valdedor.yunzhu.adapter.worker;

import android.content.Context;

import com.valdedor.yunzhu.adapter2.MigrantWorkerAdapter;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;

import java.util.List;

/**
 * 项目人员列表：每行为头像、姓名、身份证照片状态、进退场状态、性别、身份证号与民族
 * （item_project_worker，与 adapter2.MigrantWorkerAdapter 的行一致）。
 */
public class WorkerListAdapter extends MigrantWorkerAdapter {

    public WorkerListAdapter(Context context, List<MigrantWorkerDatabaseListModel.DataBean> data) {
        super(context, data);
    }
}
