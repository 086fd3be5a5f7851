/*
 * Robolectric tests of publishing homework through the teacher's UI against the local server, plus
 * view helpers that other tests reuse. Flows start at jobList, which logs in and opens the class's
 * job list. tap finds a view by its shown text, clicks its nearest clickable ancestor and returns
 * the screen that opened. views lays the window out at 720×1280 before collecting, so visibility
 * and list rows reflect a real screen. Flows end in publishAndSee or row, which scroll the job
 * list until a row tagged with the named JobInfoBean appears; its score is then checked. Private
 * fields are read through JobTest.field.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.MyApplication;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.school369.teacher.ui.dialog.AlertDialogFragmentAddTemplate;
import com.zaltano.school369.teacher.ui.dialog.DialogDateSelector;
import com.zaltano.school369.teacher.ui.job.PublishJobChooseTemplateActivity;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.job.PublishJobInputInfoActivity;
import com.zaltano.school369.teacher.ui.job.PublishJobSetQuestionTypeScoreActivity;
import com.zaltano.school369.teacher.ui.paper.LazyloadPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherRandomPaperActivity;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import databinding2.InputJobInfoNewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J18-J22: publishing a job from the class's job list. */
public class PublishTest extends ServerTest {

    /** Logs in and opens the current class's homework list from the class home's module grid. */
    static JobTypeActivity jobList() {
        return jobList(MainFrameTest.loginToMain());
    }

    static JobTypeActivity jobList(MainActivity main) {
        // selectTab only schedules the fragment change. executePendingTransactions runs it now, so
        // the "tab0" lookup below finds the fragment.
        main.selectTab(0);
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        ((TeachingClassModuleFragmentNew) home).openModule(0);
        // Module 0 opens the homework list, which the cast requires to be a JobTypeActivity.
        return (JobTypeActivity) next(main);
    }

    /**
     * Taps the view showing the text (or the nearest clickable parent), once the screen shows it,
     * and returns the screen it opens.
     */
    static Activity tap(Activity on, String text) {
        // views is called first because it measures and lays out the window, while find only walks
        // the tree. Each poll rechecks the text until the screen's data has loaded.
        waitFor(() -> !views(on, View.class).isEmpty() && find(on.getWindow().getDecorView(), text) != null);
        View view = find(on.getWindow().getDecorView(), text);
        // The matched label usually sits inside a clickable row, so the climb goes up to the first
        // ancestor with a click listener. The text must therefore be inside some clickable view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        return next(on);
    }

    /** The views of the class on the screen, in order, after laying it out on a phone-sized window. */
    static <T extends View> List<T> views(Activity on, Class<T> cls) {
        View root = on.getWindow().getDecorView();
        // Measuring at exactly 720×1280 fixes a phone size, so RecyclerViews bind the rows that
        // fit and isShown gives the same answer on every run.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<T> found = new ArrayList<>();
        // The walk is depth-first and pre-order, so the list follows view-tree order from the top.
        // Callers rely on that when they take get(0).
        collect(root, cls, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> cls, List<T> found) {
        // A hidden view is skipped, and so is everything under it, because isShown is false for
        // its children too.
        if (cls.isInstance(view) && view.isShown()) {
            found.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, found);
            }
        }
    }

    static View find(View view, String text) {
        // The whole text must match exactly, so a label with extra words is not found. EditTexts
        // and Buttons also qualify, being TextViews.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                // The first depth-first match wins, so when texts repeat, the view earlier in the
                // tree is returned.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The chapters to draw a random paper from (any source), once both show, opened from the job list. */
    static Activity chapters(JobTypeActivity jobs) {
        Activity way = tap(jobs, "新增作业");
        Activity source = tap(way, way.getString(R.string.way_random_by_chapter));
        Activity chapters = tap(source, source.getString(R.string.source_all));
        // Two checkboxes mean both chapters have loaded.
        waitFor(() -> views(chapters, CheckBox.class).size() == 2);
        return chapters;
    }

    /** Publishes from the details screen; the job list then shows the job with its paper's total. */
    static JobInfoBean publishAndSee(PublishJobInputInfoActivity info, JobTypeActivity jobs, String jobName) {
        InputJobInfoNewBinding form = info.getContentViewBinding();
        // The class row shows once the details screen has its data. Its name shows which class the
        // job goes to.
        waitFor(() -> form.rlClass.isShown());
        assertEquals("高一(1)班", form.tvClassName.getText().toString());
        form.tvPublish.performClick();
        waitFor(info::isFinishing);
        // The job list is still alive behind the details screen, so its refreshed row is read
        // there.
        return (JobInfoBean) row(jobs, jobName).getTag();
    }

    /** The job list's row of the named job, once the list shows it (scrolled to it). */
    static View row(Activity jobs, String jobName) {
        // A one-element array carries the match out of the lambda, which can only read effectively
        // final locals.
        View[] found = new View[1];
        waitFor(() -> {
            List<RecyclerView> lists = views(jobs, RecyclerView.class);
            RecyclerView list = lists.isEmpty() ? null : lists.get(0);
            // Each position is scrolled to, and the window is laid out again by views so the row
            // at that position is bound. The loop stops at the first match, and waitFor repeats
            // the whole search until the list has loaded.
            for (int i = 0; list != null && i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                for (View v : views(jobs, View.class)) {
                    // Rows carry their JobInfoBean as the view tag. That tag is how a row is
                    // matched by name and later read for its score.
                    if (v.getTag() instanceof JobInfoBean && jobName.equals(((JobInfoBean) v.getTag()).jobName)) {
                        found[0] = v;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** J21: a job not started yet, edited from the job list, keeps its name and gets the new note and answer setting. */
    @Test
    public void editPublishedJob() {
        JobTypeActivity jobs = jobList();
        // The edit button's listener is attached when the row is bound, hence the wait before
        // clicking.
        View editButton = row(jobs, "寒假数学练习").findViewById(R.id.tv_editor);
        waitFor(editButton::hasOnClickListeners);
        editButton.performClick();
        PublishJobInputInfoActivity edit = (PublishJobInputInfoActivity) next(jobs);
        InputJobInfoNewBinding form = edit.getContentViewBinding();
        // When editing, the class chooser is hidden.
        assertEquals(View.GONE, form.llClasses.getVisibility());
        form.etTips.setText("先复习函数");
        form.cbShowAnswer.setChecked(true);
        form.tvBottom.performClick();
        // The row is looked up again on each poll until its remark shows the new note, which
        // proves the edit was saved and the list reloaded.
        waitFor(() -> "先复习函数".equals(((JobInfoBean) row(jobs, "寒假数学练习").getTag()).remark));
        // With the answer setting checked, publishAnswerTime comes back as 0.
        assertEquals(0, ((JobInfoBean) row(jobs, "寒假数学练习").getTag()).publishAnswerTime);
        assertTrue(edit.isFinishing());
    }

    /**
     * J18, J21: a random paper of the default template from both chapters (two single-choice
     * questions at 10, a multiple choice and a fill-in at 20, a composite at 40), its first single
     * choice replaced, named and published to the class, shows in its job list with 100 points.
     */
    @Test
    public void randomPaperFromChapters() {
        JobTypeActivity jobs = jobList();
        Activity chapters = chapters(jobs);
        // Ticking both checkboxes draws the paper from both chapters.
        views(chapters, CheckBox.class).forEach(View::performClick);
        Activity template = tap(chapters, chapters.getString(R.string.next_step));
        waitFor(() -> views(template, EditText.class).size() == 8);
        Button nextButton = views(template, Button.class).get(0);
        // The default template's scores sum to 2×10 + 20 + 20 + 40 = 100.
        assertEquals("100", ((TextView) template.findViewById(R.id.tv_total_score)).getText().toString());
        nextButton.performClick();
        TeacherRandomPaperActivity paper = (TeacherRandomPaperActivity) next(template);
        waitFor(() -> paper.findViewById(R.id.tv_confirm).isShown());
        // The preview shows each question's right answer, built from its options.
        assertFalse(JobTest.<List<Question>>field(paper, "mQuestionList").get(0).rightAnswer.isEmpty());
        replaceFirst(paper, R.id.tv_replace);
        // The two buttons share one listener that takes one click a second.
        ClassResourceTest.pause(1000);
        paper.findViewById(R.id.tv_confirm).performClick();
        PublishJobSetQuestionTypeScoreActivity scores = (PublishJobSetQuestionTypeScoreActivity) next(paper);
        assertEquals("100分", scores.getContentViewBinding().totalScoreText.getText().toString());
        scores.getContentViewBinding().etPaperName.setText("第一章随机练习");
        scores.getContentViewBinding().submitText.performClick();
        PublishJobInputInfoActivity info = (PublishJobInputInfoActivity) next(scores);
        JobInfoBean job = publishAndSee(info, jobs, "第一章随机练习");
        // The delta of 0 means the total must be exactly 100.
        assertEquals(100, job.totalScore, 0);
    }

    /**
     * Replaces the paper's first question with its replace button; the replacement is none of the
     * paper's questions. Returns the paper's question ids afterwards.
     */
    static List<String> replaceFirst(Activity paper, int button) {
        // The wait below relies on this being the paper's live list, which changes in place when
        // the replacement arrives.
        List<Question> questions = JobTest.field(paper, "mQuestionList");
        List<String> before = ids(questions);
        paper.findViewById(button).performClick();
        // Replacement happens asynchronously, and a change of the first id marks it as done.
        waitFor(() -> !before.get(0).equals(questions.get(0).questionId));
        List<String> after = ids(questions);
        // The new question is none of the old ones, and the others keep their ids and order, so
        // only position 0 changed.
        assertFalse(before.contains(after.get(0)));
        assertEquals(before.subList(1, before.size()), after.subList(1, after.size()));
        return after;
    }

    static List<String> ids(List<Question> questions) {
        List<String> ids = new ArrayList<>();
        questions.forEach(q -> ids.add(q.questionId));
        return ids;
    }

    /** J18: opening 第一章 shows its own sections under it at once, then 第二章. */
    @Test
    public void openedChapterShowsItsSections() {
        Activity chapters = chapters(jobList());
        ((View) find(chapters.getWindow().getDecorView(), "第一章 集合与常用逻辑用语").getParent().getParent()).performClick();
        List<String> rows = new ArrayList<>();
        for (TextView text : views(chapters, TextView.class)) {
            // Only texts starting with 第 or with digits and a dot are kept, each cut to the part
            // before its first space.
            if (text.getText().toString().matches("(第|\\d\\.).*")) {
                rows.add(text.getText().toString().split(" ")[0]);
            }
        }
        // 1.1 and 1.2 must lie between 第一章 and 第二章, so the sections opened directly under their
        // own chapter.
        assertEquals(List.of("第一章", "1.1", "1.2", "第二章"), rows);
    }

    /** J20: the teacher's own paper, previewed and published with its own scores, shows in the job list. */
    @Test
    public void publishMyPaper() {
        JobTypeActivity jobs = jobList();
        Activity way = tap(jobs, "新增作业");
        Activity papers = tap(way, way.getString(R.string.way_from_paper));
        Activity preview = tap(papers, "集合与函数单元练习");
        waitFor(() -> preview.findViewById(R.id.tv_confirm).isShown());
        preview.findViewById(R.id.tv_confirm).performClick();
        PublishJobSetQuestionTypeScoreActivity scores = (PublishJobSetQuestionTypeScoreActivity) next(preview);
        // The teacher's own paper keeps its scores, totalling 50, instead of being spread to 100.
        assertEquals("50分", scores.getContentViewBinding().totalScoreText.getText().toString());
        PublishJobInputInfoActivity info = (PublishJobInputInfoActivity) tap(scores, scores.getString(R.string.next_step));
        // The end offered (tomorrow, this hour) is kept when the date dialog is confirmed unchanged.
        TextView end = info.findViewById(R.id.tv_end_time);
        String offered = end.getText().toString();
        info.findViewById(R.id.rl_end_time).performClick();
        // The date selector is added with "PublishJobInputInfoActivity" as its tag.
        waitFor(() -> info.getFragmentManager().findFragmentByTag("PublishJobInputInfoActivity") != null);
        DialogDateSelector dates = (DialogDateSelector) info.getFragmentManager().findFragmentByTag("PublishJobInputInfoActivity");
        waitFor(() -> dates.getDialog() != null && dates.getDialog().isShowing());
        // btn_right confirms the dialog without touching the date.
        dates.getDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(offered, end.getText().toString());
        assertEquals(50, publishAndSee(info, jobs, "集合与函数单元练习").totalScore, 0);
    }

    /** J20: a search of the teacher's papers that finds none says so under the search box. */
    @Test
    public void paperSearchWithoutHitSaysSo() {
        JobTypeActivity jobs = jobList();
        Activity way = tap(jobs, "新增作业");
        Activity papers = tap(way, way.getString(R.string.way_from_paper));
        // The paper list is awaited first, so the empty result that follows comes from the search
        // and not from the screen's initial state.
        waitFor(() -> !views(papers, View.class).isEmpty() && find(papers.getWindow().getDecorView(), "集合与函数单元练习") != null);
        ((EditText) papers.findViewById(R.id.et_job_name)).setText("没有这张卷");
        papers.findViewById(R.id.iv_search).performClick();
        TextView tip = papers.findViewById(R.id.tv_desc);
        // The message must have the no_job_paper text and also be shown.
        waitFor(() -> papers.getString(R.string.no_job_paper).equals(tip.getText().toString()) && tip.isShown());
    }

    /**
     * J19: two questions of the first chapter picked one by one (a single choice and a fill-in),
     * 100 points spread over them, published: the job list shows it with 100 points.
     */
    @Test
    public void pickQuestions() {
        JobTypeActivity jobs = jobList();
        Activity way = tap(jobs, "新增作业");
        Activity chapters = tap(way, way.getString(R.string.way_pick_questions));
        waitFor(() -> views(chapters, CheckBox.class).size() == 2);
        // Only the first chapter is ticked.
        views(chapters, CheckBox.class).get(0).performClick();
        Activity bank = tap(chapters, chapters.getString(R.string.next_step));
        TextView chosen = bank.findViewById(R.id.btn_chosed);
        for (int i = 1; i <= 2; i++) {
            // Each round waits for an add button and then for the counter to read 已选1, then 已选2.
            // This way the second click never lands before the first has been counted.
            waitFor(() -> !views(bank, View.class).isEmpty() && find(bank.getWindow().getDecorView(), bank.getString(R.string.add_question)) != null);
            find(bank.getWindow().getDecorView(), bank.getString(R.string.add_question)).performClick();
            String count = "已选" + i;
            waitFor(() -> count.equals(chosen.getText().toString()));
        }
        // The counter itself, now reading 已选2, opens the paper built from the two picks.
        Activity paper = tap(bank, "已选2");
        waitFor(() -> paper.findViewById(R.id.tv_confirm).isShown());
        paper.findViewById(R.id.tv_confirm).performClick();
        PublishJobSetQuestionTypeScoreActivity scores = (PublishJobSetQuestionTypeScoreActivity) next(paper);
        // Two picks have their points spread so that the total is 100.
        assertEquals("100分", scores.getContentViewBinding().totalScoreText.getText().toString());
        scores.getContentViewBinding().etPaperName.setText("第一章选题练习");
        PublishJobInputInfoActivity info = (PublishJobInputInfoActivity) tap(scores, scores.getString(R.string.next_step));
        assertEquals(100, publishAndSee(info, jobs, "第一章选题练习").totalScore, 0);
    }

    /**
     * J22: a collected paper, opened from the Me tab's collection, published to the class from its
     * own screen: the job list shows it with the paper's 50 points.
     */
    @Test
    public void publishCollectedPaper() {
        MainActivity main = MainFrameTest.loginToMain();
        // Tab 3's fragment is committed at once, so its view exists for the lookup on the next
        // lines.
        main.selectTab(3);
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.ll_collect_paper).performClick();
        Activity collected = next(main);
        // The subjects the teacher teaches, for the top bar's choice.
        List<SubjectBean> subjects = JobTest.field(collected, "subjectList");
        // The list is filled by a request, so the live field is polled until both subjects are in.
        waitFor(() -> subjects.size() == 2);
        assertEquals("物理", subjects.get(1).subjectName);
        // Once every answer is in, the first listing is the bar's subject (数学) alone.
        Set<?> requests = JobTest.field(MyApplication.getInstance().getRequestQueue(), "mCurrentRequests");
        // The wait also needs the request queue's set of current requests to be empty, so no later
        // answer can change the listing before the absence check below.
        waitFor(() -> !views(collected, View.class).isEmpty() && find(collected.getWindow().getDecorView(), "集合与函数小测") != null
                && requests.isEmpty());
        // The 物理 paper must not be listed while 数学 is the chosen subject.
        assertNull(find(collected.getWindow().getDecorView(), "运动与相互作用练习"));
        // Picking 物理 lists its collected paper alone; 数学 again brings back 集合与函数小测.
        JobTest.pickSubject(collected, 1);
        waitFor(() -> !views(collected, View.class).isEmpty() && find(collected.getWindow().getDecorView(), "运动与相互作用练习") != null
                && find(collected.getWindow().getDecorView(), "集合与函数小测") == null);
        // Switching back to index 0 restores the 数学 listing, so the tap below finds its paper.
        JobTest.pickSubject(collected, 0);
        Activity paper = tap(collected, "集合与函数小测");
        waitFor(() -> paper.findViewById(R.id.ll_publish).isShown());
        // A preview of the paper, not a student's paper: no 学生答案 under the question.
        assertFalse(JobTest.questionPage((LazyloadPaperActivity) paper, 0).findViewById(R.id.ll_your_answer).isShown());
        paper.findViewById(R.id.ll_publish).performClick();
        Activity info = next(paper);
        // Named and labelled after the paper's subject until the teacher names it.
        assertEquals("数学" + DateUtils.formatNow("MM月dd日") + "随堂作业", ((EditText) info.findViewById(R.id.et_job_name)).getText().toString());
        assertEquals("数学", ((TextView) info.findViewById(R.id.tv_subject_name)).getText().toString());
        ((EditText) info.findViewById(R.id.et_job_name)).setText("收藏卷练习");
        // The class checkboxes load separately. The class is then ticked by clicking its label's
        // parent row.
        waitFor(() -> !views(info, CheckBox.class).isEmpty());
        ((View) find(info.getWindow().getDecorView(), "高一(1)班").getParent()).performClick();
        info.findViewById(R.id.tv_right).performClick();
        // The info screen finishing marks the publish as done.
        waitFor(info::isFinishing);
        // jobList(main) reopens the job list from the same main frame, so no second login is
        // needed.
        assertEquals(50, ((JobInfoBean) row(jobList(main), "收藏卷练习").getTag()).totalScore, 0);
    }

    /**
     * J22: for a subject without a default template (物理), adding a template opens its dialog on
     * the subject's question types (single choice and composite), none counted yet.
     */
    @Test
    public void addTemplateWithoutDefault() {
        MainFrameTest.loginToMain();
        // The chooser is started directly with subject 104 and "useFor" set to "h". The login
        // before it provides the session.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishJobChooseTemplateActivity.class)
                .putExtra("subjectId", 104).putExtra("useFor", "h");
        PublishJobChooseTemplateActivity templates = Robolectric.buildActivity(PublishJobChooseTemplateActivity.class, intent).setup().get();
        // The click waits until logged reports the "papertemplate.list" call.
        waitFor(() -> logged("papertemplate.list"));
        templates.findViewById(R.id.tv_add).performClick();
        waitFor(() -> templates.getFragmentManager().findFragmentByTag("PublishJobChooseTemplateActivity") != null);
        AlertDialogFragmentAddTemplate add = (AlertDialogFragmentAddTemplate) templates.getFragmentManager().findFragmentByTag("PublishJobChooseTemplateActivity");
        waitFor(() -> add.getDialog() != null && add.getDialog().isShowing());
        List<TemplateInfo> types = JobTest.field(add, "templateList");
        List<String> names = new ArrayList<>();
        // Each type is written as its code plus its count and then sorted, so the check does not
        // depend on the dialog's order. "c0" and "s0" mean two types, neither counted yet.
        types.forEach(type -> names.add(type.questionType + type.count));
        names.sort(null);
        assertEquals(Arrays.asList("c0", "s0"), names);
        // Three questions at half a point make one and a half points.
        ((EditText) add.getDialog().findViewById(R.id.et_num)).setText("3");
        ((EditText) add.getDialog().findViewById(R.id.et_score)).setText("0.5");
        assertEquals("1.5分", ((TextView) add.getDialog().findViewById(R.id.tv_total_score)).getText().toString());
    }

    /**
     * J22: from both chapters, the stored default template (two single choices at 10, a multiple
     * choice, a fill-in at 20, a composite at 40) draws a paper; its first single choice replaced,
     * it is published at once: the job list shows it under its default name with 100 points.
     */
    @Test
    public void publishFromTemplate() {
        JobTypeActivity jobs = jobList();
        Activity chapters = chapters(jobs);
        views(chapters, CheckBox.class).forEach(View::performClick);
        Activity counts = tap(chapters, chapters.getString(R.string.next_step));
        Activity templates = tap(counts, counts.getString(R.string.choose_template));
        // The stored template's name shows once the template list has loaded.
        waitFor(() -> find(templates.getWindow().getDecorView(), "单元练习模板") != null);
        Activity paper = tap(templates, templates.getString(R.string.gen_question));
        ViewPager pager = paper.findViewById(R.id.vp_content);
        // Five pages, one per question drawn by the template.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        replaceFirst(paper, R.id.ll_replace_question);
        // The replacement keeps the replaced single choice's 10 points.
        String heading = ((TextView) JobTest.questionPage((LazyloadPaperActivity) paper, 0).findViewById(R.id.tv_question_title)).getText().toString();
        // heading is the failure message, so a wrong score shows the actual title.
        assertTrue(heading, heading.contains("10分"));
        paper.findViewById(R.id.ll_answer_card).performClick();
        // The card still holds the paper's five questions.
        List<?> buttons = JobTest.field(JobTest.field(paper, "mAnswersCard"), "mButtonList");
        // The card's button list is filled when the card builds its buttons, so it is awaited
        // before it is counted.
        waitFor(() -> !buttons.isEmpty());
        assertEquals(5, buttons.size());
        // The card's submit button, taken from the latest dialog, publishes the paper directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_answers_submit).performClick();
        waitFor(paper::isFinishing);
        // The default name is the subject, today's date as MM月dd日, then 随堂作业.
        // publishCollectedPaper checks the same rule on the details screen.
        String name = "数学" + DateUtils.formatNow("MM月dd日") + "随堂作业";
        assertEquals(100, ((JobInfoBean) row(jobs, name).getTag()).totalScore, 0);
    }
}
