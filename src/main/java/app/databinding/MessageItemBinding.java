/*
 * Binds one message to a list-item layout. setMessage stores the message and requests a rebind.
 * executeBindings later copies into the views the message's text, two renderings of its creation
 * time and an icon visibility taken from its state. Bit 0x1 marks a new message and bit 0x2 marks
 * a full invalidation; either one makes executeBindings refresh the icon and all three text views
 * together. The static factories inflate or check a root view and all reach the constructor, which
 * maps six views and invalidates once.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.framework.util.DateUtils;

public class MessageItemBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Only the date-time container is found by its id, at slot 5. The views in slots 1 to 4 are
	 * found through their binding tags, which the constructor then clears.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.rl_datetime, 5);
	}
	// views
	private final RelativeLayout rootLayout;
	public final ImageView statusIcon;
	public final RelativeLayout dateTimeLayout;
	public final TextView contentText;
	public final TextView timeText;
	public final TextView relativeTimeText;
	// variables
	private MessageInfo message;
	/**
	 * All bits are set at construction, so a rebind is pending before any message is assigned.
	 */
	private long mDirtyFlags = -1L;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Copying the field into a local means one pass reads a single message throughout, even if
		// setMessage replaces it partway.
		MessageInfo message = this.message;
		java.lang.String messageText = null;
		java.lang.String formattedTime = null;
		java.lang.String shortTime = null;
		boolean isStateU = false;
		int statusIconVisibility = 0;
		long messageCreateTime = 0;
		java.lang.String messageState = null;

		// The mask 0x3 covers both the setMessage bit and the invalidateAll bit. With neither bit
		// set, the views keep their current contents.
		if ((dirtyFlags & 0x3L) != 0) {

			// A null message leaves the text and state null and the time at 0. Both time strings
			// are then computed from 0, and the icon comes out INVISIBLE.
			if (message != null) {
				messageText = message.text;
				messageCreateTime = message.createTime;
				messageState = message.state;
			}
			shortTime = DateUtils
					.getTimeText(messageCreateTime);
			formattedTime = DateUtils
					.format(
							messageCreateTime, "yyyy-MM-dd HH:mm");
			// Putting the literal on the left keeps a null state from throwing. Any state other
			// than exactly "u", including "U", counts as false.
			isStateU = "u".equals(messageState);
			if ((dirtyFlags & 0x3L) != 0) {
				if (isStateU) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// the status icon is only shown for state "u"
			statusIconVisibility = (isStateU) ? (View.VISIBLE)
					: (View.INVISIBLE);

		}
		// All four views are written in the same pass, so the icon and the texts always show the
		// same message.
		if ((dirtyFlags & 0x3L) != 0) {
			this.statusIcon
					.setVisibility(statusIconVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(
					this.contentText, messageText);
			android.databinding.adapters.TextViewBindingAdapter.setText(
					this.timeText,
					formattedTime);
			android.databinding.adapters.TextViewBindingAdapter.setText(
					this.relativeTimeText,
					shortTime);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 alone already makes executeBindings refresh every view, so replacing the
			// flags here still triggers a full pass.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 40 is the one variable id this binding accepts. A value passed under it that is not a
		// MessageInfo fails the cast with ClassCastException.
		if (40 == variableId) {
			setMessage((MessageInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets bit 0x1 under the lock, notifies observers of property 40 and requests a rebind. The
	 * views change on the next binding pass, not during this call.
	 */
	public void setMessage(MessageInfo message) {
		this.message = message;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(40);
		super.requestRebind();
	}

	public MessageInfo getMessage() {
		return this.message;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public MessageItemBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Six slots: root 0, icon 1, relative time 2, formatted time 3, content 4, date-time
		// container 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 6,
				sIncludes, sViewsWithIds);
		this.statusIcon = (ImageView) bindings[1];
		this.statusIcon.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.dateTimeLayout = (RelativeLayout) bindings[5];
		this.contentText = (TextView) bindings[4];
		this.contentText.setTag(null);
		this.timeText = (TextView) bindings[3];
		this.timeText.setTag(null);
		this.relativeTimeText = (TextView) bindings[2];
		this.relativeTimeText.setTag(null);
		setRootTag(root);
		// Sets bit 0x2 so the first pass fills the views even if setMessage is never called, using
		// the null-message defaults.
		invalidateAll();
	}

	public static MessageItemBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil
				.getDefaultComponent());
	}

	public static MessageItemBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (MessageItemBinding) DataBindingUtil.inflate(inflater,
				com.zaltano.edu369.teacher.R.layout.view_teaching_module_message_item,
				root, attachToRoot, bindingComponent);
	}

	public static MessageItemBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MessageItemBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(
				com.zaltano.edu369.teacher.R.layout.view_teaching_module_message_item,
				null, false), bindingComponent);
	}

	public static MessageItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MessageItemBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Rejects any view whose tag does not name this layout, so the constructor's casts run
		// only against the matching hierarchy.
		if (!"layout/view_teaching_module_message_item_0".equals(view
				.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}

		return new MessageItemBinding(bindingComponent, view);
	}

}
