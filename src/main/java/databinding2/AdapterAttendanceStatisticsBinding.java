/*
 * Shows one AttendanceStudentStatisticsInfo as a LinearLayout row of seven TextViews: a name, an
 * optional student number, four counts and a percentage rate. setStatisticsInfo stores the object
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings
 * reads every field and writes all seven views together. The object is never registered for
 * observation, so changes made inside it reach the screen only after the setter or invalidateAll
 * is called again.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.AttendanceStudentStatisticsInfo;
import com.zaltano.framework.util.StringUtils;

public class AdapterAttendanceStatisticsBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every mapped view is found by its binding tag rather than by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 means statisticsInfo was replaced and 0x2 means a full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    private final TextView nameView;
    private final TextView snoView;
    private final TextView atSumView;
    private final TextView abSumView;
    private final TextView leSumView;
    private final TextView laSumView;
    private final TextView rateView;

    private AttendanceStudentStatisticsInfo statisticsInfo;

    public AdapterAttendanceStatisticsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing here is ever passed to updateRegistration.
        super(bindingComponent, root, 0);
        // Eight views, with index 0 the root and 7 the rate, which must agree with the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.snoView = (TextView) bindings[2];
        this.snoView.setTag(null);
        this.atSumView = (TextView) bindings[3];
        this.atSumView.setTag(null);
        this.abSumView = (TextView) bindings[4];
        this.abSumView.setTag(null);
        this.leSumView = (TextView) bindings[5];
        this.leSumView.setTag(null);
        this.laSumView = (TextView) bindings[6];
        this.laSumView.setTag(null);
        this.rateView = (TextView) bindings[7];
        this.rateView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which is inside mask 0x3, so the next pass rewrites every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 40 returns false and stores nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 40 :
                setStatisticsInfo((AttendanceStudentStatisticsInfo) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setStatisticsInfo(AttendanceStudentStatisticsInfo statisticsInfo) {
        // There is no updateRegistration call, so property notifications from this object are
        // never received.
        this.statisticsInfo = statisticsInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // A rebind is requested even when the same object is set again, so reassigning it is a way
        // to refresh after editing its fields.
        super.requestRebind();
    }
    public AttendanceStudentStatisticsInfo getStatisticsInfo() {
        return statisticsInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field was registered and so no slot can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter running during binding
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Counts default to 0 and texts to null, so a null statisticsInfo still gives "0" in each
        // count view and an empty name.
        int abSum = 0;
        int leSum = 0;
        java.lang.String atSumDesc = null;
        com.zaltano.acc369common.model.bean.AttendanceStudentStatisticsInfo statisticsInfo = this.statisticsInfo;
        java.lang.String abSumDesc = null;
        java.lang.String leSumDesc = null;
        java.lang.String studentName = null;
        java.lang.String userSno = null;
        int atSum = 0;
        java.lang.String laSumDesc = null;
        java.lang.String rateDesc = null;
        int laSum = 0;
        double atRate = 0;
        boolean isSnoVisible = false;

        // Both bits lead to the same full recompute, because every view depends on the one object.
        if ((dirtyFlags & 0x3L) != 0) {


                // Reads public fields directly without getters; when the object is null the
                // defaults are kept.
                if (statisticsInfo != null) {
                    // read statisticsInfo.abSum
                    abSum = statisticsInfo.abSum;
                    // read statisticsInfo.leSum
                    leSum = statisticsInfo.leSum;
                    // read statisticsInfo.studentName
                    studentName = statisticsInfo.studentName;
                    // read statisticsInfo.userSno
                    userSno = statisticsInfo.userSno;
                    // read statisticsInfo.atSum
                    atSum = statisticsInfo.atSum;
                    // read statisticsInfo.laSum
                    laSum = statisticsInfo.laSum;
                    // read statisticsInfo.atRate
                    atRate = statisticsInfo.atRate;
                }


                // read (statisticsInfo.abSum) + ("")
                abSumDesc = (abSum) + ("");


                // read (statisticsInfo.leSum) + ("")
                leSumDesc = (leSum) + ("");


                // read (statisticsInfo.atSum) + ("")
                atSumDesc = (atSum) + ("");


                // read (statisticsInfo.laSum) + ("")
                laSumDesc = (laSum) + ("");

            // read !TextUtils.isEmpty(statisticsInfo.userSno)
            isSnoVisible = !android.text.TextUtils.isEmpty(userSno);
            if((dirtyFlags & 0x3L) != 0) {
                if(isSnoVisible) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read (StringUtils.formatDouble((statisticsInfo.atRate*100),0))+("%")
            rateDesc = (StringUtils.formatDouble((atRate*100),0))+("%");


        }
        // All seven views are written in a single block whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, studentName);
            // Null or empty userSno is still written, leaving the text empty while the view is
            // hidden by the next line.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.snoView, userSno);
            // GONE rather than INVISIBLE, so a row without a number does not keep space for it.
            // Example: userSno "" makes isSnoVisible false.
            this.snoView.setVisibility(isSnoVisible ? android.view.View.VISIBLE : android.view.View.GONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.atSumView, atSumDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.abSumView, abSumDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leSumView, leSumDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.laSumView, laSumDesc);
            // The rate is atRate scaled by 100, passed to StringUtils.formatDouble with 0 as its
            // second argument, then suffixed with "%"; for example, atRate 0.5 reaches
            // formatDouble as 50.0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, rateDesc);
        }
    }
    public static AdapterAttendanceStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAttendanceStatisticsBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_attendance_statistics, root, attachToRoot, bindingComponent);
    }
    public static AdapterAttendanceStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceStatisticsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates adapter_attendance_statistics without a parent, then routes the root through
        // bind for the tag check.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_attendance_statistics, null, false), bindingComponent);
    }
    public static AdapterAttendanceStatisticsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceStatisticsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/adapter_attendance_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAttendanceStatisticsBinding(bindingComponent, view);
    }
}
