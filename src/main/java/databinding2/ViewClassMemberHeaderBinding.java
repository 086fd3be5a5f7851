/*
 * Wraps a header layout made of a LinearLayout root holding one TextView, exposing the text view
 * as headerNameText. No variables are bound, so the text is set by callers. The constructor finds
 * both views once and schedules a bind pass that only clears the dirty flag.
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
 * The root stays private; only the header text is exposed.
 */
public class ViewClassMemberHeaderBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The header text takes slot 1 and the root takes slot 0, giving a bindings array of 2.
        viewIdMap.put(R.id.tv_header_name, 1);
    }
    /**
     * Only bit 0x1 is used, set by invalidateAll. -1 is replaced during construction.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView headerNameText;

    public ViewClassMemberHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is found by its binding tag and the text view by its ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after lookup; the ID-found text view keeps its tag.
        this.rootLayout.setTag(null);
        this.headerNameText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Schedules the initial bind pass, which has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables are declared, so any id returns false.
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
            dirtyFlags = this.dirtyFlags;
            // Resets the flag; no view depends on data in this layout.
            this.dirtyFlags = 0;
        }
    }

    public static ViewClassMemberHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot) {
        return inflate(inflater, root, atRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewClassMemberHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_class_member_header and returns it typed as this binding.
        return (ViewClassMemberHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.view_class_member_header, root, atRoot, bindingComponent);
    }
    public static ViewClassMemberHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewClassMemberHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.view_class_member_header, null, false), bindingComponent);
    }
    public static ViewClassMemberHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewClassMemberHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a tag other than this layout's root tag makes this throw a RuntimeException
        // that includes the tag.
        if (!"layout/view_class_member_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewClassMemberHeaderBinding(bindingComponent, view);
    }
}
