/*
 * Draws the popup shown over a tapped chart point: a rounded box with a small arrow pointing at
 * the point, holding one text line that names the series and its value. The library calls
 * refreshContent before draw, and refreshContent picks the text and the shared color field from
 * chartType and the tapped line's index. draw then paints the arrow and box in that color and
 * renders the inflated layout inside the box. The box sits above the point, and flips below it
 * when there is not enough room above.
 */
package com.valdedor.yunzhu.utils.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;

import java.util.List;

/**
 * 描述： 折线图选中后产生的MarkerView
 */

public class MPLineChartMarkerView extends MarkerView {
    /**
     * 标注颜色
     */
    private final int markerColor = 0xFFFD9138;
    private final TextView tvContent;

    /**
     * Field initializers run after super(...), so getResources() is already usable here. Each
     * value is converted from dp to whole pixels.
     */
    private final int arrowHeight = dp2px(5);
    private final int arrowWidth = dp2px(10);
    private final float gapSize = dp2px(2);
    private final float cornerRadius = dp2px(2);
    private int offsetX = 3;
    private int offsetY = 4;
    /**
     * Labels by chartType: 0 and 2 give outgoing and incoming amounts, 1 gives attendance, entry
     * and exit, and 3 gives wages paid and headcount paid. Any other value leaves the text as it
     * was.
     */
    private int chartType = 0;
    /**
     * Shared by refreshContent, which sets it, and draw, which paints with it. It starts as
     * color_ff9000_p8 so a draw before the first refresh still has a colour.
     */
    private Integer color = getResources().getColor(R.color.color_ff9000_p8);

    public MPLineChartMarkerView(Context context, int chartType) {
        super(context, R.layout.layout_markview);
        tvContent = findViewById(R.id.tv_date);
        this.chartType = chartType;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The chart view is set by LineChartHelper.setMarkerView. If it is not a LineChart, the
        // text and color keep their last values.
        Chart chart = getChartView(); //获取该markerview所在的图表
        if (chart instanceof LineChart) {
            LineChart lineChart = (LineChart) chart;
            List<ILineDataSet> s = lineChart.getLineData().getDataSets();

            int index = highlight.getDataSetIndex();  //这里是判断第几条线
            LineDataSet dataSet = (LineDataSet) s.get(index);
            dataSet.getEntryIndex(e);
            // The entry's X is used as a list index. This matches the data because LineChartHelper
            // gives every point an X equal to its position.
            final float y = dataSet.getValues().get((int) e.getX()).getY();
            // Case 1 prints the raw float instead of this text, so a count of 3 shows as "3.0".
            String valueSCale = AmountFormatter.formatScale(Float.toString(y), 2);

            switch (chartType) {
                case 0:
                case 2:
                    if (index == 0) {
                        tvContent.setText("出账：" + valueSCale);
                        color = getResources().getColor(R.color.color_ff9000_p8);
                    } else {
                        tvContent.setText("入账：" + valueSCale);
                        color = getResources().getColor(R.color.color_588BF3_p8);
                    }
                    break;
                case 1:
                    if (index == 0) {
                        tvContent.setText("出勤：" + y);
                        color = getResources().getColor(R.color.color_588BF3_p8);
                    } else if (index == 1) {
                        tvContent.setText("进场：" + y);
                        color = getResources().getColor(R.color.color_51c09f_p8);
                    } else {
                        tvContent.setText("退场：" + y);
                        color = getResources().getColor(R.color.color_ff9000_p8);
                    }
                    break;
                case 3:
                    if (index == 0) {
                        tvContent.setText("实发工资：" + valueSCale);
                        color = getResources().getColor(R.color.color_ff9000_p8);
                    } else {
                        tvContent.setText("发放人数：" + valueSCale);
                        color = getResources().getColor(R.color.color_588BF3_p8);
                    }
                    break;
            }
        }
        // MarkerView's refreshContent measures and lays out the layout again for the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        // Without a chart there is no arrow or box; MarkerView's own drawing is used instead.
        if (null == chart) {
            super.draw(canvas, posX, posY);
            return;
        }

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);

        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(color);

        float w = getWidth();
        float h = getHeight();

        // The saved count is restored at the end, which undoes every translate in either branch.
        int saveCount = canvas.save();
        canvas.translate(posX, posY);

        Path path = new Path();
        // 上方空间不足时标注画在选中点下方，否则画在上方
        if (posY < (arrowHeight + h + gapSize + offsetY / 2f)) {

            // After this shift the arrow tip lands gapSize + offsetY/2 below the point and the box
            // starts one arrowHeight lower. The 2f shift nudges everything slightly right.
            canvas.translate(2f, arrowHeight + h + gapSize + offsetY / 2f);
            path.moveTo(0, -(arrowHeight + h));
            // The arrow's base sits cornerRadius inside the box edge so it joins the box beneath
            // the rounded corner.
            path.lineTo(arrowWidth / 2f, -(h - cornerRadius));
            path.lineTo(-arrowWidth / 2f, -(h - cornerRadius));
            path.lineTo(0, -(arrowHeight + h));
            RectF rect = new RectF(-w / 2, -h, w / 2, 0);
            canvas.drawPath(path, rectPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
            // This moves the origin to the box's top-left corner so the layout drawn next fills
            // the box.
            canvas.translate(-w / 2, -h);
        } else {

            // Mirrors the branch above: the arrow tip ends gapSize + offsetY/2 above the point,
            // with the box above the tip.
            canvas.translate(2f, -h - arrowHeight - gapSize - offsetY / 2f);
            path.moveTo(0, arrowHeight + h);
            path.lineTo(arrowWidth / 2f, h - cornerRadius);
            path.lineTo(-arrowWidth / 2f, h - cornerRadius);
            path.lineTo(0, arrowHeight + h);
            RectF rect = new RectF(-w / 2, 0, w / 2, h);
            canvas.drawPath(path, rectPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
            canvas.translate(-w / 2, 0);
        }
        // View.draw renders the inflated layout on the translated canvas.
        draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * The pixel value is truncated, so 5 dp at a density of 2.75 gives 13.75, which becomes 13.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
