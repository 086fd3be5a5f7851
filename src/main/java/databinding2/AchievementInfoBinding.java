/*
 * Binds one class-statistics bean to a summary layout made of a bar chart and four text values:
 * answers, students not answered, average score and pass rate. Callers get an instance from
 * inflate or bind, then pass the bean through setJobClassStatistics or through setVariable with id
 * 40. Setting the bean or calling invalidateAll sets bits in dirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object's lock, builds display
 * strings from the bean, and writes them and the bean into the views. The views are resolved once,
 * in the constructor, and the final fields never change afterwards.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.JobClassStatisticsBean;

    /**
     * Holds the ten views collected from view_achievement_info. Slot 0 is the root, slots 1 to 5
     * are the views that executeBindings writes to, and slots 6 to 9 are found only by the IDs in
     * viewIdMap.
     */
    public class AchievementInfoBinding extends android.databinding.ViewDataBinding {

        /**
         * There are no included layouts, so mapBindings is given null and looks for none.
         */
        private static final IncludedLayouts includes = null;

        /**
         * Maps view IDs to slots in the bindings array. The slot numbers must match the casts in
         * the constructor, or a cast fails or the wrong view ends up in a field.
         */
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            // Slots 6 to 9 follow the root at 0 and the bound views at 1 to 5, which is why the
            // array size passed to mapBindings is 10.
            viewIdMap.put(R.id.tv_content, 6);
            viewIdMap.put(com.zaltano.edu369.teacher.R.id.view_line_one, 7);
            viewIdMap.put(com.zaltano.edu369.teacher.R.id.rl_chart, 8);
            viewIdMap.put(com.zaltano.edu369.teacher.R.id.view_line_two, 9);
        }
        // views
        public final com.github.mikephil.charting.charts.BarChart barChart;
        public final android.widget.LinearLayout contentLayout;
        public final android.widget.RelativeLayout chartContainer;
        public final android.widget.TextView notAnsweredText;
        public final android.widget.TextView avgScoreText;
        /**
         * Found by ID and never written in this class, so its text comes from the layout or from
         * callers.
         */
        public final android.widget.TextView contentText;
        public final android.widget.TextView answerSumText;
        public final android.widget.TextView passRateText;
        public final android.view.View lineOne;
        public final android.view.View lineTwo;
        // variables
        private JobClassStatisticsBean jobClassStatistics;
        /**
         * Bit 0x1 marks a new bean and bit 0x2 a full invalidation. The initial -1 sets every bit
         * until the constructor's invalidateAll replaces it with 0x2. Reads and writes happen
         * inside synchronized blocks on this object.
         */
        private long dirtyFlags = -1L;

        public AchievementInfoBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // Returns the views indexed either by their binding tag number or by their viewIdMap
            // slot.
            final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
            this.barChart = (com.github.mikephil.charting.charts.BarChart) bindings[5];
            // Tags are cleared only on the root and the views in slots 1 to 5. Views found by ID,
            // such as chartContainer, keep their tags.
            this.barChart.setTag(null);
            this.contentLayout = (android.widget.LinearLayout) bindings[0];
            this.contentLayout.setTag(null);
            this.chartContainer = (android.widget.RelativeLayout) bindings[8];
            this.notAnsweredText = (android.widget.TextView) bindings[2];
            this.notAnsweredText.setTag(null);
            this.avgScoreText = (android.widget.TextView) bindings[3];
            this.avgScoreText.setTag(null);
            this.contentText = (android.widget.TextView) bindings[6];
            this.answerSumText = (android.widget.TextView) bindings[1];
            this.answerSumText.setTag(null);
            this.passRateText = (android.widget.TextView) bindings[4];
            this.passRateText.setTag(null);
            this.lineOne = (android.view.View) bindings[7];
            this.lineTwo = (android.view.View) bindings[9];
            // Tags the root with this binding so DataBindingUtil can retrieve it from the view
            // later.
            setRootTag(root);
            // Forces the first bind, so the texts and the chart are set even if no bean is ever
            // supplied.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings tests
                // both bits with the same 0x3 mask, so the views are still rebound.
                dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // True from the moment a setter or invalidateAll sets a bit until executeBindings
                // clears the bits.
                return dirtyFlags != 0;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Only id 40 is handled. Passing an object that is not a JobClassStatisticsBean throws
            // ClassCastException. Any other id returns false, meaning this layout does not use
            // that variable.
            switch (variableId) {
                case 40 :
                    setJobClassStatistics((JobClassStatisticsBean) variable);
                    return true;
            }
            return false;
        }

        public void setJobClassStatistics(JobClassStatisticsBean JobClassStatistics) {
            this.jobClassStatistics = JobClassStatistics;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // The rebind reads the field later, so if the setter runs twice before binding, the
            // last bean set is the one shown.
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        public JobClassStatisticsBean getJobClassStatistics() {
            return jobClassStatistics;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Reading and clearing happen in one locked step. A setter that runs during
                // binding therefore sets fresh bits and requests another rebind, so its change is
                // not lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // split vars
            int jobClassStatisticsAnswerSum = 0;
            int jobClassStatisticsStudentSum = 0;
            // The bean is read once into a local, so the whole pass works on one bean. When it is
            // null, the zero defaults above stay: the texts show "0" and formatted 0.0 values, and
            // the chart adapter receives null.
            final JobClassStatisticsBean jobClassStatistics = this.jobClassStatistics;
            double jobClassStatisticsPassRate = 0.0;
            double jobClassStatisticsAvgScore = 0.0;
            java.lang.String javaLangStringJobClassStatisticsNoAnswer = null;
            java.lang.String zaltanoFrameworkUtilStringUtilJobClassStatisticsAvgScore1 = null;
            java.lang.String javaLangStringJobClassStatisticsPassRate = null;
            java.lang.String javaLangStringJobClassStatisticsAnswerSum = null;
            // split vars end

            if ((0x3L & dirtyFlags) != 0) {
                if (jobClassStatistics != null) {
                    jobClassStatisticsAnswerSum = jobClassStatistics.answerSum;
                    jobClassStatisticsStudentSum = jobClassStatistics.studentSum;
                    jobClassStatisticsPassRate = jobClassStatistics.passRate;
                    jobClassStatisticsAvgScore = jobClassStatistics.avgScore;
                }
                // Concatenating with "" turns the int into its decimal text. For example, with
                // studentSum 40 and answerSum 35, this gives "35" and the next step gives "5" for
                // not answered.
                javaLangStringJobClassStatisticsAnswerSum = "" + jobClassStatisticsAnswerSum;
                // Passes the average to StringUtils.format with 1 as the second argument.
                zaltanoFrameworkUtilStringUtilJobClassStatisticsAvgScore1 = com.zaltano.framework.util.StringUtils.format(jobClassStatisticsAvgScore, 1);
                // students who have not answered
                javaLangStringJobClassStatisticsNoAnswer = "" + (jobClassStatisticsStudentSum - jobClassStatisticsAnswerSum);
                // passRate is multiplied by 100 before formatting, so 0.875 becomes 87.5 and is
                // passed with 2. "%" is then appended to the result.
                javaLangStringJobClassStatisticsPassRate = com.zaltano.framework.util.StringUtils.format(100.0 * jobClassStatisticsPassRate, 2) + "%";
            }

            // Uses the same mask as the computation above, so views are written exactly when their
            // strings were built. Otherwise they keep their last values.
            if ((0x3L & dirtyFlags) != 0) {
                // Receives the raw bean, possibly null, rather than any derived value.
                com.zaltano.school369.teacher.ui.DataBindingAdapters.bindBarChart(this.barChart, jobClassStatistics);

                android.databinding.adapters.TextViewBindingAdapter.setText(this.notAnsweredText, javaLangStringJobClassStatisticsNoAnswer);

                android.databinding.adapters.TextViewBindingAdapter.setText(this.avgScoreText, zaltanoFrameworkUtilStringUtilJobClassStatisticsAvgScore1);

                android.databinding.adapters.TextViewBindingAdapter.setText(this.answerSumText, javaLangStringJobClassStatisticsAnswerSum);

                android.databinding.adapters.TextViewBindingAdapter.setText(this.passRateText, javaLangStringJobClassStatisticsPassRate);
            }
        }

        /**
         * Uses the default component and delegates to the four-argument form.
         */
        public static AchievementInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot) {
            return inflate(inflater, root, atRoot, DataBindingUtil.getDefaultComponent());
        }
        public static AchievementInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot, DataBindingComponent bindingComponent) {
            // DataBindingUtil inflates the layout, attaching it to root when atRoot is true, and
            // returns the binding it creates for that layout.
            return (AchievementInfoBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_achievement_info, root, atRoot, bindingComponent);
        }
        public static AchievementInfoBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static AchievementInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflates with no parent and goes through bind, so the root tag check below applies.
            return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_achievement_info, null, false), bindingComponent);
        }
        public static AchievementInfoBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static AchievementInfoBinding bind(View view, DataBindingComponent bindingComponent) {
            // The root of view_achievement_info carries this tag. A view with any other tag,
            // including null, makes this throw a RuntimeException that names the tag.
            if (!"layout/view_achievement_info_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new AchievementInfoBinding(bindingComponent, view);
        }
}
