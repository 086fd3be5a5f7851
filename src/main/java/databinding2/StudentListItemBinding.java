/*
 * Fills a student summary row: number, nickname, submitted-over-total counts for jobs and exams, a
 * click handler on the row, and the number view's visibility. It holds three inputs, the observed
 * summary, a chosen flag and a click listener, each with its own dirty bit. Each setter sets its
 * bit and requests a rebind, and the summary also reports its own changes through observation slot
 * 0. executeBindings takes the bits and runs only the groups whose inputs changed, with bit 0x8
 * forcing every group. The arrow image is found by id but nothing binds it.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.StudentSummaryInfo;
import com.zaltano.edu369.teacher.R;

public class StudentListItemBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the arrow image is looked up by id, at slot 5; slots 0 to 4 are the root and the
        // four text views, mapped by tag.
        sViewsWithIds.put(R.id.iv_arrow_right, 5);
    }
    // views
    public final ImageView ivArrowRight;
    public final TextView tvStudentSno;
    public final TextView tvStudentNickname;
    public final TextView tvJobCount;
    public final TextView tvExamCount;
    public final LinearLayout rootLayout;
    private StudentSummaryInfo studentSummary;
    private boolean chosen;
    /**
     * Stored here and attached to the root layout during a binding pass, not when set.
     */
    private View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public StudentListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observation slot, used by setStudentSummary for the summary.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArrowRight = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStudentSno = (TextView) bindings[1];
        this.tvStudentSno.setTag(null);
        this.tvStudentNickname = (TextView) bindings[2];
        this.tvStudentNickname.setTag(null);
        this.tvJobCount = (TextView) bindings[3];
        this.tvJobCount.setTag(null);
        this.tvExamCount = (TextView) bindings[4];
        this.tvExamCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the per-input bits are 0x1 summary, 0x2 chosen and
                // 0x4 listener, and every mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 40 :
                setStudentSummary((StudentSummaryInfo) variable);
                break;
            case 45 :
                // Unboxes the value, so the variable passed for id 45 must be a Boolean.
                setChosen((boolean) variable);
                break;
            case 13 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
            }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
        synchronized(this) {
            // Only the visibility group, mask 0xa, reacts to this bit, so toggling chosen leaves
            // the texts and listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public boolean getChosen() {
        return chosen;
    }
    public void setStudentSummary(StudentSummaryInfo studentSummary) {
        // Moves change observation to the new summary before storing it; a null summary clears the
        // slot.
        updateRegistration(0, studentSummary);
        this.studentSummary = studentSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public StudentSummaryInfo getStudentSummary() {
        return studentSummary;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so a new listener re-attaches it without re-reading
            // the summary.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The summary in slot 0 is the only observed object; other slots return false.
                return onStudentSummaryChanged((StudentSummaryInfo) object, fieldId);
        }
        return false;
    }
    private boolean onStudentSummaryChanged(StudentSummaryInfo studentSummary, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the summary bit and asks for a rebind; any other field id is
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three inputs are copied to locals once, and each group below reads only these
        // copies.
        boolean chosen = this.chosen;
        final StudentSummaryInfo studentSummary = this.studentSummary;
        String studentSummaryStudentSno = null;
        View.OnClickListener clickListener = this.clickListener;
        int chosenVisibility = 0;
        String studentSummaryStudentNickname = null;
        String jobCountText = null;
        String examCountText = null;

        // Runs when chosen changed or everything is invalidated: 0x2 or 0x8 both fall inside mask
        // 0xa.
        if ((dirtyFlags & 0xaL) != 0) {
                if ((dirtyFlags & 0xaL) != 0) {
                    if (chosen) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // the student number is hidden while chosen
                chosenVisibility = chosen ? View.GONE : View.VISIBLE;
        }
        // Mask 0x9 is the summary bit plus the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {
            int studentSummaryGetJobSum = 0;
            int studentSummaryGetExamSum = 0;
            int studentSummarySubmitJobSum = 0;
            int studentSummarySubmitExamSum = 0;
            // With a null summary every count stays 0 and both strings stay null, so the count
            // texts read "0/0".
            if(studentSummary != null) {
                // read studentSummary.getJobSum()
                studentSummaryGetJobSum = studentSummary.getJobSum();
                // read studentSummary.getExamSum()
                studentSummaryGetExamSum = studentSummary.getExamSum();
                // read studentSummary.submitJobSum
                studentSummarySubmitJobSum = studentSummary.getSubmitJobSum();
                // read studentSummary.studentNickname
                studentSummaryStudentNickname = studentSummary.getStudentNickname();
                // read studentSummary.submitExamSum
                studentSummarySubmitExamSum = studentSummary.getSubmitExamSum();
                // read studentSummary.studentSno
                studentSummaryStudentSno = studentSummary.getStudentSno();
            }
            // Shows submitted over total, for example 3 submitted of 5 jobs gives "3/5"; the
            // leading empty string makes the rest string concatenation rather than int addition.
            jobCountText = "" + studentSummarySubmitJobSum + "/" + studentSummaryGetJobSum;
            examCountText = "" + studentSummarySubmitExamSum + "/" + studentSummaryGetExamSum;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener is passed through as well, which removes any earlier one from the
            // root.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentSno, studentSummaryStudentSno);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentNickname, studentSummaryStudentNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobCount, jobCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExamCount, examCountText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility is applied after the texts; for example setChosen(true) sets only 0x2, so
            // this is the only view call made and the number is hidden.
            this.tvStudentSno.setVisibility(chosenVisibility);
        }
    }
    public static StudentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentListItemBinding)android.databinding.DataBindingUtil
        .inflate(inflater, R.layout.adapter_student_list_item, root, attachToRoot, bindingComponent);
    }
    public static StudentListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.adapter_student_list_item, null, false), bindingComponent);
    }
    public static StudentListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's variant 0 tag, naming the tag found.
        if (!"layout/adapter_student_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentListItemBinding(bindingComponent, view);
    }
}
