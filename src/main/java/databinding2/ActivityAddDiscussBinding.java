/*
 * Binds the views of the activity_add_discuss layout to fields and gives one shared click listener
 * to seven of them. The constructor maps the layout into a 16-slot array by id, clears the tags it
 * used and calls invalidateAll, so the first executeBindings pass attaches the listener.
 * setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes those bits under the lock and reassigns the listener if either bit was set. The static
 * inflate and bind methods build an instance only from a root tagged for this layout.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.FilterEmojiEditText;

public class ActivityAddDiscussBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts whose bindings must be built along with it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, and
     * slots 1 to 15 all come from the ids below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_chapter_section, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.tv_word_count, 11);
        sViewsWithIds.put(R.id.fl_image, 12);
        sViewsWithIds.put(R.id.iv_participant, 13);
        sViewsWithIds.put(R.id.tv_participant, 14);
        sViewsWithIds.put(R.id.tv_join_person, 15);
        // The seven clickable views keep their ids too, by which the activity's onClick tells
        // them apart.
        sViewsWithIds.put(R.id.tv_subject_name, 1);
        sViewsWithIds.put(R.id.tv_chapter_section, 2);
        sViewsWithIds.put(R.id.iv_content_image, 3);
        sViewsWithIds.put(R.id.iv_delete_img, 4);
        sViewsWithIds.put(R.id.iv_upload_image, 5);
        sViewsWithIds.put(R.id.rl_join_people, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    public final Button submitButton;
    public final FilterEmojiEditText contentEditText;
    public final FrameLayout imageFrame;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView participantImage;
    public final ImageView thirdImage;
    public final LinearLayout contentLayout;
    private final FrameLayout chapterFrame;
    public final RelativeLayout rootLayout;
    public final TextView wordCountLabel;
    // variables
    private View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a new click listener and 0x2 a full invalidate. It starts with every bit set
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public final TextView joinPersonText;
    public final TextView participantText;
    public final TextView firstText;
    public final TextView wordCountText;
    public final View chapterSectionView;

    public ActivityAddDiscussBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields this binding registers; none are registered
        // here.
        super(bindingComponent, root, 0);
        // 16 slots: the root plus the fifteen ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[7];
        // Each view that carried a binding tag has it cleared once mapped, so the tag no longer
        // holds layout bookkeeping.
        this.submitButton.setTag(null);
        this.contentEditText = (FilterEmojiEditText) bindings[10];
        this.imageFrame = (FrameLayout) bindings[12];
        // firstImage, secondImage and thirdImage hold slots 3, 4 and 5, which are the
        // iv_content_image, iv_delete_img and iv_upload_image views.
        this.firstImage = (ImageView) bindings[3];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[4];
        this.secondImage.setTag(null);
        this.participantImage = (ImageView) bindings[13];
        this.thirdImage = (ImageView) bindings[5];
        this.thirdImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[9];
        // The layout root is slot 0, kept in chapterFrame.
        this.chapterFrame = (FrameLayout) bindings[0];
        this.chapterFrame.setTag(null);
        // rootLayout holds slot 6, the rl_join_people view.
        this.rootLayout = (RelativeLayout) bindings[6];
        this.rootLayout.setTag(null);
        // wordCountLabel holds slot 2, tv_chapter_section, while wordCountText holds slot 11,
        // tv_word_count.
        this.wordCountLabel = (TextView) bindings[2];
        this.wordCountLabel.setTag(null);
        this.joinPersonText = (TextView) bindings[15];
        this.participantText = (TextView) bindings[14];
        // firstText holds slot 1, tv_subject_name.
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.wordCountText = (TextView) bindings[11];
        this.chapterSectionView = (View) bindings[8];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone already makes executeBindings
                // reassign the listener.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including a lone 0x1 from setClickListener, counts as pending.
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
            // 14 is the only variable id this layout accepts; any other id sets nothing and
            // returns false.
            case 14 :
                // The cast throws ClassCastException if the value is not an OnClickListener.
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // A null listener is allowed; the next pass then passes null to all seven views, which
        // removes their handlers.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change made during the pass
            // marks a new round and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers a new listener (0x1) or a full invalidate (0x2). With neither bit set, the
        // views keep their current handlers.
        if ((dirtyFlags & 0x3L) != 0) {

                // The same listener object goes to all seven views, so it has to tell them apart
                // by view id.
                this.submitButton.setOnClickListener(clickListener);
                this.firstImage.setOnClickListener(clickListener);
                this.secondImage.setOnClickListener(clickListener);
                this.thirdImage.setOnClickListener(clickListener);
                this.rootLayout.setOnClickListener(clickListener);
                this.wordCountLabel.setOnClickListener(clickListener);
                this.firstText.setOnClickListener(clickListener);
        }
    }
    public static ActivityAddDiscussBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddDiscussBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the layout into root, attaching it only if attachToRoot is true, and casts the
        // binding that DataBindingUtil returns.
        return (ActivityAddDiscussBinding)DataBindingUtil.<ActivityAddDiscussBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_add_discuss, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddDiscussBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddDiscussBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not resolved against
        // one, then binds the result.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_add_discuss, null, false), bindingComponent);
    }
    public static ActivityAddDiscussBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddDiscussBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the exact tag that marks this layout's root; any other view, or one
        // with no tag, throws.
        if (!"layout/activity_add_discuss_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddDiscussBinding(bindingComponent, view);
    }
}
