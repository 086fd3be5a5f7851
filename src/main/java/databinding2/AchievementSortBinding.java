/*
 * Wraps the sort header layout, exposing its rank and student-number rows, each made of a
 * container, a label and an icon, as final fields. The layout has no variables or expressions, so
 * setVariable accepts nothing and executeBindings only clears the dirty flag. Instances come from
 * inflate or bind; the constructor locates every view once and schedules one bind pass.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

/**
 * Callers read the views directly; nothing in this class sets their content.
 */
public class AchievementSortBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 6 hold the two rows, each container followed by its label and its icon. Slot
        // 0 is the root, so mapBindings is given 7.
        viewIdMap.put(R.id.ll_rank, 1);
        viewIdMap.put(R.id.tv_rank, 2);
        viewIdMap.put(R.id.iv_rank, 3);
        viewIdMap.put(R.id.ll_student_no, 4);
        viewIdMap.put(R.id.tv_student_no, 5);
        viewIdMap.put(R.id.iv_student_no, 6);
    }
    /**
     * Only bit 0x1 is ever set, by invalidateAll. The initial -1 is replaced in the constructor.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.ImageView rankIcon;
    public final android.widget.ImageView studentNoIcon;
    public final android.widget.LinearLayout rankLayout;
    public final android.widget.LinearLayout studentNoLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView rankText;
    public final android.widget.TextView studentNoText;

    public AchievementSortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every non-root view is found by ID. The casts must agree with viewIdMap's slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.rankIcon = (android.widget.ImageView) bindings[3];
        this.studentNoIcon = (android.widget.ImageView) bindings[6];
        this.rankLayout = (android.widget.LinearLayout) bindings[1];
        this.studentNoLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since it is the only view found by its binding tag.
        this.rootLayout.setTag(null);
        this.rankText = (android.widget.TextView) bindings[2];
        this.studentNoText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the layout dirty so hasPendingBindings reports true until executeBindings
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the whole bind pass, because no view depends on data.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static AchievementSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot) {
        return inflate(inflater, root, atRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AchievementSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot, DataBindingComponent bindingComponent) {
        return (AchievementSortBinding)DataBindingUtil.inflate(inflater, R.layout.view_achievement_sort, root, atRoot, bindingComponent);
    }
    public static AchievementSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AchievementSortBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.view_achievement_sort, null, false), bindingComponent);
    }
    public static AchievementSortBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AchievementSortBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag if the view was not inflated from
        // view_achievement_sort.
        if (!"layout/view_achievement_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AchievementSortBinding(bindingComponent, view);
    }
}
