/*
 * Draws the user's exam scores as a line chart, with exam titles along the X axis and score
 * percentages on a fixed 0 to 100 Y axis. initView styles the chart and hides the layout holding
 * it, then injects the presenter and asks it to load. The presenter later calls updateStudyChart,
 * which fills the chart and shows the layout again. onAttach sets the toolbar title only when the
 * host is AcMain.
 */
package com.bralezo.nihongo.ui.studychart;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.studychart.ObjAchievements;
import com.bralezo.nihongo.object.studychart.ObjStudyChart;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;


public class FrgStudyChart extends BaseFragmentITM implements StudyChartPresenter.updateView {
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.lnview)
    LinearLayout lnview;
    @Inject
    StudyChartPresenter mPresenter;


    public static FrgStudyChart newInstance() {
        return new FrgStudyChart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AcMain) {
            AcMain activity = (AcMain) context;
            activity.setToolbarTitle(R.string.nav_learning_char_title);
        }
    }


    @Override
    public void initView() {
        // setChart can run before injection because it only touches bound views. initPresenter has
        // to follow initializeDagger, since mPresenter is null until inject(this) fills it.
        setChart();
        initializeDagger();
        initPresenter();
    }

    private void initializeDagger() {
        ((HongoApp) requireActivity().getApplication()).getAppComponent().inject(this);
    }

    private void initPresenter() {
        mPresenter.setView(this);
        mPresenter.loadData();
    }

    private void setChart() {
        chart.setDescription("");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        // With pinch zoom off, the X and Y axes scale separately when the user zooms.
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(true);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setDrawLabels(false);

        XAxis xl = chart.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextColor(Color.BLACK);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setLabelRotationAngle(-45);

        YAxis leftAxis = chart.getAxisLeft();
        // Asks for about 12 labels without forcing the exact count.
        leftAxis.setLabelCount(12, false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextSize(10f);
        // The fixed range suits percentage scores; a score outside 0 to 100 falls outside the
        // visible range.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setAxisMaxValue(100f);

        // Stays hidden until setData receives a response.
        lnview.setVisibility(View.GONE);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    private void setData(ObjStudyChart objStudyChart) {

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        // The presenter forwards only responses whose data and achievements list are non-null, and
        // these calls rely on that check.
        List<ObjAchievements> achievementsList = objStudyChart.getData().getAchievements();

        for (int i = 0; i < achievementsList.size(); i++) {
            xVals.add((achievementsList.get(i).getExam_title()));
            // The list index is the X position, matching the label in xVals. For example, titles A
            // and B with scores "80" and "65" give labels [A, B] and the entries (80, 0) and (65,
            // 1). A null or non-numeric score makes parseFloat throw.
            yVals.add(new Entry(Float.parseFloat(achievementsList.get(i).getScore_percent()), i));
        }

        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setColor(Color.rgb(123, 58, 252));
        set1.setCircleColor(Color.RED);
        set1.setLineWidth(1f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(xVals, dataSets);


        chart.setData(data);
        chart.invalidate();

        lnview.setVisibility(View.VISIBLE);
    }


    @Override
    public void updateStudyChart(ObjStudyChart objStudyChart) {
        setData(objStudyChart);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frg_study_chart;
    }
}
