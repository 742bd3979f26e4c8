/*
 * Shows five on/off entry settings as switches and saves one setting per click. load links each
 * switch to FIELDS by position, draws all of them off and requests the current values. The load
 * reply and each save reply both come to load(LoadResult), told apart by the request key. values
 * holds what the server last returned or accepted, and all switches are redrawn from it after each
 * successful reply.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.view.View;

import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.mine.EnterSiteSetModel;
import com.valdedor.yunzhu.views.EaseSwitchButton;
import com.valdedor.yunzhu.views.TitleBarHelper;

/**
 * 进场设置：读取各项进场设置并以开关显示，切换一个开关即提交该项设置（1 开启，0 关闭）。
 */
public class EnterSiteSetActivity extends BaseActivity implements DataLoader {

    private static final int KEY_LOAD = 1;
    private static final int KEY_SAVE = 2;

    /** Setting names as the reply and the save request carry them, in the order of the rows. */
    private static final String[] FIELDS = {"nucleic_new", "nucleic_centralized", "health_check",
            "nucleic_scattered", "collect_time"};

    /**
     * switches[i], values[i] and FIELDS[i] describe the same setting; a value of 1 draws the
     * switch on, and any other value draws it off.
     */
    private final EaseSwitchButton[] switches = new EaseSwitchButton[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    /** Clicks are refused until the settings are read, so nothing is saved from unknown values. */
    private boolean loaded;
    /** The row whose change is being saved, or -1. */
    private int savingIndex = -1;
    /**
     * The value sent in the pending save; it is copied into values only when the save succeeds.
     */
    private int savingValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_site_set;
    }

    @Override
    public void load() {
        new TitleBarHelper(this)
                .setTitleText("进场设置")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        int[] ids = {R.id.switch_nucleic_new, R.id.switch_nucleic_centralized, R.id.switch_health_check,
                R.id.switch_nucleic_scattered, R.id.switch_collect_time};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            switches[i] = findViewById(ids[i]);
            switches[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does nothing before a successful load or while a save is pending, so
                    // only one save is in flight and it always starts from a known value.
                    if (loaded && savingIndex < 0 && isClickAllowed()) {
                        save(index);
                    }
                }
            });
        }
        showSwitches();
        showLoading();
        HttpManager.request(KEY_LOAD, RequestOptions.HttpMethod.Get, "https://app.example/api/enter/site/set", EnterSiteSetModel.class)
                .execute(this);
    }

    private void save(int index) {
        savingIndex = index;
        // Flips the stored value: 1 sends 0 and 0 sends 1, and any other number also sends 1.
        savingValue = values[index] == 1 ? 0 : 1;
        showLoadingMessage("保存中");
        HttpManager.request(KEY_SAVE, RequestOptions.HttpMethod.Post, "https://app.example/api/enter/site/set/save", ModelBaseData.class)
                .putParams(FIELDS[index], savingValue + "")
                .execute(this);
    }

    private void showSwitches() {
        for (int i = 0; i < switches.length; i++) {
            if (values[i] == 1) {
                switches[i].openSwitch();
            } else {
                switches[i].closeSwitch();
            }
        }
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        int key = (int) result.key;
        // Read before the reset below, because the save branch still needs the row.
        int index = savingIndex;
        if (key == KEY_SAVE) {
            // A save is cleared even when it fails, so the switches accept clicks again.
            savingIndex = -1;
        }
        if (!result.success) {
            // Nothing is redrawn on failure and values keep their last confirmed state; a failed
            // load leaves loaded false, so clicks stay refused.
            return;
        }
        if (key == KEY_LOAD) {
            EnterSiteSetModel.DataBean data = ((EnterSiteSetModel) result.data).getData();
            // A reply without data leaves every switch off and clicks refused.
            if (data != null) {
                values[0] = data.getNucleic_new();
                values[1] = data.getNucleic_centralized();
                values[2] = data.getHealth_check();
                values[3] = data.getNucleic_scattered();
                values[4] = data.getCollect_time();
                loaded = true;
            }
        } else {
            values[index] = savingValue;
            ToastUtils.showToast("设置成功");
        }
        // Redraws every switch, not only the one that was saved.
        showSwitches();
    }
}
