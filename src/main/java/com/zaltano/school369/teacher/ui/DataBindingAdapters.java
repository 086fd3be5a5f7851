/*
 * Static data-binding adapters that layouts reach through custom attributes. Each one takes a view
 * and a bound value, then sets an image, progress, colours, text or chart data on it. Job states
 * arrive as string resource ids, so bindJobState and bindJobDesc switch on the same ids that the
 * displayed text comes from. The adapters keep no state between calls.
 */
package com.zaltano.school369.teacher.ui;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.BarChartHelper;
import app.util.ImageUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.zaltano.acc369common.model.bean.JobClassStatisticsBean;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.framework.view.customview.CircleProgressView;
import com.zaltano.school369.teacher.R;

public class DataBindingAdapters {
    @BindingAdapter({"liveItemImage"})
    public static void bindLiveItemImage(ImageView imageView, String picUrl) {
        if (!TextUtils.isEmpty(picUrl)) {
            ImageUtil.loadImage(picUrl, imageView, R.drawable.icon_live_introduce_defalut,
                                R.drawable.icon_live_introduce_defalut);
        } else {
            imageView.setBackgroundResource(R.drawable.icon_live_introduce_defalut);
        }
    }

    @BindingAdapter({"attendanceProgress"})
    public static void bindAttendanceProgress(CircleProgressView circleProgressView, double rate) {
        // Treats rate as a fraction and turns it into a percent, rounding half up: adding 0.5
        // before the int cast truncates does the rounding. For example, 0.876 gives 87.6 + 0.5 =
        // 88.1, so 88, and 0.125 gives 12.5 + 0.5 = 13.
        circleProgressView.setProgress((int) (rate * 100 + 0.5));
    }

    @BindingAdapter({"jobState"})
    public static void bindJobState(TextView textView, int state) {
        switch (state) {
            case R.string.job_state_doing:
                textView.setBackgroundDrawable(
                        ResourceUtils.getDrawable(R.drawable.shape_hollow_rectangle_round_corner_blue));
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
                break;
            case R.string.job_state_not_start:
                textView.setBackgroundDrawable(
                        ResourceUtils.getDrawable(R.drawable.shape_hollow_rectangle_round_corner_green));
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_green));
                break;
            case R.string.job_state_end:
                textView.setBackgroundDrawable(
                        ResourceUtils.getDrawable(R.drawable.shape_hollow_rectangle_round_corner_main_grey));
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
                break;
            case R.string.job_state_edit:
                textView.setBackgroundDrawable(
                        ResourceUtils.getDrawable(R.drawable.shape_hollow_rectangle_round_corner_red));
                textView.setTextColor(ResourceUtils.getColor(R.color.bg_button_red));
                break;
        }
        textView.setText(ResourceUtils.getString(state));
    }

    @BindingAdapter({"jobDesc"})
    public static void bindJobDesc(TextView textView, JobInfoBean job) {
        switch (job.stateContent) {
            case R.string.job_state_doing:
                textView.setText(job.answerSum + "/" + job.studentSum + "人提交");
                break;
            case R.string.job_state_not_start:
                textView.setText("");
                break;
            case R.string.job_state_end:
                // avgScore and totalScore both keep at most two decimals (87.6 stays 87.6, 95.678
                // gives 95.68).
                textView.setText("平均分 " + StringUtils.formatScore(job.avgScore) + "/"
                        + StringUtils.formatScore(job.totalScore));
                break;
            case R.string.job_state_edit:
                textView.setText("");
                break;
        }
    }

    @BindingAdapter({"rank"})
    public static void bindRank(TextView textView, int rank) {
        switch (rank) {
            case 0:
                textView.setText("- -");
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_grey_light));
                textView.setBackgroundDrawable(null);
                break;
            case 1:
                textView.setText(rank + "");
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_white));
                textView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.icon_rank_one));
                break;
            case 2:
                textView.setText(rank + "");
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_white));
                textView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.icon_rank_two));
                break;
            case 3:
                textView.setText(rank + "");
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_white));
                textView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.icon_rank_three));
                break;
            default:
                textView.setText(rank + "");
                textView.setTextColor(ResourceUtils.getColor(R.color.text_color_white));
                textView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_circle_grey_20_20));
                break;
        }
    }

    @BindingAdapter({"barChart"})
    public static void bindBarChart(BarChart mChart, JobClassStatisticsBean job) {
        // The chart content comes only from job.getMap(); the bean's other fields are not used
        // here.
        BarChartHelper.setData(mChart, job.getMap());
    }
}
