/*
 * Binds a question object and a click listener to a detail screen's header: nickname, formatted
 * time, content, and the visibility of the time and status views. Each setter records its own bit
 * in dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * recomputes only the values whose bits are set and writes them to the views. An included
 * empty-state layout is a child binding, and this binding passes its invalidation, pending check
 * and execution on to it. The image and the chapter row share one click listener.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.QaQuestionInfo;
import com.zaltano.acc369common.ui.bar.PublishLayout;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public class QaQuestionDetailInfoBinding extends ViewDataBinding {
    /**
     * Sized for 14 binding slots; the static block declares one included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconView;
    public final LinearLayout headerLayout;
    private final RelativeLayout titleBarLayout;
    private final TextView nicknameView;
    private final TextView timeView;
    private final TextView contentView;
    private final RelativeLayout footerLayout;
    private final EmptyViewBinding emptyView;
    public final PublishLayout publishLayout;
    public final XRecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView statusView;
    public final TextView chapterSectionView;
    private View.OnClickListener clickHandler;
    private QaQuestionInfo question;

    private long dirtyFlags = -1;
    static {
        // Slot 7, the footer, contains the view_empty include, and the include's binding lands in
        // slot 8.
        sIncludes.setIncludes(7, 
            new String[] {"view_empty"},
            new int[] {8},
            new int[] {com.zaltano.edu369.teacher.R.layout.view_empty});
        // Views that have ids but no bound expression take slots 9–13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pl_publish, 9);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_chapter_section, 12);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 13);
        // The image and the chapter row keep their ids, by which the click handler tells them
        // apart.
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.ll_chapter_section_item, 6);
    }

    public QaQuestionDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0–7 hold views with bound expressions or tags, whose tags are cleared below; slot
        // 8 is the include and slots 9–13 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[6];
        this.headerLayout.setTag(null);
        this.titleBarLayout = (RelativeLayout) bindings[0];
        this.titleBarLayout.setTag(null);
        this.nicknameView = (TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[7];
        this.footerLayout.setTag(null);
        // Slot 8 holds the included layout's child binding, not a View.
        this.emptyView = (EmptyViewBinding) bindings[8];
        this.publishLayout = (PublishLayout) bindings[9];
        this.recyclerView = (XRecyclerView) bindings[13];
        this.scrollView = (NestedScrollView) bindings[11];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[10];
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.chapterSectionView = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the setters use 0x1 for the click handler and 0x2
                // for the question.
                dirtyFlags = 0x4L;
        }
        // Invalidates the include too, so its views refresh in the same pass.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the included binding has pending work, even when this binding's own
        // flags are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Accepts only ids 14 and 67, the same ids the setters pass to notifyPropertyChanged.
            // An object of the wrong type throws ClassCastException at the cast.
            case 14 :
                setClickHandler((View.OnClickListener) variable);
                break;
            case 67 :
                setQuestion((QaQuestionInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        // The bit is OR-ed in under the same lock executeBindings uses, so a concurrent pass
        // either sees it or leaves it for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
    /**
     * Sets bit 0x2, so the next pass rewrites the nickname, time, content and both visibilities.
     */
    public void setQuestion(QaQuestionInfo Question) {
        this.question = Question;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public QaQuestionInfo getQuestion() {
        return question;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter called during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long questionCreateTime = 0;
        java.lang.String questionCreateTimeToString = null;
        java.lang.String questionCreateUserNickname = null;
        int stringQuestionEmptyVINVISIBLEVVISIBLE = 0;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        com.zaltano.acc369common.model.bean.QaQuestionInfo question = this.question;
        java.lang.String questionContent = null;
        boolean questionEmpty = false;

        // Runs when the question changed or on a full rebind (0x2 | 0x4). With a null question the
        // three text values stay null and questionEmpty is true.
        if ((dirtyFlags & 0x6L) != 0) {



                if (question != null) {
                    // read question.createTime
                    questionCreateTime = question.createTime;
                    // read question.createUserNickname
                    questionCreateUserNickname = question.createUserNickname;
                    // read question.content
                    questionContent = question.content;
                }


                // read question == null
                questionEmpty = (question) == (null);
            // Records on the local copy only which case was taken: 0x10 for a null question, 0x8
            // otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(questionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the time is formatted even without a question, from 0
                questionCreateTimeToString = com.zaltano.framework.util.DateUtils.formatTime(questionCreateTime);
                // read question == null ? View.INVISIBLE : View.VISIBLE
                stringQuestionEmptyVINVISIBLEVVISIBLE = ((questionEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0x5 means the click handler changed or a full rebind; the image and the chapter row both
        // receive the same listener instance.
        if ((dirtyFlags & 0x5L) != 0) {

            this.iconView.setOnClickListener(clickHandler);
            this.headerLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null question the nickname and content are set to null, which empties any
            // earlier text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, questionCreateUserNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, questionCreateTimeToString);
            // For example, a null question gives INVISIBLE, so time and status keep their layout
            // space while hidden; a non-null question gives VISIBLE.
            this.timeView.setVisibility(stringQuestionEmptyVINVISIBLEVVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, questionContent);
            this.statusView.setVisibility(stringQuestionEmptyVINVISIBLEVVISIBLE);
        }
        // Runs the include's bindings last on every pass, whether or not this binding had dirty
        // bits.
        emptyView.executePendingBindings();
    }

    public static QaQuestionDetailInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QaQuestionDetailInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_qa_question_detail_info, null, false), bindingComponent);
    }
    public static QaQuestionDetailInfoBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QaQuestionDetailInfoBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QaQuestionDetailInfoBinding>inflate(inflater, R.layout.activity_qa_question_detail_info, root, attachToRoot, bindingComponent);
    }
    public static QaQuestionDetailInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QaQuestionDetailInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's name, including a null tag, throws before
        // construction.
        if (!"layout/activity_qa_question_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaQuestionDetailInfoBinding(bindingComponent, view);
    }
}
