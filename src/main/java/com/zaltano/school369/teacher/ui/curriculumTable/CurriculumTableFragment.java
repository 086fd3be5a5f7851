/*
 * Shows a teacher's weekly timetable. Course entries from the timetable API become absolutely
 * positioned text blocks in seven day columns, next to a column of hourly labels, or of
 * lesson-number rows when the server sends a schedule template. loadIfVisible inflates a fresh
 * week page and rebinds the day-frame fields, and loadLazily then fills those frames from
 * tableBeans, so the two must run in that order. Horizontal flings move weekOffset by seven days,
 * recompute weekDates and swap pages in the ViewFlipper. Visibility, overlap and the new-item dot
 * all read that shared week state.
 */
package com.zaltano.school369.teacher.ui.curriculumTable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.util.ImageUtil;

import api.ApiHandler;
import api.CurriculumTableApi;

import app.dao.UserInfoPrefs;

import app.databinding.ToolbarBinding;

import com.MyApplication;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultCurriculumTableList;
import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.acc369common.model.bean.ScheduleTemplateBean;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.customview.CircleImageView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.LessonSelectorDialogFactory;

import app.curriculum.CurriculumColorHelper;

import databinding2.FragmentCurriculumTableBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the click listener of the toolbar's right-hand text only while a week other than
 * the current one is shown; see switchWeek and onClick.
 */
public class CurriculumTableFragment extends YsDataBindingFragment<FragmentCurriculumTableBinding> implements View.OnClickListener {

    private static final String TAG = "CurriculumTableFragment";

    /**
     * Row height in dp used until data arrives; handleResult replaces rowHeight with one eighth of
     * the flipper's height, so eight rows fill the visible area.
     */
    private static final int DEFAULT_ROW_HEIGHT_DP = 60;

    /**
     * Width in dp kept for the section column; loadLazily splits the remaining screen width evenly
     * across the seven day columns.
     */
    private static final int TIME_COLUMN_DP = 45;

    /**
     * Converted to pixels once, when the class loads, from the application context; every course
     * block is inset by these, and the new-item dot uses H_MARGIN to reach the column's right
     * edge.
     */
    private static final int H_MARGIN = DensityUtil.dpToPx(MyApplication.getAppContext(), 2); // 横向margin
    private static final int V_MARGIN = DensityUtil.dpToPx(MyApplication.getAppContext(), 2); // 纵向margin

    private LayoutInflater inflater;
    /**
     * Set to true once a response carries a non-empty schedule template and never reset; it
     * switches placement, sizing and time-range filtering from clock time to lesson sequence
     * numbers.
     */
    private boolean hasScheduleTemplate;
    /**
     * Built over tableBeans in initParams; tableBeans is only cleared and refilled, never
     * reassigned, and handleResult calls init() after each refill.
     */
    private CurriculumColorHelper adapter;

    protected ScrollView scrollView;
    protected FrameLayout contentLayout;
    protected LinearLayout sectionLayout;
    protected LinearLayout contentContainer;

    protected FrameLayout monFrame;
    protected FrameLayout tuesFrame;
    protected FrameLayout wedFrame;
    protected FrameLayout thurFrame;
    protected FrameLayout friFrame;
    protected FrameLayout satFrame;
    protected FrameLayout sunFrame;


    protected ToolBarTop toolBar;
    protected String title;
    protected String subTitle;
    protected ViewFlipper viewFlipper;
    /**
     * Held in dp, not pixels; every use converts it with DensityUtil.dpToPx.
     */
    private int rowHeight = DEFAULT_ROW_HEIGHT_DP;

    protected List<CurriculumTableBean> tableBeans = new ArrayList<>();
    /**
     * Eighteen hourly rows. In clock mode the first label marks the top of the table and the last
     * label plus 3600 marks the bottom, so one row spans one hour. handleResult replaces these
     * with lesson labels when a template arrives.
     */
    protected List<String> timeSlots = new ArrayList<String>(){
        {
            add("06:00");
            add("07:00");
            add("08:00");
            add("09:00");
            add("10:00");
            add("11:00");
            add("12:00");
            add("13:00");
            add("14:00");
            add("15:00");
            add("16:00");
            add("17:00");
            add("18:00");
            add("19:00");
            add("20:00");
            add("21:00");
            add("22:00");
            add("23:00");
        }
    };
    private GestureDetector gestureDetector = null;
    /**
     * Days away from the current week, always a multiple of seven; only 0 shows the header
     * highlight and the new-item dots.
     */
    private int weekOffset = 0;
    /**
     * Indexed by a bean's weekDay modulo 7, with index 0 holding the Sunday column's date; filled
     * by initWeekDates.
     */
    private long[] weekDates = new long[7];


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_curriculum_table;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        title = getResources().getString(R.string.curriculum_table);
        subTitle = "";

        // Must exist before any page is inflated, because loadIfVisible and createCourseView hand
        // every touch to this detector.
        gestureDetector = new GestureDetector(activity, new SwipeGestureListener());
        inflater = LayoutInflater.from(activity);
        adapter = new CurriculumColorHelper(tableBeans);

        weekOffset = 0;
        // Computed here, before initView builds the first page, so isVisible has dates to test
        // against.
        initWeekDates();
    }

    protected void addBeans(List<CurriculumTableBean> list) {
        // Null or empty input adds nothing and leaves existing overlap flags untouched.
        if (!CollectionUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CurriculumTableBean tableBean = list.get(i);
                // Called for every entry before any overlap check, since findOverlapping and the
                // layout methods read getBeginTimeLong and getEndTimeLong.
                tableBean.setBeginTimeLong();
                tableBean.setEndTimeLong();
                tableBeans.add(tableBean);
            }

            // A second pass, so each course is compared against the full list, including entries
            // appended later in the first loop. findOverlapping counts the course itself when its
            // end is after its begin, so more than one hit means another visible course on the
            // same weekday collides. The test uses weekDates at load time, so the flag reflects
            // the week shown when the data arrives.
            for (int i = 0; i < list.size(); i++) {
                CurriculumTableBean course = list.get(i);
                List<CurriculumTableBean> overlapping = findOverlapping(tableBeans, course);
                course.setOverlap(!CollectionUtil.isEmpty(overlapping) && overlapping.size() > 1);
            }
        }
    }

    @Override
    protected void initView(View mainView) {
        // The toolbar is set up first, because switchWeek later toggles its right container.
        initToolBar(mainView);
        viewFlipper = (ViewFlipper) mainView.findViewById(R.id.vf_curriculum_table);

        // Builds and fills the first page; while tableBeans is still empty, only the section
        // column appears.
        View view = loadIfVisible();
        viewFlipper.removeAllViews();
        viewFlipper.addView(view);

        updateToolBar();
    }

    private void initToolBar(View mainView) {
        toolBar = ((ToolbarBinding)getTopbarBinding()).toolBar;
        if (!TextUtils.isEmpty(UserInfoPrefs.getInstance().getMotto())) {
            toolBar.showLeftText(UserInfoPrefs.getInstance().getMotto(), null);
        }
        CircleImageView circleImageView = (CircleImageView)mainView.findViewById(R.id.civ_left);
        // Clearing the image first leaves a blank circle when no avatar value is stored; otherwise
        // ImageUtil loads it.
        circleImageView.setImageResource(0);
        circleImageView.setVisibility(View.VISIBLE);
        if (! TextUtils.isEmpty(UserInfoPrefs.getInstance().getExtraValue())){
            ImageUtil.loadImage(circleImageView,UserInfoPrefs.getInstance().getExtraValue());
        }
        toolBar.setTitle(title);
        // The right container holds the back-to-current-week text, which is needed only after a
        // swipe.
        toolBar.hideRightContainer();
    }

    @Override
    protected void loadData() {
        // The response arrives through loadCallback; the access key comes from saved user
        // preferences.
        CurriculumTableApi.getInstance().getTeacherCurriculumTable(activity, loadCallback, UserInfoPrefs.getInstance().getAccessKey());
    }

    /**
     * onGetting shows a loading view, and both the success and the error path close it first.
     */
    ApiHandler<ResultCurriculumTableList> loadCallback = new ApiHandler() {
        @Override
        public void onSuccess(int requestCode, ModelInfo info) {
            handleResult(requestCode, (ResultCurriculumTableList) info);
        }

        public void handleResult(int requestCode, ResultCurriculumTableList result) {
            closeLoadingView();
            // With a template, each label becomes a formatted lesson sequence number, and blanks
            // pad the list to eight rows. Example: a five-lesson template gives five labels plus
            // three empty rows; ten lessons give ten rows and no padding.
            if (!CollectionUtil.isEmpty(result.result.scheduleTemplate)) {
                timeSlots.clear();
                for (ScheduleTemplateBean bean : result.result.scheduleTemplate) {
                    String sequence = String.format(ResourceUtils.getString(R.string.lesson_sequence), bean.sequence);
                    timeSlots.add(sequence);
                }

                int leftSize = 8 - result.result.scheduleTemplate.size();

                if (leftSize > 0) {
                    for (int i = 0; i < leftSize; i++) {
                        timeSlots.add("");
                    }
                }

                // Once set, a later response without a template still lays out by lesson sequence,
                // and timeSlots keeps the last labels it had.
                if (!hasScheduleTemplate) {
                    hasScheduleTemplate = true;
                }
            }

            // Sizes rows so that eight fill the flipper's current height. viewHeightDp / 8 is
            // integer division done before 0.5f is added, so 500 dp gives 62, not 63. The flipper
            // must already be laid out; a height of zero gives a row height of zero.
            int viewHeightDp = DensityUtil.pxToDp(activity, viewFlipper.getHeight());
            rowHeight = (int) ((viewHeightDp / 8) + 0.5f);
            // A new page is inflated so the section column picks up the new labels and row height.
            // It is filled from the old tableBeans, then refilled by loadLazily below once the
            // list is replaced.
            View view = loadIfVisible();
            viewFlipper.removeAllViews();
            viewFlipper.addView(view);

            // Cleared even when the new list is empty, which leaves an empty table.
            tableBeans.clear();
            if (!CollectionUtil.isEmpty(result.result.list)) {
                addBeans(result.result.list);
                adapter.init();
            }

            // Draws the new entries into the day frames of the page just added.
            loadLazily();
        }

        @Override
        public void onError(int requestCode, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(activity);
        }

        @Override
        public void onGetting() {
            showLoadingView2(R.string.loading);
        }
    };

    /**
     * Offsets are relative to weekOffset. Indices 1 to 6 (Monday to Saturday columns) get offsets
     * 0 to 5, and index 0 (Sunday column) gets 6, so Sunday is the last day of the shown week.
     * Example: weekOffset 7 asks for days 7 to 13.
     */
    private void initWeekDates() {
        weekDates[0] = DateUtils.getWeekDayMillis(weekOffset + 6);
        weekDates[1] = DateUtils.getWeekDayMillis(weekOffset + 0);
        weekDates[2] = DateUtils.getWeekDayMillis(weekOffset + 1);
        weekDates[3] = DateUtils.getWeekDayMillis(weekOffset + 2);
        weekDates[4] = DateUtils.getWeekDayMillis(weekOffset + 3);
        weekDates[5] = DateUtils.getWeekDayMillis(weekOffset + 4);
        weekDates[6] = DateUtils.getWeekDayMillis(weekOffset + 5);
    }

    /**
     * Returns a new, unattached page on each call and points every section and day-frame field at
     * it, so an older page in the flipper keeps its views but is no longer updated. Touches on the
     * scroll view and the content go to the shared gesture detector, so a fling anywhere changes
     * the week.
     */
    protected View loadIfVisible() {
        View rootView = inflater.inflate(R.layout.page_curriculum_table, null, false);
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_content);

        contentLayout = (FrameLayout) rootView.findViewById(R.id.fl_content);
        sectionLayout = (LinearLayout) rootView.findViewById(R.id.ll_section);
        contentContainer = (LinearLayout) rootView.findViewById(R.id.ll_curriculum_table_content);

        monFrame = (FrameLayout) rootView.findViewById(R.id.fl_mon);
        tuesFrame = (FrameLayout) rootView.findViewById(R.id.fl_tues);
        wedFrame = (FrameLayout) rootView.findViewById(R.id.fl_wed);
        thurFrame = (FrameLayout) rootView.findViewById(R.id.fl_thur);
        friFrame = (FrameLayout) rootView.findViewById(R.id.fl_fri);
        satFrame = (FrameLayout) rootView.findViewById(R.id.fl_sat);
        sunFrame = (FrameLayout) rootView.findViewById(R.id.fl_sun);

        // Section rows use the current timeSlots and rowHeight, so both must be set before this
        // call.
        addSectionItems(sectionLayout);
        loadLazily();
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        return rootView;
    }

    private void updateToolBar() {
        // The week's dates go to the content binding for the header; the highlight shows only for
        // the current week.
        getContentBinding().setTimeSlots(weekDates);
        getContentBinding().setShowHeader(weekOffset == 0);
        getContentBinding().setCurrentWeek(DateUtils.getCurrentWeekIndex());
    }

    /**
     * One row per timeSlots entry, each rowHeight dp tall, so the section column is as tall as the
     * tableHeight used in createCourseView. Blank padding labels give empty rows.
     */
    protected void addSectionItems(ViewGroup sectionLayout) {
        for (int i = 0; i < timeSlots.size(); i++) {
            View view = inflater.inflate(R.layout.adapter_curriculum_table_sectionlist_item, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(activity, rowHeight));

            view.setLayoutParams(layoutParams);

            TextView tvNo = (TextView) view.findViewById(R.id.tv_no);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            View viewLine = view.findViewById(R.id.view_line);

            tvNo.setText(String.valueOf(i + 1));
            tvTime.setText(timeSlots.get(i));

            // The last row gets no divider.
            if (i == timeSlots.size() - 1) {
                viewLine.setVisibility(View.GONE);
            }
            // Only the label text shows; the row number is set but hidden.
            tvNo.setVisibility(View.GONE);
            sectionLayout.addView(view);
        }
    }

    protected void loadLazily() {

        // Clearing first lets this run twice on one page, as handleResult does, without
        // duplicating blocks.
        monFrame.removeAllViews();
        tuesFrame.removeAllViews();
        wedFrame.removeAllViews();
        thurFrame.removeAllViews();
        friFrame.removeAllViews();
        satFrame.removeAllViews();
        sunFrame.removeAllViews();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixel = dm.widthPixels;
        int heightPixel = dm.heightPixels;
        // Each day column gets an equal share of the width left after the section column. Example:
        // 1080 px at density 3 leaves 1080 - 135 = 945 px, so each column is 135 px.
        int columnWidth = (widthPixel - DensityUtil.dpToPx(activity, TIME_COLUMN_DP)) / 7;
        int rowHeightPx = DensityUtil.dpToPx(activity, rowHeight);

        for (int i = 0; i < tableBeans.size(); i++) {
            AspLog.b(TAG, " weekDay:" + tableBeans.get(i).weekDay);
            // Skipped when the entry's cycle excludes this week's date for its weekday, or when
            // its times fall wholly outside the clock range.
            if (!isVisible(tableBeans.get(i), weekDates)) {
                AspLog.e(TAG, String.format("not show === date:%s, beginDate:%s, endDate:%s",
                        DateUtils.formatDate(weekDates[tableBeans.get(i).weekDay % 7]),
                        DateUtils.formatDate(tableBeans.get(i).cycleStartTime),
                        DateUtils.formatDate(tableBeans.get(i).cycleEndTime)));
                continue;
            }

            final TextView courseView = createCourseView(activity, tableBeans.get(i), columnWidth);

            View markView = null;
            // The dot is added after the course block, so it draws on top of it in the same frame.
            if (hasNewMark(tableBeans.get(i))) {
                markView = createNewMarkView(tableBeans.get(i), courseView);
            }

            // weekDay 0 is Sunday and 1 to 6 are Monday to Saturday; any other value matches no
            // case, and the entry is not added.
            switch (tableBeans.get(i).weekDay) {
                case 0: {
                    sunFrame.addView(courseView);
                    if (markView != null) {
                        sunFrame.addView(markView);
                    }
                    break;
                }
                case 1: {
                    monFrame.addView(courseView);
                    if (markView != null) {
                        monFrame.addView(markView);
                    }
                    break;
                }
                case 2: {
                    tuesFrame.addView(courseView);
                    if (markView != null) {
                        tuesFrame.addView(markView);
                    }
                    break;
                }
                case 3: {
                    wedFrame.addView(courseView);
                    if (markView != null) {
                        wedFrame.addView(markView);
                    }
                    break;
                }
                case 4: {
                    thurFrame.addView(courseView);
                    if (markView != null) {
                        thurFrame.addView(markView);
                    }
                    break;
                }
                case 5: {
                    friFrame.addView(courseView);
                    if (markView != null) {
                        friFrame.addView(markView);
                    }
                    break;
                }
                case 6: {
                    satFrame.addView(courseView);
                    if (markView != null) {
                        satFrame.addView(markView);
                    }
                    break;
                }
            }
        }
    }

    private boolean hasNewMark(CurriculumTableBean bean) {
        // Dots appear only on the current week.
        return weekOffset == 0 && bean.hasNew;
    }

    /**
     * Size and position come from margins inside the day's FrameLayout: the top margin is the
     * start offset, and the bottom margin fills the rest of the table, so height plus margins
     * equals the table height.
     */
    private TextView createCourseView(final Activity activity, final CurriculumTableBean tableBean, int columnWidth) {
        int courseHeight;
        final TextView courseView = new TextView(activity);

        int marginTop = getCourseTop(tableBean);
        courseHeight = getCourseHeight(activity, tableBean);
        // Matches the section column's total height: rowHeight in pixels times the number of rows.
        int tableHeight = DensityUtil.dpToPx(activity, rowHeight) * timeSlots.size();

        int bottomMargin;
        // Example: 150 px rows and 18 rows make 2700 px; a block at 300 px that is 150 px tall
        // gets a 2250 px bottom margin. A block starting at 2600 px is cut to 100 px, with no
        // bottom margin.
        if (tableHeight - marginTop > courseHeight) {
            bottomMargin = tableHeight - marginTop - courseHeight;
        } else {
            // 课程超出表格底部时截断高度
            courseHeight = tableHeight - marginTop;
            bottomMargin = 0;
        }

        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;


        top = marginTop+V_MARGIN;
        bottom = bottomMargin+V_MARGIN;

        left = H_MARGIN;
        right = H_MARGIN;

        // Width leaves H_MARGIN on each side, so the block plus its left and right margins equals
        // columnWidth; height likewise loses V_MARGIN twice to match the top and bottom insets.
        int width = columnWidth - H_MARGIN * 2;
        int height = courseHeight - V_MARGIN * 2;


        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);


        lp.leftMargin = left;
        lp.rightMargin = right;

        AspLog.e(TAG, String.format("left:%d, top:%d, right:%d, bottom:%d", left, top, right, bottom));
        lp.setMargins(left, top, right, bottom);


        int padding = DensityUtil.dpToPx(activity, 2);
        courseView.setLayoutParams(lp);
        courseView.setPadding(padding, padding * 2, padding, padding * 2);
        // setTextAppearance(int) exists only from API 23; older devices need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            courseView.setTextAppearance(R.style.YsCurriculumTableText);
        } else {
            courseView.setTextAppearance(activity, R.style.YsCurriculumTableText);
        }
        courseView.setText(tableBean.teachingClassName);
        courseView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Read from the flag set in addBeans rather than recomputed for the shown week; it picks
        // both the background and the click behaviour.
        final boolean overlapping = tableBean.isOverlap();

        courseView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // setBackground exists from API 16; earlier levels use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            courseView.setBackground(adapter.createBackground(tableBean, overlapping));
        } else {
            courseView.setBackgroundDrawable(adapter.createBackground(tableBean, overlapping));
        }

        // Blocks also feed the gesture detector, so a fling that starts on a course still changes
        // the week.
        courseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        courseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overlaps are recomputed at click time against the current weekDates. The
                // resulting list, which includes this entry, goes to the selector dialog.
                if (overlapping) {
                    List<CurriculumTableBean> overlapping = findOverlapping(tableBeans, tableBean);
                    LessonSelectorDialogFactory.showLessonSelector(CurriculumTableFragment.this.activity, overlapping, TAG);
                } else {
                    // A non-overlapping entry opens the detail screen with the bean as the
                    // tableBean extra.
                    Intent intent = new Intent(CurriculumTableFragment.this.activity, LessonInfoActivity.class);
                    intent.putExtra("tableBean", tableBean);
                    CurriculumTableFragment.this.activity.startActivity(intent);
                }
            }
        });


        courseView.setEllipsize(TextUtils.TruncateAt.END);
        // Line height is taken as 1.2 times the text size. Example: height 144 px, V_MARGIN 6 px
        // and text 36 px give (144 - 12) / 43.2, which truncates to 3 lines; extra text ends in an
        // ellipsis.
        courseView.setMaxLines((int) ((height - 2 * V_MARGIN) / (courseView.getTextSize() * 1.2)));

        return courseView;
    }

    private View createNewMarkView( CurriculumTableBean bean, TextView  courseView) {

        FrameLayout.LayoutParams courseViewLayoutParams = (FrameLayout.LayoutParams) courseView.getLayoutParams();

        ImageView markView = new ImageView(activity);
        int dpSize = DensityUtil.dpToPx(activity, 5);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpSize, dpSize);
        int dpMargin = DensityUtil.dpToPx(activity, 2);
        // The block's left margin plus its width plus H_MARGIN lands on the column's right edge.
        // Subtracting the dot size puts the dot's right edge there, and its top lines up with the
        // block's top margin.
        lp.setMargins(courseViewLayoutParams.leftMargin + courseViewLayoutParams.width + H_MARGIN - dpSize, courseViewLayoutParams.topMargin, 0,0);
        markView.setLayoutParams(lp);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.shape_circle_red);
        markView.setImageDrawable(drawable);

        return markView;
    }

    /**
     * 获取课程的高度
     */
    private int getCourseHeight(Activity activity, CurriculumTableBean bean) {
        int height;
        // In template mode a course spans one row per lesson sequence it holds. Otherwise its
        // height follows its duration at one row per 3600 units: 5400 units with 150 px rows gives
        // 225 px. Math.abs keeps the height non-negative if the end comes before the begin.
        if (hasScheduleTemplate) {
            height = DensityUtil.dpToPx(activity, rowHeight) * (bean.lessonSequences.size());
        } else {
            long beginTimeLong = bean.getBeginTimeLong();
            long endTimeLong = bean.getEndTimeLong();
            long rowHeightPx = DensityUtil.dpToPx(activity, rowHeight);
            height = (int) (rowHeightPx * Math.abs(endTimeLong - beginTimeLong) / 3600);
        }
        return height;
    }

    /**
     * 获取课程的y坐标
     */
    private int getCourseTop(CurriculumTableBean bean) {
        int top = 0;
        if (hasScheduleTemplate) {
            // The first lesson sequence sets the row, counted from 1, so lessonSequences must not
            // be empty. Sequence 3 with 150 px rows gives 300 px.
            top = (bean.lessonSequences.get(0).lessonSequence - 1) * DensityUtil.dpToPx(activity, rowHeight);
        } else {
            long minTime = DateUtils.parseTimeOfDay(timeSlots.get(0));
            long maxTime = DateUtils.parseTimeOfDay(timeSlots.get(timeSlots.size() - 1)) + 3600;

            long beginTimeLong = bean.getBeginTimeLong();
            long endTimeLong = bean.getEndTimeLong();

            // The start is clamped into the table's range, so an early course starts at the top
            // and a late one at the bottom.
            if (beginTimeLong < minTime) {
                beginTimeLong = minTime;
            }

            if (beginTimeLong > maxTime) {
                beginTimeLong = maxTime;
            }

            // Maps the time range linearly onto the table height. With the default slots the range
            // spans 18 rows; a course at 08:00 is two of those hours in, so with 150 px rows it
            // sits at 2700 × 2 / 18 = 300 px.
            top = (int) ((beginTimeLong - minTime) * (DensityUtil.dpToPx(activity, rowHeight) * timeSlots.size()) / (maxTime - minTime));
            AspLog.e(TAG, String.format("minTime:%d, maxTime:%d, beginTime:%d, endTime:%d, srcBeginTime:%s, srcEndTime:%s, marginTop:%d",
                    minTime, maxTime, beginTimeLong, endTimeLong, bean.beginTime, bean.endTime, top));
        }
        return top;
    }

    private int getCourseBottomMargin(CurriculumTableBean bean) {
        int bottom = 0;
        long minTime = DateUtils.parseTimeOfDay(timeSlots.get(0));
        long maxTime = DateUtils.parseTimeOfDay(timeSlots.get(timeSlots.size() - 1)) + 3600;

        long beginTimeLong = DateUtils.parseTimeOfDay(bean.beginTime);
        long endTimeLong = DateUtils.parseTimeOfDay(bean.endTime);

        if(endTimeLong<beginTimeLong){
            return 0;
        }
        if(endTimeLong<minTime){
            return 0;
        }

        if (endTimeLong > maxTime) {
            endTimeLong = maxTime;
        }

        bottom = (int) ((maxTime - endTimeLong) * (DensityUtil.dpToPx(activity, rowHeight) * timeSlots.size()) / (maxTime - minTime));
        AspLog.e(TAG, String.format("minTime:%d, maxTime:%d, beginTime:%d, endTime:%d, srcBeginTime:%s, srcEndTime:%s, marginBottom:%d",
                minTime, maxTime, beginTimeLong, endTimeLong, bean.beginTime, bean.endTime, bottom));

        return bottom;
    }

    private boolean isInCycle(long time, long cycleStart, long cycleEnd) {
        // 获取课程周期开始和结束时间
        String minTime = DateUtils.formatDate(cycleStart, "yyyy-MM-dd") + " 00:00:00";
        String maxTime = DateUtils.formatDate(cycleEnd, "yyyy-MM-dd") + " 23:59:59";
        long min = DateUtils.parseDateTime(minTime);
        long max = DateUtils.parseDateTime(maxTime);
        return time >= min && time <= max;
    }

    private boolean isInTimeRange(CurriculumTableBean bean) {
        boolean ret;
        // In template mode every entry passes, since rows follow lesson sequence numbers rather
        // than clock times.
        if (hasScheduleTemplate) {
            ret = true;
        } else {
            // 获取时间轴上的最大和最小时间（0-24）
            long minTime = DateUtils.parseTimeOfDay(timeSlots.get(0));
            long maxTime = DateUtils.parseTimeOfDay(timeSlots.get(timeSlots.size() - 1)) + 3600;

            // 获取课程的开始和结束时间
            long beginTimeLong = bean.getBeginTimeLong();
            long endTimeLong = bean.getEndTimeLong();

            // An entry is dropped only if it lies wholly before the first slot or wholly after the
            // end of the last. One that straddles an edge stays; getCourseTop clamps it and
            // createCourseView cuts it.
            ret = !((beginTimeLong < minTime && endTimeLong < minTime) || (beginTimeLong > maxTime && endTimeLong > maxTime));
        }

        return ret;
    }

    private boolean isVisible(CurriculumTableBean bean, long[] weekDates) {
        // The date of the entry's weekday in the shown week must lie within its teaching cycle;
        // weekDay % 7 picks the date the same way loadLazily picks a column.
        return weekDates != null && isInCycle(weekDates[bean.weekDay % 7], bean.cycleStartTime, bean.cycleEndTime) && isInTimeRange(bean);
    }

    /**
     * 找出所有有重叠的课程列表
     */
    private List<CurriculumTableBean> findOverlapping(List<CurriculumTableBean> beans, CurriculumTableBean tableBean) {
        // Collects every visible entry on the same weekday that covers this entry's start or
        // begins inside its span. Touching ends do not count: against 08:00 to 09:00, 07:00 to
        // 08:00 misses and 08:30 to 09:30 hits.
        ArrayList<CurriculumTableBean> list = new ArrayList<>();
        final long target1 = tableBean.getBeginTimeLong();
        final long target2 = tableBean.getEndTimeLong();

        for (int i = 0; i < beans.size(); i++) {
            if (isVisible(beans.get(i), weekDates) && beans.get(i).weekDay == tableBean.weekDay) {
                long min1 = beans.get(i).getBeginTimeLong();
                long max1 = beans.get(i).getEndTimeLong();
                boolean ret = !((min1 <= target1 && max1 > target1) ||
                        (target1 <= min1 && min1 < target2));
                if (!ret) {
                    list.add(beans.get(i));
                }
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // tv_right is the back-to-current-week text shown by switchWeek. Returning from a later
        // week animates like a backward swipe, and from an earlier week like a forward one; at
        // offset 0 nothing happens.
        switch (v.getId()) {
            case R.id.tv_right:
                if (weekOffset > 0) {
                    weekOffset = 0;
                    switchWeek(false);
                } else if (weekOffset < 0) {
                    weekOffset = 0;
                    switchWeek(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A fling counts as horizontal when dx/dy beats 1.2 times the screen's width-to-height ratio,
     * and it also needs more than 120 px of travel. On 1080 × 1920 the threshold is 0.675; dx 300
     * and dy 200 give 1.5, so a leftward fling moves to the next week. dy 0 gives an infinite
     * ratio and passes; dx and dy both 0 give NaN and fail.
     */
    private class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean ret = false;
            float dx = Math.abs(e1.getX() - e2.getX());
            float dy = Math.abs(e1.getY() - e2.getY());
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixel = dm.widthPixels;
            int heightPixel = dm.heightPixels;
            AspLog.e(TAG, "CurriculumTableFragment============ e1:" + e1 + " e2:" + e2 + " rate:" + (dx / dy)  +  " dx:" + dx + " dy:" + dy + " " + "winWidth/winHeight:" + (float) widthPixel / heightPixel * 1.2f);
            if ( (dx / dy) > ((float)widthPixel / heightPixel) * 1.2f) {
                if (e1.getX() - e2.getX() > 120) {  // 向左滑动
                    nextWeek();
                    ret = true;
                } else if (e1.getX() - e2.getX() < -120) { // 向右滑动
                    previousWeek();
                    ret = true;
                }
            }
            return ret;
        }
    }

    /**
     * 显示下一周
     */
    private void nextWeek() {
        // Moves seven days forward, and the new page enters from the right.
        weekOffset += 7;
        switchWeek(true);
    }

    /**
     * 显示上一周
     */
    private void previousWeek() {
        // Moves seven days back, and the new page enters from the left.
        weekOffset -= 7;
        switchWeek(false);
    }

    /**
     * weekDates must change before the page is built, so isVisible tests the new week;
     * loadIfVisible rebinds the frame fields before loadLazily fills them.
     */
    private void switchWeek(boolean isNextWeek) {
        initWeekDates();
        updateToolBar();
        if (weekOffset == 0) {
            toolBar.hideRightContainer();
        } else {
            // Registers this fragment as the text's click handler; onClick then returns to offset
            // 0.
            toolBar.showRightTextResource(R.string.goto_current_week, this);
        }
        View view = loadIfVisible();
        viewFlipper.addView(view);
        if (isNextWeek) {
            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_from_right_to_left));
            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_from_right_to_left));
        } else {
            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_from_left_to_right));
            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_from_left_to_right));
        }

        // showNext moves to the page just added at index 1, and removing index 0 drops the old
        // page, so the flipper holds a single page between switches.
        viewFlipper.showNext();
        viewFlipper.removeViewAt(0);
    }
}
