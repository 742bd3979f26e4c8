/*
 * A two-step picker that lists materials and then, for a material that has attributes, its
 * specifications, using one RecyclerView and one adapter. mKey tracks the current step, and both
 * item clicks and the back button branch on it. The pick is returned with setResult as "result"
 * text, material_id, mPosition, an optional unit and, after the second step, specifications_id.
 * Both requests report to load(LoadResult), which tells them apart by key, swaps the adapter's
 * rows and passes it the previously chosen id.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.WorkProjectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;

//选择材料以及规格
public class SelectMaterialActivity extends BaseActivity implements DataLoader {
    private TitleBarHelper titleBar;

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    /**
     * The two distinct keys let load(LoadResult) tell a material response from a specification
     * response.
     */
    private final int materialRequestType = 1;
    private final int specificationsRequestType = 2;

    /**
     * equals is called on mKey in the click handlers, so the caller must pass a non-null "mKey"
     * extra.
     */
    private String mKey;         //判断是哪个界面 material->材料  specifications->规格
    /**
     * Built as the material name plus a space, then the specification name is appended, e.g.
     * "Steel " becomes "Steel HRB400".
     */
    private String mValue;       //选中的返回值（区分有无规格）
    private String unit = "";    //单位
    private int mPosition;       //材料对应的position
    private int material_id;
    private int specifications_id;

    private WorkProjectAdapter materialAdapter;
    /**
     * Set in load to the latest instance and cleared in onDestroy if it still refers to it.
     */
    public static SelectMaterialActivity currentInstance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {
        currentInstance = this;
        titleBar = new TitleBarHelper(this).setTitle("选择材料").setBarBackground(0).setLeftImage(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the material step, back closes the screen without a result. On the
                // specification step, it reloads the material list instead.
                if (mKey.equals("material")) {
                    finish();
                } else if (mKey.equals("specifications")) {
                    mKey = "material";
                    titleBar.setTitle("选择材料");
                    requestMaterialNames();
                }
            }
        });
        // Read after the listener is set, which is fine because the listener reads mKey only when
        // clicked.
        mKey = getIntent().getStringExtra("mKey");

        //设置RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        materialAdapter = new WorkProjectAdapter(null);
        mRecyclerView.setAdapter(materialAdapter);

        // Each id is -1 when its extra is absent.
        material_id = getIntent().getIntExtra("material_id", -1);
        specifications_id = getIntent().getIntExtra("specifications_id", -1);
        mPosition = getIntent().getIntExtra("mPosition", -1);

        titleBar.setTitle("选择材料");
        // The material list is always requested first.
        requestMaterialNames();

        setItemClickListener();
    }

    @Override
    public void onDestroy() {
        // The check keeps an older instance being destroyed from clearing a newer instance that
        // has already registered itself in load.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    //统计采购材料获取材料名称
    private void requestMaterialNames() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager.request(materialRequestType, "https://service.example/api/material_name", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    //根据材料ID获取材料规格
    private void requestSpecifications() {
        HashMap<String, String> map = new HashMap<>();
        // Called only after a material pick has set material_id.
        map.put("material_id", "" + material_id);
        HttpManager.request(specificationsRequestType, "https://service.example/api/material_attribute", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    private void setItemClickListener() {
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mKey.equals("material")) {
                    //选择材料界面
                    WorkProjectModel.DataBean selectMaterial = (WorkProjectModel.DataBean) adapter.getData().get(position);
                    // Assigned, not appended, so going back and picking again does not stack
                    // names.
                    mValue = selectMaterial.getName() + " ";
                    material_id = selectMaterial.getId();
                    unit = selectMaterial.getUnit();
                    // A material with zero attributes has no specifications, so the result is
                    // returned at once without specifications_id.
                    if (selectMaterial.getAttrs_num() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("result", "" + mValue);
                        intent.putExtra("material_id", material_id);
                        intent.putExtra("mPosition", mPosition);
                        if (!ObjectUtils.isEmpty(unit)) {
                            intent.putExtra("unit", "" + unit);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The adapter keeps the material rows until the specification response
                        // replaces them in load(LoadResult).
                        requestSpecifications();
                        titleBar.setTitle("选择规格");
                        mKey = "specifications";
                    }
                } else if (mKey.equals("specifications")) {
                    //选择规格界面
                    Intent intent = new Intent();
                    WorkProjectModel.DataBean selectSpecifications = (WorkProjectModel.DataBean) adapter.getData().get(position);
                    // Adds the specification name after the trailing space left by the material
                    // step.
                    mValue = mValue + selectSpecifications.getName();
                    specifications_id = selectSpecifications.getId();
                    intent.putExtra("result", "" + mValue);
                    intent.putExtra("material_id", material_id);
                    intent.putExtra("specifications_id", specifications_id);
                    intent.putExtra("mPosition", mPosition);
                    if (!ObjectUtils.isEmpty(unit)) {
                        intent.putExtra("unit", "" + unit);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    //====================接口结果回调处理===================================
    @Override
    public void load(LoadResult result) {
        // Only results flagged success are handled; others are dropped.
        if (!result.success) {
            return;
        }
        int requestKey = (int) result.key;
        switch (requestKey) {
            case materialRequestType:
                //统计采购界面获取选择材料数据
                WorkProjectModel materialModel = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(materialModel.getData())) {
                    materialAdapter.setNewData(materialModel.getData());
                } else {
                    // Null clears the rows so the previous step's items do not remain.
                    materialAdapter.setNewData(null);
                }
                // Passes the id given by the caller, or the last one chosen, to the adapter.
                if (!ObjectUtils.isEmpty(material_id)) {
                    materialAdapter.setSelectedId(material_id);
                }
                break;
            case specificationsRequestType:
                //统计采购界面获取规格
                WorkProjectModel specificationsModel = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(specificationsModel.getData())) {
                    materialAdapter.setNewData(specificationsModel.getData());
                } else {
                    materialAdapter.setNewData(null);
                }
                // Passes the specification id given by the caller, or -1, to the adapter.
                if (!ObjectUtils.isEmpty(specifications_id)) {
                    materialAdapter.setSelectedId(specifications_id);
                }
                break;

        }
    }
}
