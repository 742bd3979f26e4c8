/*
 * Turns raw touch events on a three-column grid into cell indexes, drives the pressed highlight
 * through the adapter, and records which cell was tapped. DOWN picks a cell and highlights it.
 * MOVE keeps the highlight only while the finger stays on that same cell. UP stores the cell's
 * index in clickIcon for callers to read. All state is static, so it is shared by every grid, and
 * it is reset on each DOWN.
 */
package com.valdedor.yunzhu.utils;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.valdedor.yunzhu.adapter.HomeGridAdapter;
import com.valdedor.yunzhu.views.XGridView;

/**
 * <p>类说明：处理底部GridView点击事件，触摸非图标部分，点击图标部分。</p>
 */
public class GridTouchHelper {
    private static boolean supportLongPress = true;

    /**
     * 按下时落在的格子位置，未落在格子上为-1
     */
    public static int currentSelectedId = -1;

    /**
     * 底部导航栏，按下传正数，其他情况传-1。让那个位置的图标一直处于高亮状态
     */
    private static int pressStatus = -1;

    /**
     * 底部导航栏，点击图标，传正数，其他情况传-2。重置图标高亮状态成-1
     */
    public static int clickIcon = -2;
    //长按控件,松开控件，取消选中
    public static void dispatchGridTouch(View view, MotionEvent event, Context context) {
        int currentChildViewId = -1;
        int count;
        if (!(view instanceof  GridView)){
            return;
        }
        // The casts assume the view is an XGridView whose adapter is a HomeGridAdapter.
        XGridView gridView = (XGridView) view;
        HomeGridAdapter adapter = (HomeGridAdapter) gridView.getAdapter();
        count = gridView.getChildCount();
        if (count == 0) {//没有子项时退出
            return;
        }
        //设置格子的宽高
        int childWidth = gridView.getChildAt(0).getWidth()+10;
        int childHeight = gridView.getChildAt(0).getHeight()+2;
        Log.d("count","=="+count);//格子个数
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentSelectedId = -1;
                clickIcon = -2;
                pressStatus = -1;
                supportLongPress = true;//每次按下重新刷新参数
                // 判断用点击事件落在哪个position上
                if((int)event.getX()/childWidth + (int)event.getY()/childHeight * 3 < count) {
                    currentChildViewId = (int)event.getX()/childWidth + (int)event.getY()/childHeight * 3;
                }else {
                    currentChildViewId = -1;
                }
                // 如果手指按下的位置是非子项的位置，直接返回
                if (currentChildViewId == -1) {
                    return;
                }
                adapter.setSelectedPosition(currentChildViewId);//选中颜色，未触发点击
                currentSelectedId = currentChildViewId;
                pressStatus = currentSelectedId;//按下设置值
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断用点击事件落在哪个position上
                if((int)event.getX()/childWidth + (int)event.getY()/childHeight * 3 < count) {
                    currentChildViewId = (int)event.getX()/childWidth + (int)event.getY()/childHeight * 3;
                }else {
                    currentChildViewId = -1;
                }
                if (currentChildViewId == -1) {
                    // Dragging off the grid clears the highlight but keeps currentSelectedId, so
                    // dragging back onto the first cell highlights it again.
                    adapter.setSelectedPosition(-1);
                    return ;
                }
                if (currentChildViewId == currentSelectedId) {
                    // 只有当动都是同一个子项的时候，才显示选中,并保留此时的位置
                    adapter.setSelectedPosition(currentChildViewId);
                    pressStatus = currentSelectedId;
                } else {
                    // 当滑出子项或者拖动到别的子项的时候，移除选中项
                    adapter.setSelectedPosition(-1);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 判断用点击事件落在哪个position上
                if((int)event.getX()/childWidth + (int)event.getY()/childHeight * 3 < count) {
                    currentChildViewId = (int)event.getX()/childWidth + (int)event.getY()/childHeight * 3;
                }else {
                    currentChildViewId = -1;
                }
                Log.d("currentChildViewId",currentChildViewId+"");//0,1,2不同格子
                if (currentChildViewId == -1) {
                    return;
                }
                adapter.setSelectedPosition(-1);//选中颜色，未触发点击
                // There is no break, so control falls through into default and the selection is
                // cleared again.
                clickIcon = currentChildViewId;
            // CANCEL and any other action also clear the highlight.
            default:
                adapter.setSelectedPosition(-1);//选中颜色，未触发点击
                break;
        }

    }
}
