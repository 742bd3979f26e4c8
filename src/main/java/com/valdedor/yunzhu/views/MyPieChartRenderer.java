/*
 * Replaces the pie chart's value and label drawing so that outside-slice labels line up in two
 * columns just beyond the left and right edges of the chart, each reached by a two-segment leader
 * line, with labels in the same column pushed apart so they do not overlap. Inside-slice labels
 * and icons sit on a circle of labelRadius at each slice's mid-angle. One counter walks the
 * chart's angle arrays across every entry of every data set, while the overlap trackers restart
 * for each data set.
 */
package com.valdedor.yunzhu.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.valdedor.yunzhu.views.model.MyPieChart;

import java.util.List;

public class MyPieChartRenderer extends PieChartRenderer {
    /**
     * Only its measured height is used, as the minimum vertical spacing textH between stacked
     * outside labels.
     */
    String sampleText = "2.0%";

    public MyPieChartRenderer(MyPieChart chart, com.github.mikephil.charting.animation.ChartAnimator animator,
                              com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas canvas) {
        Rect rect = new Rect();

        // Measured with the entry-label paint, so changing that paint's text size changes the
        // spacing of every outside label.
        getPaintEntryLabels().getTextBounds(sampleText, 0, sampleText.length(), rect);
        int textH = rect.height();
        MPPointF center = mChart.getCenterCircleBox();

        // get whole the radius
        float r = mChart.getRadius();
        float rotationAngle = mChart.getRotationAngle();


        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        final float holeRadiusPercent = mChart.getHoleRadius() / 100.f;
        // By default labels sit 36% of the radius inward, so labelRadius is 0.64r; for r = 100
        // that is 64 px.
        float labelRadiusOffset = r / 10f * 3.6f;


        boolean drawRoundedSlices = mChart.isDrawRoundedSlicesEnabled();

        if (drawRoundedSlices) {
            // With rounded slices the label goes to the middle of the ring: r = 100 and a 50% hole
            // give an offset of 25 and a labelRadius of 75.
            labelRadiusOffset = (r - (r * holeRadiusPercent)) / 2f;
        }

        float labelRadius = r - labelRadiusOffset;

        PieData data = mChart.getData();
        List<com.github.mikephil.charting.interfaces.datasets.IPieDataSet> dataSets = data.getDataSets();

        float yValueSum = data.getYValueSum();

        boolean drawEntryLabels = mChart.isDrawEntryLabelsEnabled();

        canvas.save();
        float offset2 = Utils.convertDpToPixel(5.f);


        // Indexes drawAngles and absoluteAngles, which hold one value per entry across all data
        // sets in order; unlike entryIndex it is not reset between data sets.
        int cnt = 0;

        for (int j = 0; j < dataSets.size(); j++) {

            com.github.mikephil.charting.interfaces.datasets.IPieDataSet dataSet = dataSets.get(j);

            boolean drawValues = dataSet.isDrawValuesEnabled();

            if (!drawValues && !drawEntryLabels)
                continue;

            PieDataSet.ValuePosition xValuePosition = dataSet.getXValuePosition();
            PieDataSet.ValuePosition yValuePosition = dataSet.getYValuePosition();

            // Must run before lineHeight is measured, since that measurement uses mValuePaint with
            // this data set's text style.
            applyValueTextStyle(dataSet);

            // One text line plus 4 dp; when a value and a label are both drawn the label goes a
            // full lineHeight below the value, while a lone value or lone label is shifted down by
            // half of it.
            float lineHeight = Utils.calcTextHeight(mValuePaint, "Q")
                    + Utils.convertDpToPixel(4.f);

            com.github.mikephil.charting.formatter.IValueFormatter formatter = dataSet.getValueFormatter();

            int maxEntryCount = dataSet.getEntryCount();
            // Hold the y of the last outside label in the right and left columns; 0 means none has
            // been placed yet in this data set.
            float lastY = 0;
            float leftLastY = 0;

            mValueLinePaint.setColor(dataSet.getValueLineColor());
            mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));

            final float sliceSpace = getSliceSpace(dataSet);

            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

            for (int entryIndex = 0; entryIndex < maxEntryCount; entryIndex++) {

                PieEntry entry = dataSet.getEntryForIndex(entryIndex);

                float rotateAngle = 0;
                if (cnt == 0) {
                    // The slice's mid-angle from the chart rotation: half the slice's sweep, less
                    // half the slice spacing converted from arc length to degrees (0.017453292 is
                    // pi/180). A first slice of 90 degrees with no spacing gives 45.
                    rotateAngle = 0f + (drawAngles[cnt] - sliceSpace / (labelRadius * 0.017453292f) / 2f) / 2f;
                } else {
                    // Later slices start where the previous one ended, and phaseX scales that
                    // start during the animation.
                    rotateAngle = absoluteAngles[cnt - 1] * phaseX + (drawAngles[cnt] - sliceSpace / (labelRadius * 0.017453292f) / 2f) / 2f;
                }
                float
                        transformedAngle = rotationAngle + rotateAngle * phaseY;

                // With percent values, an entry of 5 in a total of 20 is drawn as 25.
                float value = mChart.isUsePercentValuesEnabled() ?
                        entry.getY() / yValueSum * 100f :
                        entry.getY();

                float sliceXBase = (float) Math.cos(transformedAngle * 0.017453292f);
                float sliceYBase = (float) Math.sin(transformedAngle * 0.017453292f);

                boolean drawXOutside = drawEntryLabels &&
                        xValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                boolean drawYOutside = drawValues &&
                        yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                boolean drawXInside = drawEntryLabels &&
                        xValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                boolean drawYInside = drawValues &&
                        yValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                if (drawXOutside || drawYOutside) {
                    float valueLineLength1 = dataSet.getValueLinePart1Length();
                    dataSet.getValueLinePart2Length();
                    float valueLinePart1Length = dataSet.getValueLinePart1OffsetPercentage() / 100f;

                    float pt2x, pt2y;
                    float labelPtx;


                    float line1Radius;

                    // The leader line starts at the data set's offset percentage of the radius,
                    // measured outward from the hole edge when slices are rounded.
                    if (drawRoundedSlices) {
                        line1Radius = (r - (r * holeRadiusPercent)) * valueLinePart1Length
                                + (r * holeRadiusPercent);
                    } else {
                        line1Radius = r * valueLinePart1Length;
                    }

                    if (dataSet.isValueLineVariableLength()) {

                        Math.abs(Math.sin(transformedAngle * 0.017453292f));
                    }

                    final float pt0x = line1Radius * sliceXBase + center.x;
                    final float pt0y = line1Radius * sliceYBase + center.y;

                    // The elbow of the leader line lies beyond labelRadius by the part-1 length:
                    // part 1 of 0.3 with labelRadius 64 puts it 83.2 px from the center.
                    float labelRadius2 = (valueLineLength1 + 1f) * labelRadius;
                    final float pt1x = labelRadius2 * sliceXBase + center.x;
                    final float pt1y = labelRadius2 * sliceYBase + center.y;

                    double tempAngle = (double) transformedAngle;
                    // Reducing to one turn decides the side: rotation 270 plus a 45 degree
                    // mid-angle gives 315, outside 90..270, so the label goes right.
                    tempAngle %= 360.f;
                    float offset = 5.f;
                    // left half: the label goes left of the chart and is pushed up when it would overlap the previous one
                    if (tempAngle >= 90 && tempAngle <= 270) {

                        // Every left label shares this x, 5 px outside the radius, so the column
                        // stays straight whatever the slice angle.
                        pt2x = center.x - r - offset;


                        pt2y = pt1y;

                        if (leftLastY != 0) {
                            if (leftLastY - pt2y < textH) {
                                // Any left label that is not at least textH above the previous one
                                // is moved to exactly textH above it: previous 300, current 290
                                // and textH 20 give 280.
                                pt2y -= (textH - (leftLastY - pt2y));
                            }
                        }
                        // Right alignment makes the text end at labelPtx, 5 dp left of the line's
                        // end, so it grows away from the chart.
                        mValuePaint.setTextAlign(Paint.Align.RIGHT);
                        if (drawXOutside)
                            getPaintEntryLabels().setTextAlign(Paint.Align.RIGHT);
                        labelPtx = pt2x - offset2;
                        leftLastY = pt2y;
                    } else {

                        pt2x = center.x + r + offset;


                        pt2y = pt1y;

                        if (lastY != 0) {
                            if (pt2y - lastY < textH) {
                                // Right labels stack downward the same way: previous 200, current
                                // 205 and textH 20 move this label to 220.
                                pt2y += (textH - (pt2y - lastY));
                            }
                        }

                        mValuePaint.setTextAlign(Paint.Align.LEFT);
                        if (drawXOutside)
                            getPaintEntryLabels().setTextAlign(Paint.Align.LEFT);
                        lastY = pt2y;
                        labelPtx = pt2x + offset2;
                    }

                    int valueLineColor = dataSet.getValueLineColor();



                    // draw the value lines unless their color is 1122867
                    if (valueLineColor != 1122867) {
                        canvas.drawLine(pt0x, pt0y, pt1x, pt1y, mValueLinePaint);
                        canvas.drawLine(pt1x, pt1y, pt2x, pt2y, mValueLinePaint);
                    }

                    // draw everything, depending on settings
                    if (drawXOutside && drawYOutside) {

                        drawValue(canvas, formatter, value, entry, 0, labelPtx, pt2y, dataSet.getValueTextColor(entryIndex));

                        if (entryIndex < data.getEntryCount() && entry.getLabel() != null) {
                            drawEntryLabel(canvas, entry.getLabel(), labelPtx, pt2y + lineHeight);
                        }

                    } else if (drawXOutside) {
                        if (entryIndex < data.getEntryCount() && entry.getLabel() != null) {
                            drawEntryLabel(canvas, entry.getLabel(), labelPtx, pt2y + lineHeight / 2f);
                        }

                    } else if (drawYOutside) {

                        drawValue(canvas, formatter, value, entry, 0,
                                labelPtx, pt2y + lineHeight / 2f, dataSet.getValueTextColor(entryIndex));
                    }
                }

                if (drawXInside || drawYInside) {
                    // calculate the text position
                    float x = labelRadius * sliceXBase + center.x;
                    float y = labelRadius * sliceYBase + center.y;




                    mValuePaint.setTextAlign(Paint.Align.CENTER);

                    // draw everything, depending on settings
                    if (drawXInside && drawYInside) {


                        drawValue(canvas, formatter, value, entry, 0, x, y, dataSet.getValueTextColor(entryIndex));

                        if (entryIndex < data.getEntryCount() && entry.getLabel() != null) {
                            drawEntryLabel(canvas, entry.getLabel(), x, y + lineHeight);
                        }

                    } else if (drawXInside) {
                        if (entryIndex < data.getEntryCount() && entry.getLabel() != null) {
                            drawEntryLabel(canvas, entry.getLabel(), x, y + lineHeight / 2f);
                        }

                    } else if (drawYInside) {
                        drawValue(canvas, formatter, value, entry, 0, x, y + lineHeight / 2f, dataSet.getValueTextColor(entryIndex));
                    }
                }

                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                    Drawable icon = entry.getIcon();

                    // The icon sits on labelRadius pushed outward by iconsOffset.y, and
                    // iconsOffset.x shifts it vertically.
                    Utils.drawImage(
                            canvas,
                            icon,
                            (int) ((labelRadius + iconsOffset.y) * sliceXBase + center.x),
                            (int) ((labelRadius + iconsOffset.y) * sliceYBase + center.y + iconsOffset.x),
                            icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                }
                cnt++;
            }

            // Returns the pooled offset copy, which must not be used after this.
            MPPointF.recycleInstance(iconsOffset);
        }

        // center came from getCenterCircleBox and goes back to the pool only after every data set
        // has used it.
        MPPointF.recycleInstance(center);

        canvas.restore();
    }
}
