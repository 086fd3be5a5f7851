/*
 * Turns one inflated layout into typed fields: a WebView, three text views, an image view, and
 * linear and relative layouts under a linear layout root. inflate and bind both reach the
 * constructor. The constructor maps nine slots in one mapBindings pass, casts them and marks the
 * binding dirty. With no variables, expressions or observed fields, the class only keeps a dirty
 * flag, which invalidateAll sets and executeBindings clears, each under this object's lock.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class CommonViewQuestionTitleBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 8 must line up with the casts in the constructor; for example,
     * wv_question_title at slot 2 is read back as questionTitleWebView.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_cata_title, 1);
        sViewsWithIds.put(R.id.wv_question_title, 2);
        sViewsWithIds.put(R.id.tv_question_title, 3);
        sViewsWithIds.put(R.id.tv_question_desc, 4);
        sViewsWithIds.put(R.id.rl_voice, 5);
        sViewsWithIds.put(R.id.ll_voice_holder, 6);
        sViewsWithIds.put(R.id.iv_voice, 7);
        sViewsWithIds.put(R.id.tv_voice, 8);
    }
    // views
    public final android.widget.ImageView voiceImage;
    public final android.widget.LinearLayout cataTitleLayout;
    /**
     * Public root field; it is the same view that getRoot() returns.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout voiceHolderLayout;
    public final android.widget.RelativeLayout voiceLayout;
    public final android.widget.TextView questionDescText;
    public final android.widget.TextView questionTitleText;
    public final android.widget.TextView voiceText;
    /**
     * The cast needs the view at slot 2 to be a WebView or a subclass, or the constructor throws
     * ClassCastException.
     */
    public final android.webkit.WebView questionTitleWebView;

    /**
     * Nonzero from the start, so the binding counts as pending even before invalidateAll.
     */
    private long mDirtyFlags = -1;

    public CommonViewQuestionTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 ids plus the root at slot 0 give the 9 slots; a slot with no matching view stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.voiceImage = (android.widget.ImageView) bindings[7];
        this.cataTitleLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag once the root sits in slot 0; setRootTag then links this binding
        // to the view.
        this.rootLayout.setTag(null);
        this.voiceHolderLayout = (android.widget.LinearLayout) bindings[6];
        this.voiceLayout = (android.widget.RelativeLayout) bindings[5];
        this.questionDescText = (android.widget.TextView) bindings[4];
        this.questionTitleText = (android.widget.TextView) bindings[3];
        this.voiceText = (android.widget.TextView) bindings[8];
        this.questionTitleWebView = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        // Must follow the field assignments, because it may schedule a pass that calls
        // executeBindings.
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so only the flag write is synchronized.
        requestRebind();
    }
    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * No variables exist, so every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Leaves the flag at 0 so hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static CommonViewQuestionTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewQuestionTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource is named through a different package's R class than most of the ids
        // above, so the two must describe the same layout.
        return (CommonViewQuestionTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.acc369common.R.layout.common_view_question_title, root, attachToRoot, bindingComponent);
    }
    public static CommonViewQuestionTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewQuestionTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.zaltano.acc369common.R.layout.common_view_question_title, null, false), bindingComponent);
    }
    public static CommonViewQuestionTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewQuestionTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not inflated from this layout, including one with
        // no tag.
        if (!"layout/common_view_question_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewQuestionTitleBinding(bindingComponent, view);
    }
}
